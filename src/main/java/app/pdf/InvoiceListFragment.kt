/*
 * onCreate builds an InvoiceSearchViewModel over the shared database. Each search calls resetList
 * and then hands the new result and one shared observer to observeSearch. The first search uses an
 * empty query when the view is created; later ones use the submitted text. The observer shows the
 * message for a null or empty result and fills the list otherwise. Row clicks and the add button
 * open InvoiceDetailsActivity, with the invoice or with null for a new one.
 */
package app.pdf

import android.app.Application
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.mapper.InvoiceRepository
import app.model.Invoice
import app.viewmodel.InvoiceSearchViewModel
import com.zenladex.invoice.R
import com.zenladex.invoice.activity.InvoiceDetailsActivity
import com.zenladex.invoice.database.AppDatabase

/**
 * The invoices page: saved invoices newest first, searched by number, customer or organization; a
 * row opens the invoice in the editor and the add button starts a new one.
 */
class InvoiceListFragment : CommonListFragment<Invoice>() {
    private lateinit var viewModel: InvoiceSearchViewModel

    /**
     * One instance is given to every search, so each result is handled the same way.
     */
    private val observer = Observer<List<Invoice>> { invoices ->
        if (invoices.isNullOrEmpty()) {
            showMsg()
        } else {
            showData()
            setListData(invoices)
        }
    }

    override fun onBackPressed() {}

    override fun getViewModel(): ViewModel? = viewModel

    override fun getLayout(): Int = R.layout.fragment_invoice_list

    override fun getRecyclerItemLayout(): Int = R.layout.item_invoice

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val repository = InvoiceRepository(AppDatabase.getDatabase(requireActivity().application))
        viewModel = ViewModelProviders.of(this, ViewModelFactory(requireActivity().application, repository))[InvoiceSearchViewModel::class.java]
        // Lets onCreateOptionsMenu add the search item.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startSearch("")
        view.findViewById<View>(R.id.float_btn_add).setOnClickListener { InvoiceDetailsActivity.start(requireContext(), null) }
    }

    override fun onItemClick(view: View, itemData: Invoice, position: Int) {
        InvoiceDetailsActivity.start(requireContext(), itemData)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_search, menu)
        val searchView = menu.findItem(R.id.action_search).actionView as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // A null query runs the empty search.
                startSearch(query ?: "")
                return true
            }

            // Typing alone does not search; returning false leaves the text change to the
            // SearchView's default handling.
            override fun onQueryTextChange(newText: String?): Boolean = false
        })
    }

    private fun startSearch(query: String) {
        resetList()
        observeSearch(viewModel.search(query), observer)
    }

    inner class ViewModelFactory(private val application: Application, private val repository: InvoiceRepository) : ViewModelProvider.Factory {
        /**
         * Always builds the search model, whatever modelClass asks for.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return InvoiceSearchViewModel(application, repository) as T
        }
    }

    companion object {
        /**
         * arg becomes the fragment's arguments unchanged; this class itself reads none of them.
         */
        fun create(arg: Bundle?): BaseFragment = InvoiceListFragment().apply { arguments = arg }
    }
}
