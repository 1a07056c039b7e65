/*
 * Shows a searchable list of customers in one of two modes. In browse mode, tapping a row opens
 * the customer details screen; in picker mode, the tapped customer is handed back to the calling
 * activity as a result and the activity closes. onCreate reads the mode flag and builds the view
 * model through the inner factory, which passes it the application and a repository over the app
 * database. Every search, including the empty one run from onViewCreated, clears the list and
 * feeds the view model's results to the shared observer, which shows either a message or the rows.
 */
package com.zenladex.invoice.fragment.customer

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.zenladex.invoice.R
import com.zenladex.invoice.activity.customer.CustomerDetailsActivity
import com.zenladex.invoice.database.AppDatabase
import app.pdf.BaseFragment
import com.zenladex.invoice.fragment.CommonListFragment
import app.model.Customer
import app.mapper.CustomerRepository
import app.util.Utils
import com.zenladex.invoice.viewmodels.CustomerListViewModel

import kotlinx.android.synthetic.main.fragment_customer_list.*

class CustomerListFragment : CommonListFragment<Customer>() {
    // Picks between returning the tapped customer and opening its details; onSaveInstanceState
    // stores it so the mode survives recreation.
    var isPickerEnabled = false
    lateinit var viewModel: CustomerListViewModel

    override fun onBackPressed() {
        closeActivity()
    }

    override fun getRecyclerId(): Int {
        return R.id.recycler_view
    }

    override fun getViewModel(): ViewModel? {
        return viewModel
    }

    // The slide-out animation is set only in picker mode; it comes after finish so that it applies
    // to this closing transition.
    private fun closeActivity() {
        activity?.finish()
        if (isPickerEnabled) {
            activity?.overridePendingTransition(R.anim.slide_none, R.anim.slide_out)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before the action bar setup below, because the flag decides whether the close icon
        // replaces the up arrow.
        isPickerEnabled = Utils.getBooleanArg("args_picker_enabled", savedInstanceState, arguments)
        val application: Application = activity!!.application
        val repository = CustomerRepository(AppDatabase.getDatabase(activity!!.application))
        // A factory is needed because CustomerListViewModel takes the application and repository
        // in its constructor.
        viewModel = ViewModelProviders.of(this,
            ViewModelFactory(
                application, repository
            )
        )[CustomerListViewModel::class.java]

        val activity = activity
        if (activity is AppCompatActivity) {
            activity.supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
                setTitle(getString(R.string.label_list_customer))
                if (isPickerEnabled) {
                    setHomeAsUpIndicator(R.drawable.ic_close_white_24dp)
                }
            }
        }
        setHasOptionsMenu(true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Uses the same key that onCreate reads back.
        outState.putBoolean("args_picker_enabled", isPickerEnabled)
    }

    override fun onItemClick(view: View, itemData: Customer, position: Int) {
        val customer = itemData

        // In picker mode the chosen customer is returned to the caller
        if (isPickerEnabled) {
            val intent = Intent().apply {
                putExtra("args_customer", customer)
            }
            // The result goes to the caller as "args_customer" and is set before closeActivity so
            // it is in place when the activity finishes.
            activity?.setResult(Activity.RESULT_OK, intent)
            closeActivity()
            return
        }

        CustomerDetailsActivity.start(activity!!, customer)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addAdView(this, getString(R.string.customer_list_ad_id))
        // An empty query loads the initial list as soon as the view exists.
        startSearch("")
        float_btn_add.setOnClickListener { CustomerDetailsActivity.start(activity!!) }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_search, menu)
        // Searches the list when a query is submitted
        val searchItem = menu.findItem(R.id.action_search)
        val searchView = searchItem.actionView as SearchView

        // Only a submitted query runs a search; onQueryTextChange returns false, so typing leaves
        // the list as it is.
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // A null query is searched as an empty one, the same as the initial load.
                startSearch(query ?: "")
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                return false
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar home button acts like back and closes the activity, with the slide-out
            // animation in picker mode.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun startSearch(query: String) {
        // Clears the previous results before the new search result is observed.
        resetList()
        observeSearch(viewModel.searchCustomers(query), observer)
    }

    // A null or empty result shows the message view instead of the list.
    val observer: Observer<List<Customer>> = Observer<List<Customer>> { customers ->
        if (customers.isNullOrEmpty()) {
            showMsg()
        } else {
            showData()
            setListData(customers)
        }
    }

    inner class ViewModelFactory(private val mApplication: Application, private val repository: CustomerRepository) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Builds a CustomerListViewModel whatever class is asked for; onCreate only ever
            // requests that class.
            return CustomerListViewModel(mApplication, repository) as T
        }
    }

    override fun getRecyclerItemLayout(): Int {
        return R.layout.item_customer
    }

    override fun getLayout(): Int {
        return R.layout.fragment_customer_list
    }


    companion object {
        val tag: String = CustomerListFragment::class.simpleName!!

        val TAG = tag

        /**
         * The bundle may carry "args_picker_enabled" to open the list in picker mode.
         */
        fun newInstance(bundle: Bundle?): BaseFragment = CustomerListFragment().apply {
            arguments = bundle
        }
    }
}
