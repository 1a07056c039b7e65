/*
 * Dialog button handler that deletes an extra field. It removes the view with the given id from
 * the extras layout, then tells the holder's listener, if one is set, to delete the field.
 */
package app.invoice.managers

import android.content.DialogInterface
import android.view.ViewGroup
import com.zenladex.invoice.R

class RemoveExtraDialogListener(
        private val holder: ExtraViewHandler,
        private val viewId: Int): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()

        val extraLayout = holder.rootView.findViewById<ViewGroup>(R.id.layout_extras)
        extraLayout.removeView(extraLayout.findViewById(viewId))
        holder.extraViewListener?.deleteField(viewId)
    }
}
