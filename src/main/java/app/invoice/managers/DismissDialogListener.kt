/*
 * Shared stateless click listener that only closes the clicked dialog.
 */
package app.invoice.managers

import android.content.DialogInterface

object DismissDialogListener: DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
