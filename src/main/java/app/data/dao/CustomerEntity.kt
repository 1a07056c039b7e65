package app.data.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

@Entity(
    tableName = "customer"
)
/**
 * Room gives c_id when id is null on insert.
 */
@TypeConverters
data class CustomerEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "c_id")
    var id: Long?,
    @ColumnInfo(name = "uuid")
    var uuid: String,
    @ColumnInfo(name = "org_name")
    var organizationName: String?,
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
    @ColumnInfo(name = "o_details")
    var otherDetails: String?,
    @ColumnInfo(name = "count")
    var usageCount: Int,
    @ColumnInfo(name = "c_at")
    var createdAt: Long,
    @ColumnInfo(name = "m_at")
    var modifiedAt: Long
)
