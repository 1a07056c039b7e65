/*
 * Holds an invoice as it moves between screens: the product lines, charges, discount and tax
 * values, the final amount and the invoice and due times. It is parcelled as its Gson JSON through
 * JsonParcelable, so the nested organization, customer, products and charges are written inside
 * that one string.
 */
package app.model

import android.os.Parcelable
import app.models.Product

/**
 * An invoice with its product lines and charges; organization and customer are stored by id.
 */
data class Invoice(
    @JvmField var id: Long?,
    @JvmField var uuid: String,
    @JvmField var organization: Organization? = null,
    @JvmField var customer: Customer? = null,
    @JvmField var products: ArrayList<Product>,
    @JvmField var invoiceNumberTitle: String?,
    @JvmField var discountHint: String?,
    @JvmField var discountType: String?,
    @JvmField var discountValue: Double,
    @JvmField var taxHint: String?,
    @JvmField var taxValue: Double,
    @JvmField var notes: String?,
    @JvmField var charges: ArrayList<AdditionalCharge>?,
    @JvmField var finalAmount: Double,
    @JvmField var invoiceTimeStamp: Long,
    @JvmField var dueTimeStamp: Long,
    @JvmField var createdAt: Long,
    @JvmField var modifiedAt: Long
) : JsonParcelable() {

    companion object CREATOR : Parcelable.Creator<Invoice> by jsonCreator()
}
