package app.data.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

/**
 * Deleting an organization or customer also deletes its invoices. The indexes on org_id and cut_id
 * keep those cascades and joins from scanning the whole table.
 */
@Entity(
    foreignKeys = [
    ForeignKey(
        entity = OrganizationEntity::class, parentColumns = ["o_id"], childColumns = ["org_id"],
        onDelete = ForeignKey.CASCADE
    ), ForeignKey(
        entity = CustomerEntity::class, parentColumns = ["c_id"], childColumns = ["cut_id"],
        onDelete = ForeignKey.CASCADE
    )], tableName = "invoice", indices = [Index(value = ["org_id"]), Index(value = ["cut_id"])]
)
@TypeConverters
data class InvoiceEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "i_id")
    @JvmField
    var id: Long?,
    @ColumnInfo(name = "uuid")
    @JvmField
    var uuid: String,
    @ColumnInfo(name = "org_id")
    @JvmField
    var organizationId: Long?,
    @ColumnInfo(name = "cut_id")
    @JvmField
    var customerId: Long?,
    @ColumnInfo(name = "products_json")
    @JvmField
    var productData: String,
    @ColumnInfo(name = "inv_no")
    @JvmField
    var invoiceNumberTitle: String?,
    @ColumnInfo(name = "dis_hint")
    @JvmField
    var discountHint: String?,
    @ColumnInfo(name = "dis_type")
    @JvmField
    var discountType: String?,
    @ColumnInfo(name = "dis_amt")
    @JvmField
    var discountValue: Double,
    @ColumnInfo(name = "tax_hint")
    @JvmField
    var taxHint: String?,
    @ColumnInfo(name = "tax")
    @JvmField
    var taxValue: Double,
    @ColumnInfo(name = "notes")
    @JvmField
    var notes: String?,
    @ColumnInfo(name = "payment")
    @JvmField
    var paymentList: String?,
    @ColumnInfo(name = "final_amt")
    @JvmField
    var finalAmount: Double,
    @ColumnInfo(name = "inv_at")
    @JvmField
    var invoiceTimeStamp: Long,
    @ColumnInfo(name = "due_at")
    @JvmField
    var dueTimeStamp: Long,
    @ColumnInfo(name = "c_at")
    @JvmField
    var createdAt: Long,
    @ColumnInfo(name = "m_at")
    @JvmField
    var modifiedAt: Long,
    @ColumnInfo(name = "paid_status")
    var isPaid: Boolean,
    @ColumnInfo(name = "paid_amt")
    var paidAmount: Double
)
