/*
 * Callback contract that receives added extras' models and deletion requests by row id.
 */
package app.invoice.managers

import app.viewmodel.ExtrasViewModel as CustomerExtra

interface ExtraViewListener {
    fun updateEditField(model: CustomerExtra?)
    fun deleteField(viewRootId: Int)
}
