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

    // Inserts a new row; an existing id makes the insert return -1, and then the row is updated.
    open fun upsertCustomer(customer: CustomerEntity): Long
    {
        val id = insert(customer)
        if (id == -1L) update(customer)
        return id
    }
}
