/*
 * A screen for creating or editing an organization record. It reads an Organization and an invoice
 * flag from its arguments, passes the record to an OrganizationEditViewModel shared with the host
 * activity, and binds the layout to that view model. Taps on the logo, the add-field text and the
 * signature, and the menu items, call into the view model, ImagePicker, ExtraViewHandler or
 * SignatureActivity. Results come back through onActivityResult and the picker listener. The view
 * model answers through its eventBus, which the fragment observes to show toasts, progress dialogs
 * and extra rows, and to finish with the organization as the activity result. onCreate must set up
 * the view model before onCreateView or onViewCreated run, and imagePicker and extraViewHandler
 * exist only once onViewCreated has run.
 */
package app.organization.details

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
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import app.invoice.databinding.CompanyInfoBinding as FragmentOrganizationDetailsBinding
import app.invoice.managers.ExtraViewHandler
import app.invoice.managers.ExtraViewListener
import app.invoice.managers.ImagePicker
import app.invoice.managers.ImagePickerListener
import app.mapper.OrganizationRepository
import app.model.ExtraItem
import app.model.Organization
import app.pdf.BaseFragment
import app.util.BitmapUtils
import app.util.DialogUtils
import app.util.Event
import app.util.Utils
import app.viewmodel.ExtrasViewModel as CustomerExtra
import app.viewmodel.OrganizationEditViewModel

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.google.android.gms.ads.AdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenladex.invoice.R
import com.zenladex.invoice.activity.SignatureActivity
import com.zenladex.invoice.database.AppDatabase

import app.ads.loadAd

import java.io.File

class OrganizationDetailsFragment : BaseFragment() {

    companion object {
        /**
         * The class is named, so simpleName is never null here and the !! cannot fail.
         */
        val TAG: String = OrganizationDetailsFragment::class.simpleName!!
        /**
         * Also used as the extra key of the result Intent in the finish_activity branch, so
         * callers read the saved organization under this key.
         */
        private const val ARGS_ORGANIZATION: String = "args_organization"
        /**
         * Also used as the saved-state key in onSaveInstanceState, so the flag survives
         * recreation.
         */
        private const val ARGS_IS_FROM_INVOICE: String = "args_from_invoice"

        /**
         * Provide an instance of the fragment
         *
         * @param organization   an Organization instance
         * @param isFromInvoice  Whether this is called from the Invoice creation screen
         * @return               A Fragment instance
         */
        fun newInstance(organization: Organization?, isFromInvoice: Boolean): BaseFragment {
            // A null organization is stored as is; onCreate reads it back and hands it to the view
            // model.
            return OrganizationDetailsFragment().also {
                it.arguments = Bundle().apply {
                    putParcelable(ARGS_ORGANIZATION, organization)
                    putBoolean(ARGS_IS_FROM_INVOICE, isFromInvoice)
                }
            }
        }
    }

    /**
     * Only seeds the view model in onCreate; the rest of the fragment reads viewModel.organization
     * instead.
     */
    private var organization: Organization? = null

    private lateinit var binding: FragmentOrganizationDetailsBinding
    private lateinit var viewModel: OrganizationEditViewModel
    private lateinit var imagePicker: ImagePicker
    /**
     * Assigned only by a show_progress event, so a dismiss_progress event must come after one, or
     * reading the uninitialized lateinit throws.
     */
    private lateinit var progressDialog: ProgressDialog
    private lateinit var extraViewHandler: ExtraViewHandler

    /**
     * Chooses between the done menu and the save menus, and whether closing plays the slide-out
     * animation.
     */
    private var isFromInvoice: Boolean = false

    /**
     * Provide a Dialog dismissal listener which
     * will only dismiss the dialog
     */
    private object DismissListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }
    }

    /**
     * Define the listener for the field click listeners
     * This would be either one of the following
     *
     * 0 - Logo click
     * 1 - Add Field click
     * 2 - Signature click
     */
    private class FieldClickListener(private val index: Int, private val fragment: OrganizationDetailsFragment) : View.OnClickListener {
        override fun onClick(v: View?) {
            when(index)  {
                0   ->  fragment.imagePicker.showImagePicker()
                1   ->  addExtraView()
                2   ->  fragment.launchSignatureScreen()
            }
        }

        private fun addExtraView() {
            // Adds a row with an empty label and value to the layout_extras container.
            val row: LinearLayout = fragment.requireView().findViewById(R.id.layout_extras)
            fragment.extraViewHandler.addExtraView("", "", row)
        }
    }

    /**
     * modelClass is ignored and an OrganizationEditViewModel is always returned, so this factory
     * is only valid when that class is requested.
     */
    inner class ViewModelFactory(
        private val mApplication: Application,
        private val repository: OrganizationRepository
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return OrganizationEditViewModel(mApplication, repository) as T
        }
    }

    override fun onBackPressed() {
        backPressHandle()
    }


    // Handle when its time to leave this screen
    private fun backPressHandle() {
        // With unsaved changes the user must confirm first; DismissListener keeps the screen open.
        // On either path deleteImages runs for the organization's uuid before the activity closes.
        if (viewModel.isOrganizationModified()) {
            DialogUtils.dataDiscardDialog(context!!, DialogInterface.OnClickListener { _ , _ ->
                ImagePicker.ImageFiles.deleteImages(context!!, viewModel.organization?.uuid)
                closeActivity()
            }, DismissListener)
        }
        else {
            ImagePicker.ImageFiles.deleteImages(context!!, viewModel.organization?.uuid)
            closeActivity()
        }
    }

    private fun closeActivity() {
        // overridePendingTransition affects the finish call just before it, so the slide-out plays
        // only when opened from the invoice screen.
        activity?.finish()
        if(isFromInvoice) {
            activity?.overridePendingTransition(R.anim.slide_none, R.anim.slide_out)
        }
    }

    /**
     * Save instance state inside the Bundle
     * @param outState a Bundle to hold the state
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // Only the flag is saved; the organization itself lives in the activity-scoped view model.
        outState.putBoolean(ARGS_IS_FROM_INVOICE, isFromInvoice)
    }

    /**
     * Inflate menu items
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The invoice flow always shows done. Otherwise a new record gets save, and an existing
        // one gets save and delete.
        if (isFromInvoice) {
            inflater.inflate(R.menu.menu_done, menu)
        } else {
            when {
                viewModel.isNewRecord -> inflater.inflate(R.menu.menu_save, menu)
                viewModel.isNewRecord.not() -> inflater.inflate(R.menu.menu_save_and_delete, menu)
            }
        }
    }


    /**
     * Handle on menu item clicked events
     *
     * @param item an item that is clicked
     * @return true if the event is handled, otherwise false
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            // Deletion happens only after the user confirms in the alert dialog.
            item.itemId == R.id.menu_delete -> {
                DialogUtils.deleteAlertDialog(
                    activity!!,
                    DialogInterface.OnClickListener { _, _ ->
                        viewModel.deleteOrganization()
                    })
                return true
            }
            // Done and save both call saveOrganization; the screen closes later, when the eventBus
            // observer receives finish_activity.
            item.itemId == R.id.menu_done -> {
                viewModel.saveOrganization()
                return true
            }
            item.itemId == R.id.menu_save -> {
                viewModel.saveOrganization()
                return true
            }
            // The home button shows the close icon set in onCreateView and behaves exactly like
            // back.
            item.itemId == android.R.id.home -> {
                backPressHandle()
                return true
            }
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            organization = it.getParcelable(ARGS_ORGANIZATION)
        }

        // Reads the flag from the saved state or the arguments, so it matches the value stored in
        // onSaveInstanceState.
        isFromInvoice = Utils.getBooleanArg(ARGS_IS_FROM_INVOICE, savedInstanceState, arguments)

        // Get a reference to database and application objects
        // as they are needed to create an OrganizationRepository instance
        val activity = this.activity!!
        val application = activity.application
        val database = AppDatabase.getDatabase(application)
        val organizationRepository = OrganizationRepository(database)

        // Scoped to the activity, so a recreated fragment gets the existing instance. The factory
        // is used only when no instance exists yet.
        viewModel = ViewModelProviders
            .of(activity, ViewModelFactory(application, organizationRepository))
            .get(OrganizationEditViewModel::class.java)

        // onViewCreated later reads viewModel.organization with !!, so after this call the view
        // model must hold a non-null organization.
        viewModel.setOrganizationDataSafely(organization, false)

        // Initialize Firebase analytics
        FirebaseAnalytics.getInstance(activity)

        // Enable options menu from within this fragment
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Giving the binding the view model lets layout expressions read and write the
        // organization fields directly.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_organization_details, container, false)
        binding.viewModel = viewModel

        activity?.let {
            if (it is AppCompatActivity) {
                it.supportActionBar?.let { actionBar ->
                    actionBar.setDisplayHomeAsUpEnabled(true)
                    actionBar.setDisplayShowHomeEnabled(true)
                    // Same isNewRecord test as the menu: add for a new record, edit otherwise.
                    actionBar.title = when {
                        viewModel.isNewRecord -> getString(R.string.label_add_organization)
                        else -> getString(R.string.label_edit_organization)
                    }

                    actionBar.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp)
                }
            }
        }

        // Delete any image files left for this Organization
        if (savedInstanceState == null) ImagePicker.ImageFiles.deleteImages(context!!, viewModel.organization?.uuid)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Requires the fragment to be attached; the !! throws otherwise.
        val context = context!!
        val rootView = binding.root

        // A listener to track addition and changes of extra customer fields
        val listener = object : ExtraViewListener {
            override fun updateEditField(extrasViewModel: CustomerExtra?) {
                // Every model the handler reports is appended to the view model's list; a null
                // throws at the !!.
                viewModel.organizationExtrasList.add(extrasViewModel!!)
            }

            override fun deleteField(position: Int) {
                // Removal is by position in the view model's extras list.
                viewModel.removeExtra(position)
            }
        }

        extraViewHandler = ExtraViewHandler(context, rootView, listener)

        val activity = this.activity!!
        // The uuid names this organization's image files for ImagePicker, deleteImages and the
        // signature lookup.
        val uuid = viewModel.organization!!.uuid

        // A listener to track Logo or Signature change
        val pickerListener = object : ImagePickerListener {
            // Clearing drops the stored logo name and empties the image view, so a later save has
            // no logo.
            override fun onImageCleared() {
                viewModel.logoFileName = null
                loadLogo(null)
            }

            override fun showLoading(msg: String) {
                // Progress goes through the eventBus, so the picker and the view model share one
                // progress dialog handled by the observer.
                viewModel.eventBus.value = Event("show_progress", msg)
            }

            override fun onImageReady(path: String?, fileName: String) {
                // The file is shown first, then its name is kept on the view model for saving.
                loadLogo(path)
                viewModel.logoFileName = fileName
            }

            override fun hideLoading() {
                viewModel.eventBus.value = Event("dismiss_progress")
            }

            override fun showError(msg: String) {
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
            }
        }

        // Images from this picker go under the "/Organization" folder for this uuid.
        imagePicker = ImagePicker(activity, uuid, "/Organization", pickerListener)

        // Each event is matched on the string returned by consume(); tag carries any payload, such
        // as the message or the list of extras.
        viewModel.eventBus.observe(this, Observer {
            when(it?.consume()) {
                "show_toast" -> {
                    Toast.makeText(activity, it.tag as String, Toast.LENGTH_SHORT).show()
                }
                "show_progress" -> {
                    // A null tag falls back to a fixed waiting message.
                    val message = it.tag as String? ?: "Please wait!.."
                    progressDialog = ProgressDialog.show(activity, "", message, false)
                }
                "dismiss_progress" -> {
                    progressDialog.dismiss()
                }
                "add_extra" -> {
                    if (it != null) {
                        // Each ExtraItem in the tag becomes a row with its label and value; a null
                        // list adds nothing.
                        val extras = it.tag as ArrayList<ExtraItem>?

                        if (extras != null) {
                            for (extra in extras) {
                                val row: LinearLayout = requireView().findViewById(R.id.layout_extras)
                                extraViewHandler.addExtraView(extra.label, extra.value, row)
                            }
                        }
                    }
                }
                "finish_activity" -> {
                    // Call setResult before finishing this activity
                    // so that the data can be passed back to the caller
                    val intent = Intent()
                    // The caller reads the organization from the result Intent under
                    // ARGS_ORGANIZATION.
                    intent.putExtra(ARGS_ORGANIZATION, viewModel.organization)
                    activity.setResult(Activity.RESULT_OK, intent)
                    this.closeActivity()
                }
            }
        })

        // Indexes 0, 1 and 2 match the branches in FieldClickListener: logo, add field, signature.
        requireView().findViewById<FrameLayout>(R.id.layout_logo).setOnClickListener(FieldClickListener(0, this))
        requireView().findViewById<TextView>(R.id.text_view_add_extra).setOnClickListener(FieldClickListener(1, this))
        requireView().findViewById<ImageView>(R.id.image_view_signature).setOnClickListener(FieldClickListener(2, this))

        // The default path is built from the stored logo name; a null path clears the logo view
        // instead.
        this.loadLogo(imagePicker.getDefaultPath(viewModel.organization?.logoFileName))

        val signaturePath = viewModel.organization?.signaturePath
        // signaturePath only tells whether a signature exists; the file is found by uuid under
        // "/Signature", which matches onActivityResult storing the uuid as signaturePath.
        if (signaturePath.isNullOrEmpty().not()) {
            val bitmap = BitmapUtils.loadScaledBitmap(ImagePicker.ImageFiles.getImageFile(context!!, "/Signature", viewModel.organization?.uuid!!))
            if (bitmap != null) {
                requireView().findViewById<ImageView>(R.id.image_view_signature).setImageBitmap(bitmap)
            }
        }
        // Loads an ad into the ad_view of this layout.
        loadAd(this, requireView().findViewById<AdView>(R.id.ad_view))
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 103 is the request code passed in launchSignatureScreen; every other request code is
        // passed to the image picker.
        if (requestCode == 103) {
            if (resultCode == Activity.RESULT_OK) {
                val filePath = data?.getStringExtra("signature_file_path")
                // The uuid is stored rather than the returned path, because onViewCreated finds
                // the signature file by uuid.
                viewModel.organization?.signaturePath = viewModel.organization?.uuid
                val bitmap = BitmapUtils.loadScaledBitmap(File(filePath))
                if (bitmap != null) {
                    requireView().findViewById<ImageView>(R.id.image_view_signature).setImageBitmap(bitmap)
                }
            }
        }
        else {
            imagePicker.handleResult(requestCode, resultCode, data)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // All permission results go to the picker, since only it requests permissions from this
        // screen.
        imagePicker.handlePermissionResult(requestCode, grantResults)
    }

    // Request to launch the signature activity
    private fun launchSignatureScreen() {
        // Requires a non-null organization uuid; the result returns to onActivityResult with
        // request code 103.
        SignatureActivity.launch(activity!!, viewModel.organization?.uuid!!, 103)
    }

    private fun loadLogo(path: String?) {
        if (path != null) {
            val logo: File = File(path)

            // Get the device screen width
            val displayWidth: Int = resources.displayMetrics.widthPixels

            // The cache key is the file's last-modified time, so a new logo written to the same
            // path reloads. The size is capped to the screen width by the logo_height dimension.
            Glide
                .with(activity!!)
                .load(logo)
                .signature(ObjectKey(logo.lastModified().toString()))
                .apply(RequestOptions().override(displayWidth, resources.getDimension(R.dimen.logo_height).toInt()))
                .into(requireView().findViewById<ImageView>(R.id.image_view_logo))
        }
        else {
            // With no path, both the background and the bitmap are cleared so no old logo stays
            // visible.
            val logo: ImageView = requireView().findViewById(R.id.image_view_logo)
            logo.background = null
            requireView().findViewById<ImageView>(R.id.image_view_logo).setImageBitmap(null)
        }
    }

}
