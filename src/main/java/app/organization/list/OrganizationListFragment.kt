/*
 * Shows the saved organizations and either opens one for editing or, in picker mode, hands the
 * chosen one back to the calling activity. onCreate reads isPickerEnabled and builds an
 * OrganizationSearchViewModel through ViewModelFactory, with a repository over the shared
 * database. onViewCreated observes that model's search and switches between the empty message and
 * the list. isPickerEnabled then decides the home icon, the closing animation and what a row click
 * does. onBackPressed and the home menu item both call closeActivity.
 */
package app.organization.list

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import app.mapper.OrganizationRepository
import app.model.Organization
import app.pdf.BaseFragment
import app.pdf.CommonListFragment
import app.util.Utils
import app.viewmodel.OrganizationSearchViewModel

import com.zenladex.invoice.R
import com.zenladex.invoice.activity.organization.OrganizationDetailsActivity
import com.zenladex.invoice.database.AppDatabase

class OrganizationListFragment : CommonListFragment<Organization>() {
    /**
     * Set in onCreate and written into saved state, so a recreated fragment stays in picker mode.
     */
    var isPickerEnabled = false
    lateinit var viewModel: OrganizationSearchViewModel

    override fun onBackPressed() {
        closeActivity()
    }

    override fun getViewModel(): ViewModel? {
        return viewModel
    }

    private fun closeActivity() {
        activity?.finish()
        if (isPickerEnabled) {
            // Picker screens close with the slide-out animation; otherwise the default transition
            // runs.
            activity?.overridePendingTransition(R.anim.slide_none, R.anim.slide_out)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the same key that onSaveInstanceState writes and that the bundle given to
        // newInstance may carry.
        isPickerEnabled = Utils.getBooleanArg("args_picker_enabled", savedInstanceState, arguments)
        val application: Application = activity!!.application
        val repository = OrganizationRepository(AppDatabase.getDatabase(application))
        // The model is scoped to this fragment. The factory runs only when the provider has no
        // model for it yet, so a configuration change keeps the same model.
        viewModel = ViewModelProviders.of(this, ViewModelFactory(application, repository))[OrganizationSearchViewModel::class.java]

        val activity = activity
        if (activity is AppCompatActivity) {
            activity.supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                if (isPickerEnabled) {
                    setHomeAsUpIndicator(R.drawable.ic_close_white_24dp)
                }
            }
        }
        // Needed for onOptionsItemSelected to receive the home button.
        setHasOptionsMenu(true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("args_picker_enabled", isPickerEnabled)
    }

    override fun onItemClick(view: View, itemData: Organization, position: Int) {
        // In picker mode the chosen organization is returned to the caller
        if (isPickerEnabled) {
            // InvoiceDetailsActivity reads this same "args_organization" extra when it gets
            // RESULT_OK.
            activity?.setResult(Activity.RESULT_OK, Intent().putExtra("args_organization", itemData))
            closeActivity()
            return
        }
        OrganizationDetailsActivity.start(activity!!, itemData)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showLoader()
        // The observer follows the view's lifecycle, so it stops when the view is destroyed; a
        // null or empty list shows the message instead of rows.
        viewModel.searchOrganizations("").observe(viewLifecycleOwner, Observer { organizations ->
            if (organizations.isNullOrEmpty()) {
                showMsg()
            } else {
                showData()
                setListData(organizations)
            }
        })
        view.findViewById<View>(R.id.float_btn_add).setOnClickListener { OrganizationDetailsActivity.start(activity!!) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return false
    }

    /**
     * Ignores modelClass and always builds the search model; this fragment only ever requests that
     * class.
     */
    inner class ViewModelFactory(private val mApplication: Application, private val repository: OrganizationRepository) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return OrganizationSearchViewModel(mApplication, repository) as T
        }
    }

    override fun getRecyclerItemLayout(): Int {
        return R.layout.item_organization
    }

    override fun getLayout(): Int {
        return R.layout.fragment_organization_list
    }

    companion object {
        val TAG: String = OrganizationListFragment::class.simpleName!!

        fun newInstance(bundle: Bundle?): BaseFragment = OrganizationListFragment().apply {
            arguments = bundle
        }
    }
}
