package app.invoice.managers

import app.viewmodel.ExtrasViewModel

/**
 * Callbacks for rows added or removed by ExtraViewHandler.
 */
interface ExtraViewListener {
    fun updateEditField(model: ExtrasViewModel?)
    fun deleteField(viewRootId: Int)
}
