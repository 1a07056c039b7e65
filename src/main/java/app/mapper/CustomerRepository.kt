package app.mapper

import app.data.dao.CustomerEntity
import app.model.Extras
import app.model.Customer
import com.google.gson.Gson
import com.zenladex.invoice.database.AppDatabase

class CustomerRepository(val database: AppDatabase?) {

    /**
     * Every save keeps the customer's usage count and sets the modified time to now.
     */
    fun upsertCustomer(customer: Customer): Long? {
        val customerEntity = CustomerEntity(
            id = customer.id,
            uuid = customer.uuid,
            organizationName = customer.organizationName,
            ownerName = customer.name,
            address = customer.address,
            phoneNumber = customer.phoneNumber,
            email = customer.email,
            website = customer.website,
            otherDetails = Gson().toJson(customer.addressDetails),
            usageCount = customer.usageCount,
            // A customer without an id is new, so it gets a fresh creation time
            createdAt = if (customer.id == null) System.currentTimeMillis() else customer.createdAt,
            modifiedAt = System.currentTimeMillis()
        )

        // Null when there is no database.
        return database?.customerDao()?.upsertCustomer(customerEntity)
    }

    fun deleteCustomer(id: Long) {
        database?.customerDao()?.deleteById(id)
    }

    companion object {
        /**
         * Reads the stored JSON in other details back as Extras.
         */
        fun toCustomer(item: CustomerEntity): Customer {
            return Customer(
                id = item.id,
                uuid = item.uuid,
                organizationName = item.organizationName,
                name = item.ownerName,
                address = item.address,
                phoneNumber = item.phoneNumber,
                email = item.email,
                website = item.website,
                addressDetails = Gson().fromJson(item.otherDetails, Extras::class.java),
                createdAt = item.createdAt,
                modifiedAt = item.modifiedAt,
                usageCount = item.usageCount
            )
        }
    }
}
