package app.data.dao

import androidx.lifecycle.LiveData

/**
 * The invoice DAO: what callers use of invoice_table. InvoiceDao implements it.
 */
abstract class BaseRecord
{
    abstract fun insert(invoice: InvoiceEntity): Long

    abstract fun update(invoice: InvoiceEntity)

    // invoices dated between the two timestamps, both included
    abstract fun _getInvoices(start: Long, end: Long): List<InvoiceEntity>

    abstract fun getInvoices(start: Long, end: Long): LiveData<List<InvoiceEntity>>

    // every invoice with its organization and customer
    abstract fun getInvoiceDetails(): LiveData<List<InvoiceBundle>>

    open fun upsertInvoice(invoice: InvoiceEntity): Long = upsert(invoice, ::insert, ::update)
}
