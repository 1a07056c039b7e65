package app.data.dao

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room loads one invoice with its related rows; each list holds at most the parents whose id
 * matches org_id or cut_id.
 */
class InvoiceBundle
{
    @Embedded
    @JvmField
    var invoice: InvoiceEntity? = null

    @Relation(parentColumn = "org_id", entityColumn = "o_id")
    @JvmField
    var organizations: List<OrganizationEntity>? = null

    @Relation(parentColumn = "cut_id", entityColumn = "c_id")
    @JvmField
    var customers: List<CustomerEntity>? = null
}
