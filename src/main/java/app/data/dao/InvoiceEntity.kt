/*
 * Defines the Room row for invoice_table: one invoice tied to an organization and a customer by
 * id, with its product and payment data kept as strings, discount and tax figures, final and paid
 * amounts, invoice and due timestamps and a paid flag. InvoiceBundle embeds this row and follows
 * organization_id and customer_id to load the matching organization and customer rows. Both link
 * columns are nullable, and SQLite skips foreign key checks on a null column, so an invoice may
 * have no parent.
 */
package app.data.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

/**
 * Deleting an organization or customer also deletes its invoices. The indexes on organization_id
 * and customer_id keep those cascades and joins from scanning the whole table.
 */
@Entity(
    foreignKeys = [
    ForeignKey(
        entity = OrganizationEntity::class, parentColumns = ["id"], childColumns = ["organization_id"],
        onDelete = ForeignKey.CASCADE
    ), ForeignKey(
        entity = CustomerEntity::class, parentColumns = ["id"], childColumns = ["customer_id"],
        onDelete = ForeignKey.CASCADE
    )], tableName = "invoice_table", indices = [Index(value = ["organization_id"]), Index(value = ["customer_id"])]
)
@TypeConverters
data class InvoiceEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @JvmField
    var id: Long?,
    @ColumnInfo(name = "uuid")
    @JvmField
    var uuid: String,
    @ColumnInfo(name = "organization_id")
    @JvmField
    var organizationId: Long?,
    @ColumnInfo(name = "customer_id")
    @JvmField
    var customerId: Long?,
    @ColumnInfo(name = "product_json")
    @JvmField
    var productData: String,
    @ColumnInfo(name = "invoice_number_title")
    @JvmField
    var invoiceNumberTitle: String?,
    @ColumnInfo(name = "discount_hint")
    @JvmField
    var discountHint: String?,
    @ColumnInfo(name = "discount_type")
    @JvmField
    var discountType: String?,
    @ColumnInfo(name = "discount_value")
    @JvmField
    var discountValue: Double,
    @ColumnInfo(name = "tax_hint")
    @JvmField
    var taxHint: String?,
    @ColumnInfo(name = "tax_value")
    @JvmField
    var taxValue: Double,
    @ColumnInfo(name = "notes")
    @JvmField
    var notes: String?,
    @ColumnInfo(name = "payment_json")
    @JvmField
    var paymentList: String?,
    @ColumnInfo(name = "final_amount")
    @JvmField
    var finalAmount: Double,
    @ColumnInfo(name = "invoice_time_stamp")
    @JvmField
    var invoiceTimeStamp: Long,
    @ColumnInfo(name = "due_time_stamp")
    @JvmField
    var dueTimeStamp: Long,
    @ColumnInfo(name = "created_at")
    @JvmField
    var createdAt: Long,
    @ColumnInfo(name = "modified_at")
    @JvmField
    var modifiedAt: Long,
    @ColumnInfo(name = "paid_status")
    var isPaid: Boolean,
    @ColumnInfo(name = "paid_amount")
    var paidAmount: Double
)
