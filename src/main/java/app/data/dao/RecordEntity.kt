/*
 * Defines the Room row for product_table: a product's name, price, discount and discount type,
 * taxable flag, logo file name, usage count and timestamps.
 */
package app.data.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "product_table"
)
/**
 * A plain class rather than a data class, so it has no generated equals, copy or toString. taxable
 * is a nullable Boolean, so a row may hold no tax choice at all.
 */
class RecordEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @JvmField
    var id: Long?,
    @ColumnInfo(name = "uuid")
    @JvmField
    var uuid: String,
    @ColumnInfo(name = "product_name")
    @JvmField
    var productName: String?,
    @ColumnInfo(name = "price")
    @JvmField
    var price: Double,
    @ColumnInfo(name = "discount")
    @JvmField
    var discount: Double,
    @ColumnInfo(name = "discount_type")
    @JvmField
    var discountType: String?,
    @ColumnInfo(name = "taxable")
    @JvmField
    var taxable: Boolean?,
    @ColumnInfo(name = "logo_file_name")
    @JvmField
    var logoFileName: String?,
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
