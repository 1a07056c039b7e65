package app.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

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
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(Gson().toJson(this))

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(source: Parcel): Product = Gson().fromJson(source.readString(), Product::class.java)

        override fun newArray(size: Int) = arrayOfNulls<Product>(size)
    }
}
