package app.data.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "product_table"
)
/**
 * Not a data class, so equality is by reference, not by field values.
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
    var label: String?,
    @ColumnInfo(name = "price")
    @JvmField
    var amount: Double,
    @ColumnInfo(name = "discount")
    @JvmField
    var rate: Double,
    @ColumnInfo(name = "discount_type")
    @JvmField
    var code: String?,
    @ColumnInfo(name = "taxable")
    @JvmField
    var active: Boolean?,
    @ColumnInfo(name = "logo_file_name")
    @JvmField
    var description: String?,
    @ColumnInfo(name = "usage_count")
    @JvmField
    var quantity: Int,
    @ColumnInfo(name = "created_at")
    @JvmField
    var createdAt: Long,
    @ColumnInfo(name = "modified_at")
    @JvmField
    var modifiedAt: Long
)
