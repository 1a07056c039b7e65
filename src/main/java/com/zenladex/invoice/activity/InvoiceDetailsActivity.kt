/*
 * Edits one invoice through InvoiceViewModel, which the data-bound form reads and writes. onCreate
 * loads the invoice from the intent once and wires each section to another activity.
 * onActivityResult writes a returned organization, customer, product list, single product or
 * payment list back into the model and redraws the product rows. ProductAdapter remembers the
 * clicked row in editedProduct, so a returned product can replace that row. Saving runs storage,
 * analytics and PDF creation off the main thread, then opens the PDF and closes the editor.
 */
package com.zenladex.invoice.activity

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CurrencyAdapter
import app.invoice.databinding.InvoiceFormBinding
import app.invoice.databinding.ItemProductInvoiceBinding
import app.invoice.managers.AnalyticsManager
import app.invoice.managers.PdfManager
import app.mapper.InvoiceRepository
import app.model.Invoice
import app.pdf.DatePickerFragment
import app.util.DateUtils
import app.viewmodel.InvoiceViewModel
import com.zenladex.invoice.R
import com.zenladex.invoice.activity.customer.CustomerDetailsActivity
import com.zenladex.invoice.activity.customer.CustomerListActivity
import com.zenladex.invoice.activity.organization.OrganizationDetailsActivity
import com.zenladex.invoice.activity.organization.OrganizationListActivity
import com.zenladex.invoice.activity.product.ProductDetailsActivity
import com.zenladex.invoice.activity.product.ProductListActivity
import com.zenladex.invoice.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The invoice editor: number, dates, organization, customer, product lines, discount, tax,
 * payments and notes. Saving stores the invoice, writes its PDF and shows it.
 */
class InvoiceDetailsActivity : AppCompatActivity() {
    lateinit var binding: InvoiceFormBinding
    lateinit var viewModel: InvoiceViewModel
    /**
     * Reads the products from viewModel on every call, so it keeps no copy of its own.
     */
    private val productAdapter = ProductAdapter()
    // the product line being edited in the product form
    private var editedProduct = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_invoice_edit)
        binding.lifecycleOwner = this
        viewModel = ViewModelProviders.of(this)[InvoiceViewModel::class.java]
        // The ViewModel outlives a configuration change, so the intent's invoice is loaded only on
        // the first creation; loading it again would throw away the edits.
        if (savedInstanceState == null) {
            viewModel.setInvoice(intent.getParcelableExtra(ARGS_INVOICE))
        }
        binding.currencySpinner.adapter = CurrencyAdapter(this)
        binding.setSummaryModel(viewModel)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.invoiceDateInput.setOnClickListener {
            // The picker opens on the current invoice date. The picked day becomes its midnight in
            // epoch milliseconds, and the invoiceDate callback then moves dueDate too.
            DatePickerFragment.newInstance(viewModel.invoiceDate.get()?.toLongOrNull(), DatePickerDialog.OnDateSetListener { _, year, month, day ->
                viewModel.invoiceDate.set("${DateUtils.startOfDayMillis(day, month, year)}")
            }).show(supportFragmentManager, "date")
        }
        // "Add" when none is chosen yet, "Change" once one is
        binding.addOrganizationLayout.setOnClickListener { OrganizationListActivity.startForResult(this, true, PICK_ORGANIZATION) }
        binding.changeOrganizationText.setOnClickListener { OrganizationListActivity.startForResult(this, true, PICK_ORGANIZATION) }
        binding.addCustomerLayout.setOnClickListener { CustomerListActivity.startForResult(this, true, PICK_CUSTOMER) }
        binding.changeCustomerText.setOnClickListener { CustomerListActivity.startForResult(this, true, PICK_CUSTOMER) }
        // the chosen organization or customer opens in its form, to be edited for this invoice
        binding.organizationBinding.root.setOnClickListener { OrganizationDetailsActivity.start(this, viewModel.organization.get(), true) }
        binding.customerBinding.root.setOnClickListener { CustomerDetailsActivity.start(this, viewModel.customer.get(), true) }
        findViewById<ViewGroup>(R.id.layout_add_item).setOnClickListener {
            // The current products are passed along, and the picker's result replaces the whole
            // list through setProducts.
            ProductListActivity.startForResult(this, true, viewModel.getProducts(), PICK_PRODUCTS)
        }
        findViewById<ViewGroup>(R.id.layout_payments).setOnClickListener { PaymentsActivity.launch(this, viewModel.getPayments()) }
        findViewById<RecyclerView>(R.id.recycler_view_product).apply {
            layoutManager = LinearLayoutManager(this@InvoiceDetailsActivity)
            isNestedScrollingEnabled = false
            adapter = productAdapter
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or data-less results change nothing and skip the list refresh.
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            PICK_ORGANIZATION, 107 -> viewModel.organization.set(data.getParcelableExtra("args_organization"))
            PICK_CUSTOMER, 108 -> viewModel.customer.set(data.getParcelableExtra("args_customer"))
            // A missing list clears the products.
            PICK_PRODUCTS -> viewModel.setProducts(data.getParcelableArrayListExtra("args_product_list") ?: ArrayList())
            // The index check skips a result when no row was clicked (editedProduct is -1) or when
            // the list has since shrunk.
            109 -> if (editedProduct in viewModel.getProducts().indices) {
                // Writing into the model's own list changes no observable, so updateTotals must be
                // called here. A result without a product returns before both the recalculation
                // and the list refresh.
                viewModel.getProducts()[editedProduct] = data.getParcelableExtra("args_product") ?: return
                viewModel.updateTotals()
            }
            110 -> viewModel.setPayments(data.getParcelableArrayListExtra("args_payments") ?: ArrayList())
        }
        // Redraws the product rows after every successful result, whichever request it answers.
        productAdapter.notifyDataSetChanged()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_save, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_save -> saveInvoice()
            android.R.id.home -> finish()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    // A new invoice gets its id and counts its products' use; every save is counted in analytics.
    private fun saveInvoice() {
        // Null until the model has an invoice, in which case saving does nothing.
        val invoice = viewModel.getInvoice() ?: return
        GlobalScope.launch(Dispatchers.Main) {
            val file = withContext(Dispatchers.IO) {
                val database = AppDatabase.getDatabase(application)
                // The invoice counts as new only when it had no id and the upsert gave one. Then
                // the id is stored on it and incrementUsage runs with its products, so a later
                // save of the same invoice skips both.
                val id = InvoiceRepository(database).upsertInvoice(invoice)
                if (invoice.id == null && id != null) {
                    invoice.id = id
                    database.productDao().incrementUsage(invoice.products)
                }
                AnalyticsManager.logAddInvoice(this@InvoiceDetailsActivity, invoice)
                // The IO block's last value, the PDF file, becomes file.
                PdfManager(this@InvoiceDetailsActivity).createInvoicePdf(invoice)
            }
            // Back on the main thread, the PDF is shown and the editor closes.
            PdfRenderActivity.launch(this@InvoiceDetailsActivity, file.absolutePath)
            finish()
        }
    }

    // The invoice's product lines; a line opens in the product form to change its quantity.
    inner class ProductAdapter : RecyclerView.Adapter<ProductAdapter.ProductHolder>() {
        override fun getItemCount() = viewModel.getProducts().size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                ProductHolder(ItemProductInvoiceBinding.inflate(layoutInflater, parent, false))

        override fun onBindViewHolder(holder: ProductHolder, position: Int) {
            holder.binding.setProduct(viewModel.getProducts()[position])
            holder.binding.executePendingBindings()
            holder.binding.root.setOnClickListener {
                // The position is read at click time, not bind time, and is the row that the 109
                // result later replaces.
                editedProduct = holder.adapterPosition
                ProductDetailsActivity.start(this@InvoiceDetailsActivity, viewModel.getProducts()[editedProduct], true)
            }
        }

        inner class ProductHolder(val binding: ItemProductInvoiceBinding) : RecyclerView.ViewHolder(binding.root)
    }

    companion object {
        private const val ARGS_INVOICE = "args_invoice"
        /**
         * Request codes for the three pickers; onActivityResult matches results by them.
         */
        private const val PICK_ORGANIZATION = 104
        private const val PICK_CUSTOMER = 105
        private const val PICK_PRODUCTS = 106

        fun start(context: Context, invoice: Invoice?) {
            // A null invoice makes the editor start a new one through setInvoice(null).
            context.startActivity(Intent(context, InvoiceDetailsActivity::class.java).putExtra(ARGS_INVOICE, invoice))
        }
    }
}
