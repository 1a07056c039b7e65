package app.data.dao

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room loads one invoice with its related rows; each list holds at most the parents whose id
 * matches organization_id or customer_id.
 */
class InvoiceBundle
{
    @Embedded
    @JvmField
    var invoice: InvoiceEntity? = null

    @Relation(parentColumn = "organization_id", entityColumn = "id")
    @JvmField
    var organizations: List<OrganizationEntity>? = null

    @Relation(parentColumn = "customer_id", entityColumn = "id")
    @JvmField
    var customers: List<CustomerEntity>? = null
}
