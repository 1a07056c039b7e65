/*
 * Defines the Room row for organization_table: an organization's name, owner, contact details,
 * signature and logo file names, extra details, usage count and creation and modification
 * timestamps.
 */
package app.data.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Deleting a row here cascades to every invoice whose organization_id holds its id.
 */
@Entity(
    tableName = "organization_table"
)
data class OrganizationEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @JvmField
    var id: Long?,
    @ColumnInfo(name = "uuid")
    @JvmField
    var uuid: String,
    @ColumnInfo(name = "org_name")
    @JvmField
    var organizationName: String,
    @ColumnInfo(name = "owner_name")
    @JvmField
    var ownerName: String?,
    @ColumnInfo(name = "address")
    @JvmField
    var address: String?,
    @ColumnInfo(name = "phone_number")
    @JvmField
    var phoneNumber: String?,
    @ColumnInfo(name = "email")
    @JvmField
    var email: String?,
    @ColumnInfo(name = "website")
    @JvmField
    var website: String?,
    @ColumnInfo(name = "signature_file_name")
    @JvmField
    var signatureFileName: String?,
    @ColumnInfo(name = "logo_file_name")
    @JvmField
    var logoFileName: String?,
    @ColumnInfo(name = "other_details")
    @JvmField
    var otherDetails: String?,
    @ColumnInfo(name = "usage_count")
    @JvmField
    var usageCount: Int,
    @ColumnInfo(name = "created_at")
    @JvmField
    var createdAt: Long,
    @ColumnInfo(name = "modified_at")
    @JvmField
    var modifiedAt: Long
)
