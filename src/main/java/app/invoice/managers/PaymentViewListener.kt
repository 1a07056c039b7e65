package app.invoice.managers

/**
 * What a payment row reports to the screen that holds the payments.
 */
interface PaymentViewListener {
    // the row at this position in the container was deleted
    fun onDeleteClick(position: Int)
}
