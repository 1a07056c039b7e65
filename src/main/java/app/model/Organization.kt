/*
 * Holds an organization as the screens edit it, with its signature and logo file names, custom
 * fields and usage count; it is parcelled as Gson JSON through JsonParcelable, and
 * OrganizationRepository maps it to and from OrganizationEntity.
 */
package app.model

import android.os.Parcelable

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
) : JsonParcelable() {

    companion object CREATOR : Parcelable.Creator<Organization> by jsonCreator()
}
