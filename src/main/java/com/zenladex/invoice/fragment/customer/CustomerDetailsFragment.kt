/*
 * A customer add/edit form whose state lives in a CustomerEditViewModel that is scoped to the host
 * activity. onCreate reads the arguments and loads the customer into the view model. onCreateView
 * binds the layout to it, and onViewCreated wires the extra-field rows and the event observer, so
 * onCreate has to run before both. Menu actions and extra-row callbacks go to the view model. The
 * view model answers through eventBus with string commands, which the fragment turns into a
 * progress dialog, new extra rows, or returning the customer and closing. The isFromInvoice flag
 * picks both the menu and the closing animation.
 */
package com.zenladex.invoice.fragment.customer

import android.app.Activity
import android.app.Application
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import app.ads.loadAd
import app.invoice.databinding.CompanyFormBinding
import app.invoice.managers.ExtraViewHandler
import app.invoice.managers.ExtraViewListener
import app.mapper.CustomerRepository
import app.model.Customer
import app.model.ExtraItem
import app.pdf.BaseFragment
import app.util.DialogUtils
import app.util.Utils
import app.viewmodel.CustomerEditViewModel
import app.viewmodel.ExtrasViewModel

import com.zenladex.invoice.R
import com.zenladex.invoice.database.AppDatabase

/**
 * Adds or edits a customer: name, company name, address, phone, email, website and extra fields.
 */
class CustomerDetailsFragment : BaseFragment() {

    companion object Factory {
        private const val ARGS_CUSTOMER: String = "args_customer"
        private const val ARGS_IS_FROM_INVOICE: String = "args_from_invoice"

        /**
         * The customer may be null. The same ARGS_CUSTOMER key is reused for the extra in the
         * result intent when the form finishes.
         */
        fun newInstance(customer: Customer?, isFromInvoice: Boolean): BaseFragment {
            return CustomerDetailsFragment().also {
                it.arguments = Bundle().apply {
                    putParcelable(ARGS_CUSTOMER, customer)
                    putBoolean(ARGS_IS_FROM_INVOICE, isFromInvoice)
                }
            }
        }
    }

    private lateinit var binding: CompanyFormBinding
    private lateinit var viewModel: CustomerEditViewModel
    private lateinit var extraViewHandler: ExtraViewHandler
    /**
     * Stays null until the first "show_progress" event, so an earlier "dismiss_progress" does
     * nothing.
     */
    private var progressDialog: ProgressDialog? = null
    private var isFromInvoice: Boolean = false

    /**
     * Ignores modelClass and always builds a CustomerEditViewModel, so it must only be asked for
     * that class, as onCreate does.
     */
    inner class ViewModelFactory(
        private val mApplication: Application,
        private val repository: CustomerRepository
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return CustomerEditViewModel(mApplication, repository) as T
        }
    }

    override fun onBackPressed() {
        // The discard prompt appears only when the view model reports a change. Confirming closes
        // the screen, while cancelling only dismisses the dialog and stays on the form.
        if (viewModel.isCustomerModified()) {
            DialogUtils.dataDiscardDialog(requireContext(),
                DialogInterface.OnClickListener { _, _ -> closeActivity() },
                DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
        } else {
            closeActivity()
        }
    }

    private fun closeActivity() {
        // Finishes the whole host activity, not just this fragment. The slide-out animation is
        // used only when the form was opened from an invoice.
        activity?.finish()
        if (isFromInvoice) {
            activity?.overridePendingTransition(R.anim.slide_none, R.anim.slide_out)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the flag so that onCreate can read it back from the saved state after the
        // fragment is made again.
        outState.putBoolean(ARGS_IS_FROM_INVOICE, isFromInvoice)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The invoice case is checked first, so that flow shows only "done" and never offers
        // delete. Opened from the list, a new record gets save alone and an existing one gets save
        // and delete.
        inflater.inflate(when {
            isFromInvoice -> R.menu.menu_done
            viewModel.isNewRecord -> R.menu.menu_save
            else -> R.menu.menu_save_and_delete
        }, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_delete -> DialogUtils.deleteAlertDialog(requireActivity(),
                DialogInterface.OnClickListener { _, _ -> viewModel.delete() })
            // Both items save. The screen closes later, when the view model posts
            // "finish_activity".
            R.id.menu_done, R.id.menu_save -> viewModel.saveCustomer()
            android.R.id.home -> onBackPressed()
            else -> return false
        }
        // Handled items return true. Any other id falls through to return false so that other
        // handlers can take it.
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag can come from either the saved state or the arguments, so it survives
        // recreation.
        isFromInvoice = Utils.getBooleanArg(ARGS_IS_FROM_INVOICE, savedInstanceState, arguments)

        val activity = requireActivity()
        val repository = CustomerRepository(AppDatabase.getDatabase(activity.application))
        // Scoping to the activity means the same view model instance outlives a recreated fragment
        // inside that activity.
        viewModel = ViewModelProviders
            .of(activity, ViewModelFactory(activity.application, repository))
            .get(CustomerEditViewModel::class.java)
        // The extra rows are built again with the view, from the customer's extras.
        viewModel.customerExtrasList.clear()
        // The customer from the arguments is loaded again on every onCreate.
        viewModel.setCustomerDataSafely(arguments?.getParcelable(ARGS_CUSTOMER))
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_customer_details, container, false)
        // The layout reads its fields from the view model through the form variable.
        binding.setForm(viewModel)

        (activity as? AppCompatActivity)?.supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            // The title follows isNewRecord, the same flag that chooses the save-only menu.
            title = getString(if (viewModel.isNewRecord) R.string.label_add_customer else R.string.label_edit_customer)
            setHomeAsUpIndicator(R.drawable.ic_close_white_24dp)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val extrasLayout: LinearLayout = view.findViewById(R.id.layout_extras)
        // Each non-null ExtrasViewModel the handler reports is appended to the view model's list,
        // and a null one is ignored. A deleted row is removed by its root view id.
        extraViewHandler = ExtraViewHandler(requireContext(), view, object : ExtraViewListener {
            override fun updateEditField(model: ExtrasViewModel?) {
                model?.let { viewModel.customerExtrasList.add(it) }
            }

            override fun deleteField(viewRootId: Int) {
                viewModel.removeExtra(viewRootId)
            }
        })
        view.findViewById<View>(R.id.text_view_add_extra).setOnClickListener {
            // Adds a blank row, with an empty label and an empty value.
            extraViewHandler.addExtraView("", "", extrasLayout)
        }

        // Observing with viewLifecycleOwner ties the observer to the current view, so a recreated
        // view gets its own. A null event or an unknown string does nothing.
        viewModel.eventBus.observe(viewLifecycleOwner, Observer {
            when (it?.consume()) {
                "show_progress" -> progressDialog = ProgressDialog.show(activity, "", "Please wait!..", false)
                "dismiss_progress" -> progressDialog?.dismiss()
                "add_extra" -> {
                    @Suppress("UNCHECKED_CAST")
                    (it.tag as List<ExtraItem>?)?.forEach { extra ->
                        extraViewHandler.addExtraView(extra.label, extra.value, extrasLayout)
                    }
                }
                "finish_activity" -> {
                    // The saved customer goes back to the list or the invoice that opened this form.
                    activity?.setResult(Activity.RESULT_OK, Intent().putExtra(ARGS_CUSTOMER, viewModel.customer))
                    // The result is set before closing so that the caller receives the customer.
                    closeActivity()
                }
            }
        })
        // The ad loads only after the rest of the view has been wired.
        loadAd(this, view.findViewById(R.id.ad_view))
    }
}
