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
    var id: Long?,
    @ColumnInfo(name = "uuid")
    var uuid: String,
    @ColumnInfo(name = "org_id")
    var organization_id: Long?,
    @ColumnInfo(name = "cut_id")
    var customer_id: Long?,
    @ColumnInfo(name = "products_json")
    var product_data: String,
    @ColumnInfo(name = "inv_no")
    var invoice_number_title: String?,
    @ColumnInfo(name = "dis_hint")
    var discount_hint: String?,
    @ColumnInfo(name = "dis_type")
    var discount_type: String?,
    @ColumnInfo(name = "dis_amt")
    var discount_value: Double,
    @ColumnInfo(name = "tax_hint")
    var tax_hint: String?,
    @ColumnInfo(name = "tax")
    var tax_value: Double,
    @ColumnInfo(name = "notes")
    var notes: String?,
    @ColumnInfo(name = "payment")
    var paymentList: String?,
    @ColumnInfo(name = "final_amt")
    var finalAmount: Double,
    @ColumnInfo(name = "inv_at")
    var invoiceTimeStamp: Long,
    @ColumnInfo(name = "due_at")
    var dueTimeStamp: Long,
    @ColumnInfo(name = "c_at")
    var createdAt: Long,
    @ColumnInfo(name = "m_at")
    var modifiedAt: Long,
    @ColumnInfo(name = "paid_status")
    var paidStatus: Boolean,
    @ColumnInfo(name = "paid_amt")
    var paidAmount: Double
)
