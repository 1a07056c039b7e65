/*
 * Defines the Room row for customer_table: a customer's names, contact details and extra details,
 * plus a usage count and creation and modification timestamps. Only uuid, usageCount and the two
 * timestamps are non-null; every other column may be null.
 */
package app.data.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

@Entity(
    tableName = "customer_table"
)
/**
 * Room gives an id when id is null on insert.
 */
@TypeConverters
data class CustomerEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @JvmField
    var id: Long?,
    @ColumnInfo(name = "uuid")
    @JvmField
    var uuid: String,
    @ColumnInfo(name = "org_name")
    @JvmField
    var organizationName: String?,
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
    @ColumnInfo(name = "other_details")
    @JvmField
    var otherDetails: String?,
    @ColumnInfo(name = "usage_count")
    var usageCount: Int,
    @ColumnInfo(name = "created_at")
    @JvmField
    var createdAt: Long,
    @ColumnInfo(name = "modified_at")
    @JvmField
    var modifiedAt: Long
)
