package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/**
 * An organization (the business that issues invoices); the extras go to other_details as JSON.
 */
data class Organization(
    @JvmField var id: Long?,
    @JvmField var uuid: String,
    @JvmField var organizationName: String?,
    @JvmField var name: String?,
    @JvmField var address: String?,
    @JvmField var phoneNumber: String?,
    @JvmField var email: String?,
    @JvmField var website: String?,
    @JvmField var signaturePath: String?,
    @JvmField var logoFileName: String?,
    @JvmField var addressDetails: Extras?,
    @JvmField var usageCount: Int,
    @JvmField var createdAt: Long,
    @JvmField var modifiedAt: Long
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(Gson().toJson(this))

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Organization> {
        override fun createFromParcel(source: Parcel): Organization = Gson().fromJson(source.readString(), Organization::class.java)

        override fun newArray(size: Int) = arrayOfNulls<Organization>(size)
    }
}
