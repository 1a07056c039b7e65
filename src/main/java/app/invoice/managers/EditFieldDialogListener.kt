/*
 * Dialog button handler that renames an extra field. It closes the dialog, then copies the edit
 * box's text into the key label inside the extra's view, which it finds by id under the holder's
 * root view.
 */
package app.invoice.managers

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.zenladex.invoice.R

class EditFieldDialogListener(private val holder: ExtraViewHandler,
                    private val viewId: Int,
                    private val editField: EditText): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()

        (holder.rootView.findViewById<View>(viewId).findViewById<TextView>(R.id.text_view_key)).text = editField.text.toString()
    }
}
