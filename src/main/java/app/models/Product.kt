package app.models

import android.os.Parcelable
import app.model.JsonParcelable
import app.model.jsonCreator

/**
 * A product; on an invoice line it also carries the quantity sold. usageCount ranks the most used.
 */
data class Product(
    @JvmField var id: Long?,
    @JvmField var uuid: String,
    @JvmField var name: String?,
    @JvmField var price: Double,
    @JvmField var discount: Double,
    @JvmField var discountType: String?,
    @JvmField var taxable: Boolean,
    @JvmField var logo: String?,
    @JvmField var usageCount: Int,
    @JvmField var taxableAmount: Double,
    @JvmField var quantity: Int,
    @JvmField var createdAt: Long,
    @JvmField var modifiedAt: Long
) : JsonParcelable() {

    /**
     * Parcels as one JSON string, quantity and taxableAmount included.
     */
    companion object CREATOR : Parcelable.Creator<Product> by jsonCreator()
}
