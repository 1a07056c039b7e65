/*
 * Returns a live customer search: queries the customer DAO with the given text and maps each
 * emitted result list through CustomerListMapper via switchMap.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.model.Customer
import app.mapper.CustomerListMapper
import app.mapper.CustomerRepository
import app.util.Event

class CustomerSearchViewModel(context: Application, private val customerRepository: CustomerRepository)
    : AndroidViewModel(context) {

    // not used
    val eventBus = MutableLiveData<Event<Any>>()

    fun searchCustomers(value: String): LiveData<List<Customer>> {
        val customerDao = customerRepository.database?.customerDao()
        val resultList = customerDao?.search(value)
        // Throws if the database or DAO is null, because resultList is forced with !!.
        return Transformations.switchMap(resultList!!) { CustomerListMapper.apply(it) }
    }
}
