/*
 * Gives the UI invoice search by passing each query string to the repository and returning the
 * LiveData that the repository supplies.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.mapper.InvoiceRepository
import app.model.Invoice

class InvoiceSearchViewModel(
    context: Application,
    val invoiceRepository: InvoiceRepository
) : AndroidViewModel(context) {

    private val _query = MutableLiveData<String>()

    /**
     * Each call passes the query unchanged to the repository and does not store it in this view
     * model.
     */
    fun search(value: String): LiveData<List<Invoice>> =
        invoiceRepository.observeSearchInvoices(value)
}
