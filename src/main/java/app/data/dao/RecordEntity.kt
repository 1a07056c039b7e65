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
    var id: Long?,
    @ColumnInfo(name = "uuid")
    var uuid: String,
    @ColumnInfo(name = "label")
    var label: String?,
    @ColumnInfo(name = "amount")
    var amount: Double,
    @ColumnInfo(name = "rate")
    var rate: Double,
    @ColumnInfo(name = "code")
    var code: String?,
    @ColumnInfo(name = "active")
    var active: Boolean?,
    @ColumnInfo(name = "desc")
    var description: String?,
    @ColumnInfo(name = "quantity")
    var quantity: Int,
    @ColumnInfo(name = "c_at")
    var createdAt: Long,
    @ColumnInfo(name = "m_at")
    var modifiedAt: Long
)
