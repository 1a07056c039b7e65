package app.model

import android.os.Parcelable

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
) : JsonParcelable() {

    /**
     * Parcels as one JSON string, with the extras nested inside it.
     */
    companion object CREATOR : Parcelable.Creator<Customer> by jsonCreator()
}
