package app.invoice.managers

/**
 * Marker type with no members; the only shown use casts it to
 * PaymentsActivity.PaymentViewCallback.
 */
interface PaymentViewListener
