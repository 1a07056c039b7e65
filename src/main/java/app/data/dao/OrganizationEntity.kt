package app.data.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "organization"
)
data class OrganizationEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "o_id")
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
    @ColumnInfo(name = "phone")
    @JvmField
    var phoneNumber: String?,
    @ColumnInfo(name = "email")
    @JvmField
    var email: String?,
    @ColumnInfo(name = "website")
    @JvmField
    var website: String?,
    @ColumnInfo(name = "sign")
    @JvmField
    var signatureFileName: String?,
    @ColumnInfo(name = "logo")
    @JvmField
    var logoFileName: String?,
    @ColumnInfo(name = "o_details")
    @JvmField
    var otherDetails: String?,
    @ColumnInfo(name = "count")
    @JvmField
    var usageCount: Int,
    @ColumnInfo(name = "c_at")
    @JvmField
    var createdAt: Long,
    @ColumnInfo(name = "m_at")
    @JvmField
    var modifiedAt: Long
)
