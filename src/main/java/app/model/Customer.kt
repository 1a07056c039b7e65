package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/**
 * A customer as the screens edit it; the extras go to other_details as JSON.
 */
data class Customer(
    @JvmField var id: Long?,
    @JvmField var uuid: String,
    @JvmField var organizationName: String?,
    @JvmField var name: String?,
    @JvmField var address: String?,
    @JvmField var phoneNumber: String?,
    @JvmField var email: String?,
    @JvmField var website: String?,
    @JvmField var addressDetails: Extras?,
    @JvmField var createdAt: Long,
    @JvmField var modifiedAt: Long,
    @JvmField var usageCount: Int = 0
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(Gson().toJson(this))

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Customer> {
        override fun createFromParcel(source: Parcel): Customer = Gson().fromJson(source.readString(), Customer::class.java)

        override fun newArray(size: Int) = arrayOfNulls<Customer>(size)
    }
}
