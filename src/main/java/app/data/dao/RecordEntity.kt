package app.data.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "record"
)
/**
 * Not a data class, so equality is by reference, not by field values.
 */
class RecordEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "r_id")
    @JvmField
    var id: Long?,
    @ColumnInfo(name = "uuid")
    @JvmField
    var uuid: String,
    @ColumnInfo(name = "label")
    @JvmField
    var label: String?,
    @ColumnInfo(name = "amount")
    @JvmField
    var amount: Double,
    @ColumnInfo(name = "rate")
    @JvmField
    var rate: Double,
    @ColumnInfo(name = "code")
    @JvmField
    var code: String?,
    @ColumnInfo(name = "active")
    @JvmField
    var active: Boolean?,
    @ColumnInfo(name = "desc")
    @JvmField
    var description: String?,
    @ColumnInfo(name = "quantity")
    @JvmField
    var quantity: Int,
    @ColumnInfo(name = "c_at")
    @JvmField
    var createdAt: Long,
    @ColumnInfo(name = "m_at")
    @JvmField
    var modifiedAt: Long
)
