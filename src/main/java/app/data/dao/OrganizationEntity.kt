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
    var id: Long?,
    @ColumnInfo(name = "uuid")
    var uuid: String,
    @ColumnInfo(name = "org_name")
    var organizationName: String,
    @ColumnInfo(name = "owner_name")
    var ownerName: String?,
    @ColumnInfo(name = "address")
    var address: String?,
    @ColumnInfo(name = "phone")
    var phoneNumber: String?,
    @ColumnInfo(name = "email")
    var email: String?,
    @ColumnInfo(name = "website")
    var website: String?,
    @ColumnInfo(name = "sign")
    var signatureFileName: String?,
    @ColumnInfo(name = "logo")
    var logoFileName: String?,
    @ColumnInfo(name = "o_details")
    var otherDetails: String?,
    @ColumnInfo(name = "count")
    var usageCount: Int,
    @ColumnInfo(name = "c_at")
    var createdAt: Long,
    @ColumnInfo(name = "m_at")
    var modifiedAt: Long
)
