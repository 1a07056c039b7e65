/*
 * Maps stored customer rows to Customer models one by one, keeping their order, and returns the
 * list as LiveData.
 */
package app.mapper

import androidx.arch.core.util.Function
import androidx.lifecycle.MutableLiveData
import app.data.dao.CustomerEntity
import app.model.Customer

object CustomerListMapper : Function<List<CustomerEntity>, MutableLiveData<List<Customer>>> {
    override fun apply(input: List<CustomerEntity>): MutableLiveData<List<Customer>> {

        val customerList = ArrayList<Customer>()

        for (customerEntity in input) {
            customerList.add(CustomerRepository.toCustomer(customerEntity))
        }

        // Each call returns a new holder whose value is already set, so observers get the list at
        // once.
        return MutableLiveData<List<Customer>>().apply { value = customerList }

    }

}
