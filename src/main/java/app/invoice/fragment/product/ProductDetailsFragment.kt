/*
 * Runs the product edit form: it binds the layout to a ProductEditViewModel shared at activity
 * scope and turns the view model's event strings into a progress dialog or a finished activity.
 * The calls must come in order: onCreate reads the invoice flag, gets the view model and loads the
 * product into it, and onViewCreated then reads that product back with a non-null assertion. Image
 * picking goes through ImagePicker, whose callbacks write the file's UUID into the view model and
 * redraw the logo. A finish_activity event sets RESULT_OK with the product, while back and discard
 * finish without a result.
 */
package app.invoice.fragment.product

import android.app.Activity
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
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import app.adapter.ProductSpinnerAdapter
import app.ads.loadAd
import app.invoice.databinding.ItemEditBinding
import app.invoice.managers.BindingAdapters
import app.invoice.managers.ImagePicker
import app.invoice.managers.ImagePickerListener
import app.mapper.ProductRepository
import app.models.Product
import app.pdf.BaseFragment
import app.util.DialogUtils
import app.util.Utils
import app.viewmodel.ProductEditViewModel

import com.zenladex.invoice.R
import com.zenladex.invoice.database.AppDatabase

/**
 * Adds, edits or deletes a product: name, price, discount, taxable and image. From an invoice it
 * also sets the line's quantity, and Done returns the product.
 */
class ProductDetailsFragment : BaseFragment() {

    companion object {
        val TAG: String = ProductDetailsFragment::class.simpleName!!
        private const val ARGS_PRODUCT: String = "args_product"
        private const val ARGS_IS_FROM_INVOICE: String = "args_from_invoice"

        fun newInstance(product: Product?, isFromInvoice: Boolean): BaseFragment {
            return ProductDetailsFragment().also {
                it.arguments = Bundle().apply {
                    putParcelable(ARGS_PRODUCT, product)
                    putBoolean(ARGS_IS_FROM_INVOICE, isFromInvoice)
                }
            }
        }
    }

    private lateinit var binding: ItemEditBinding
    private lateinit var viewModel: ProductEditViewModel
    private lateinit var imagePicker: ImagePicker
    /**
     * Set by the picker's showLoading and by the show_progress event, dismissed by hideLoading and
     * dismiss_progress.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Read in onCreate from the saved state or the arguments and written back in
     * onSaveInstanceState, so recreation keeps it.
     */
    private var isFromInvoice: Boolean = false

    /**
     * Ignores modelClass and always builds a ProductEditViewModel, so it must be used only for
     * that class.
     */
    inner class ViewModelFactory(private val repository: ProductRepository) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ProductEditViewModel(requireActivity().application, repository) as T
        }
    }

    override fun onBackPressed() {
        // Asks only when there are unsaved edits; the negative button just dismisses the dialog
        // and leaves the form open.
        if (viewModel.isProductModified()) {
            DialogUtils.dataDiscardDialog(requireContext(),
                DialogInterface.OnClickListener { _, _ ->
                    // the picked image is dropped with the other changes
                    imagePicker.getTempFile().delete()
                    closeActivity()
                },
                DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
        } else {
            closeActivity()
        }
    }

    /**
     * finish comes first, then the slide-out replaces the default exit animation, and only for a
     * form opened from an invoice.
     */
    private fun closeActivity() {
        activity?.finish()
        if (isFromInvoice) {
            activity?.overridePendingTransition(R.anim.slide_none, R.anim.slide_out)
        }
    }

    /**
     * The product is not saved here: each onCreate hands the product from the arguments to
     * setProductDataSafely again.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(ARGS_IS_FROM_INVOICE, isFromInvoice)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // An invoice form shows Done only; otherwise a new record gets Save and an existing one
        // Save and Delete.
        inflater.inflate(when {
            isFromInvoice -> R.menu.menu_done
            viewModel.isNewRecord() -> R.menu.menu_save
            else -> R.menu.menu_save_and_delete
        }, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Save and Done only start saveProduct; the screen closes later, when the view model sends
        // finish_activity. Delete runs from the confirmation dialog's positive button.
        when (item.itemId) {
            R.id.menu_delete -> DialogUtils.deleteAlertDialog(requireActivity(),
                DialogInterface.OnClickListener { _, _ -> viewModel.delete() })
            R.id.menu_done, R.id.menu_save -> viewModel.saveProduct()
            android.R.id.home -> onBackPressed()
            else -> return false
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isFromInvoice = Utils.getBooleanArg(ARGS_IS_FROM_INVOICE, savedInstanceState, arguments)

        val activity = requireActivity()
        val repository = ProductRepository(AppDatabase.getDatabase(activity.application))
        // Scoped to the activity, so the view model and its product are shared with the activity
        // and outlive this fragment's recreation.
        viewModel = ViewModelProviders.of(activity, ViewModelFactory(repository)).get(ProductEditViewModel::class.java)
        // The quantity counts in the sums only from an invoice, so this is set before the form fills.
        viewModel.setFromInvoice(isFromInvoice)
        viewModel.setProductDataSafely(arguments?.getParcelable(ARGS_PRODUCT))
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_details, container, false)
        // Spinner positions follow ProductSpinnerAdapter.discountTypes order, so typeAt and
        // indexOf convert between a position and a stored type.
        binding.discountTypeSpinner.adapter = ProductSpinnerAdapter(requireContext())
        binding.setViewModel(viewModel)

        (activity as? AppCompatActivity)?.supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = getString(if (viewModel.isNewRecord()) R.string.label_add_product else R.string.label_edit_product)
            setHomeAsUpIndicator(R.drawable.ic_close_white_24dp)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Relies on onCreate having loaded a product; a null product throws here.
        val product = viewModel.getProduct()!!
        val imageView: ImageView = view.findViewById(R.id.image_view_logo)
        // The picker gets the product's uuid and the "/Product" folder, the same folder every
        // setLogo call here uses.
        imagePicker = ImagePicker(requireActivity(), product.uuid, "/Product", object : ImagePickerListener {
            override fun onImageReady(filePath: String?, fileUUID: String) {
                viewModel.setLogoFileName(fileUUID)
                // The view model keeps the bare UUID while the view shows the "-temp" name: UUID
                // "abc" is stored as "abc" and drawn from "abc-temp".
                BindingAdapters.setLogo(imageView, "$fileUUID-temp", "/Product")
            }

            override fun onImageCleared() {
                viewModel.setLogoFileName(null)
                BindingAdapters.setLogo(imageView, null, "/Product")
            }

            override fun showLoading(msg: String) {
                progressDialog = ProgressDialog.show(activity, "", msg, false)
            }

            override fun hideLoading() {
                progressDialog?.dismiss()
            }

            override fun showError(msg: String) {
                Toast.makeText(activity, msg, Toast.LENGTH_LONG).show()
            }
        })
        view.findViewById<View>(R.id.layout_logo).setOnClickListener { imagePicker.showImagePicker() }
        // Draws the saved logo first; the picker callbacks replace it when an image is picked or
        // cleared.
        BindingAdapters.setLogo(imageView, product.logo, "/Product")

        viewModel.eventBus.observe(viewLifecycleOwner, Observer {
            // The when acts on what consume() returns; a null event, a null result or an unknown
            // string matches no branch and does nothing.
            when (it?.consume()) {
                "show_progress" -> progressDialog = ProgressDialog.show(activity, "", "Please wait!..", false)
                "dismiss_progress" -> progressDialog?.dismiss()
                "finish_activity" -> {
                    // The saved product goes back to the list or the invoice that opened this form.
                    activity?.setResult(Activity.RESULT_OK, Intent().putExtra(ARGS_PRODUCT, viewModel.getProduct()))
                    closeActivity()
                }
            }
        })
        loadAd(this, view.findViewById(R.id.ad_view))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result reaching this fragment goes to the picker built in onViewCreated, together
        // with its request code.
        imagePicker.handleResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        imagePicker.handlePermissionResult(requestCode, grantResults)
    }
}
