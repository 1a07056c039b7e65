/*
 * Builds key/value extra rows inside a caller-supplied layout and lets the user edit or remove
 * them through a dialog. addExtraView inflates a bound row, gives it a fresh view id and a
 * one-based position, attaches the shared click listener, adds it, then passes the model to the
 * optional listener. Tapping a row opens a dialog prefilled with its key text, and the dialog
 * buttons pass the tapped wrapper's parent id to the edit and delete handlers.
 */
package app.invoice.managers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.invoice.databinding.SearchFieldBinding
import app.viewmodel.ExtrasViewModel as CustomerExtra
import com.zenladex.invoice.R

class ExtraViewHandler(
    val context: Context,
    val rootView: View,
    val extraViewListener: ExtraViewListener?
) {

    fun addExtraView(key: String? = null, value: String? = null, extrasRootLayout: ViewGroup) {
        val inflater = LayoutInflater.from(context)
        val searchFieldBinding = DataBindingUtil.inflate<SearchFieldBinding>(inflater, R.layout.item_organization_extra, extrasRootLayout, false)

        // The generated id becomes both the row root's view id and the model's id, so the dialog
        // handlers receive the same id the model holds.
        val fieldViewId = View.generateViewId()
        // One-based position the new row will take, e.g. 3 when two rows exist.
        val position = extrasRootLayout.childCount + 1

        val searchModel = CustomerExtra(key, value, fieldViewId, position)
        searchFieldBinding.searchModel = searchModel

        val view = searchFieldBinding.root
        view.id = fieldViewId
        val keyValueWrapper = view.findViewById<ViewGroup>(R.id.layout_key_value)
        keyValueWrapper.setOnClickListener(extrasListener)
        extrasRootLayout.addView(view)
        // This call comes after addView, so the listener sees the row already attached; it is
        // skipped when no listener was given.
        extraViewListener?.updateEditField(searchModel)
    }

    // Opens a dialog to edit or delete the tapped extra field
    private val extrasListener = View.OnClickListener { extra: View? ->
        val keyView = extra!!.findViewById<TextView>(R.id.text_view_key)
        val fieldName = keyView.text.toString()
        val viewId = (extra.parent as View).id
        val dialogBuilder = AlertDialog.Builder(context)
        dialogBuilder.setTitle(R.string.edit_field)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_edit_field, null, false)
        val fieldEditText = view.findViewById<EditText>(R.id.edit_text_field)
        fieldEditText.setText(fieldName)
        // The cursor goes to the end of the prefilled name, and select-all then applies when the
        // field gains focus.
        fieldEditText.setSelection(fieldName.length)
        fieldEditText.setSelectAllOnFocus(true)
        dialogBuilder.setView(view)
        dialogBuilder.setPositiveButton(R.string.action_ok, EditFieldDialogListener(this, viewId, fieldEditText))
        dialogBuilder.setNegativeButton(R.string.action_cancel, DismissDialogListener)
        dialogBuilder.setNeutralButton(R.string.action_delete, RemoveExtraDialogListener(this, viewId))
        dialogBuilder.show()
    }

}
