package app.data.dao

import androidx.lifecycle.LiveData

/**
 * The customer DAO: what callers use of customer_table. CustomerDao implements it.
 */
abstract class BaseEntity
{
    abstract fun insert(customer: CustomerEntity): Long

    abstract fun update(customer: CustomerEntity)

    abstract fun deleteById(id: Long)

    // customers whose name contains the value
    abstract fun search(value: String): LiveData<List<CustomerEntity>>

    open fun upsertCustomer(customer: CustomerEntity): Long = upsert(customer, ::insert, ::update)
}
