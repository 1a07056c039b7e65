/*
 * Drives the invoice screens end to end under Robolectric with the app's Room database, which is
 * seeded before each test with one organization, one customer and two products and closed after
 * it. runStarted handles each screen started for a result: it builds the screen from the queued
 * intent, uses it, waits for it to finish and feeds its result back to the starter. The tests
 * build an invoice from picked parties, products and a payment, then check its totals, PDF, list
 * row, search and file entry; they also reopen and resave a stored invoice, and add and delete
 * payment rows.
 */
package com.zenladex.invoice.activity

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.invoice.databinding.PaymentItemBinding
import app.invoice.databinding.ProductItemBinding
import app.invoice.databinding.TransactionFormBinding
import app.mapper.CustomerRepository
import app.mapper.InvoiceRepository
import app.mapper.OrganizationRepository
import app.mapper.ProductRepository
import app.model.AdditionalCharge
import app.model.Customer
import app.model.Invoice
import app.model.Organization
import app.models.Product
import app.pdf.FileListFragment
import app.pdf.InvoiceListFragment
import app.viewmodel.InvoiceViewModel
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.parser.PdfTextExtractor
import com.zenladex.invoice.R
import com.zenladex.invoice.bindingsApplied
import com.zenladex.invoice.closeAppDatabase
import com.zenladex.invoice.idleUntil
import com.zenladex.invoice.rowBindings
import com.zenladex.invoice.activity.customer.CustomerListActivity
import com.zenladex.invoice.activity.organization.OrganizationListActivity
import com.zenladex.invoice.activity.product.ProductListActivity
import com.zenladex.invoice.database.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class InvoiceScreensTest {

    /**
     * The app keeps a single database instance; closeDatabase drops it after each test so that the
     * next getDatabase call opens a new one.
     */
    private val database = AppDatabase.getDatabase(RuntimeEnvironment.getApplication())
    /**
     * The ids start as null, and saveParties fills them with the ids the repositories return, so
     * later invoices refer to the stored rows.
     */
    private val organization = Organization(null, "o1", "Acme Ltd", "Ann", null, null, null, null, null, null, null, 0, 0L, 0L)
    private val customer = Customer(null, "c1", null, "Bob Stone", null, null, null, null, null, 0L, 0L)

    @Before
    fun saveParties() = thread {
        organization.id = OrganizationRepository(database).upsertOrganization(organization)
        customer.id = CustomerRepository(database).upsertCustomer(customer)
        // taxable paper and untaxed pens
        ProductRepository(database).upsertProduct(Product(null, "p1", "Paper", 10.0, 0.0, null, true, null, 0, 0.0, 0, 0L, 0L))
        ProductRepository(database).upsertProduct(Product(null, "p2", "Pens", 5.0, 0.0, null, false, null, 0, 0.0, 0, 0L, 0L))
    }.join()

    @After
    fun closeDatabase() = closeAppDatabase()

    /**
     * Reads the data binding of each row currently laid out in [recycler], which defaults to the
     * activity's recycler_view; rowBindings fails on a row that has no binding.
     */
    private fun rows(activity: Activity, recycler: RecyclerView = activity.findViewById(R.id.recycler_view)) =
        rowBindings<ViewDataBinding>(recycler)

    /** Runs the activity [from] started for a result through [use] and hands its result back. */
    private fun <A : Activity> runStarted(from: Activity, type: Class<A>, use: (A) -> Unit) {
        // Takes the next intent started for a result, so calls must come in the order in which the
        // starts happened.
        val started = shadowOf(from).nextStartedActivityForResult
        val activity = Robolectric.buildActivity(type, started.intent).setup().get()
        use(activity)
        idleUntil("${type.simpleName} to close") { activity.isFinishing }
        // Hands the finished screen's result code and intent back to [from], matched by the intent
        // that started it.
        shadowOf(from).receiveResult(started.intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
    }

    private fun pickFirst(list: Activity) {
        // Rows load in the background, so the click waits for the first row; row 0 is the only
        // organization or customer saved.
        idleUntil("a row to pick") { rows(list).isNotEmpty() }
        rows(list)[0].root.performClick()
    }

    /**
     * The invoice list is at position 1 and the files are at position 2.
     */
    private fun page(home: HomeActivity, position: Int) = home.findViewById<ViewPager>(R.id.view_pager).setCurrentItem(position)

    private fun invoiceRows(home: HomeActivity) = rows(home, home.supportFragmentManager.fragments
        .filterIsInstance<InvoiceListFragment>().single().requireView().findViewById(R.id.recycler_view)).map { it as PaymentItemBinding }

    /** Saves and returns the PDF that the editor opens in the preview. */
    private fun save(editor: InvoiceDetailsActivity): String {
        // Saving closes the editor and starts the preview, whose args_file_path extra names the
        // written PDF.
        shadowOf(editor).clickMenuItem(R.id.menu_save)
        idleUntil("the saved editor to close") { editor.isFinishing }
        val preview = shadowOf(editor).nextStartedActivity
        assertEquals(PdfRenderActivity::class.java.name, preview.component!!.className)
        return preview.getStringExtra("args_file_path")!!
    }

    @Test
    fun invoiceMadeFromPickedPartiesProductsAndAPaymentIsSavedListedFoundAndWrittenAsPdf() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<View>(R.id.btn_generate_invoice).performClick()
        val editor = Robolectric.buildActivity(InvoiceDetailsActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val form = editor.binding
        form.invoiceNumberInput.setText("INV-7")
        // 30 days puts the due date 30 x InvoiceViewModel.DAY after the invoice date, which is
        // checked after the totals.
        form.dayCountInput.setText("30")
        form.addOrganizationLayout.performClick()
        runStarted(editor, OrganizationListActivity::class.java) { pickFirst(it) }
        form.addCustomerLayout.performClick()
        runStarted(editor, CustomerListActivity::class.java) { pickFirst(it) }
        editor.findViewById<View>(R.id.layout_add_item).performClick()
        runStarted(editor, ProductListActivity::class.java) { picker ->
            idleUntil("both products in the picker") { rows(picker).size == 2 }
            // Paper gets 3 taps and Pens 2, the quantities that the totals below multiply by.
            rows(picker).map { it as ProductItemBinding }.forEach { row ->
                repeat(if (row.nameView.text == "Paper") 3 else 2) { row.incrementButton.performClick() }
            }
            shadowOf(picker).clickMenuItem(R.id.menu_done)
        }
        form.discountInput.setText("10")
        form.taxPercentInput.setText("5")
        editor.findViewById<View>(R.id.layout_payments).performClick()
        runStarted(editor, PaymentsActivity::class.java) { payments ->
            payments.findViewById<View>(R.id.layout_add_payment).performClick()
            // Waits for the new row's bindings so that the typed amount reaches its model.
            idleUntil("the payment row's bindings") { bindingsApplied(payments.window.decorView) }
            // Child 0 is the only payment row, since the new invoice started with none.
            DataBindingUtil.getBinding<TransactionFormBinding>(payments.findViewById<ViewGroup>(R.id.layout_payments).getChildAt(0))!!
                .inputAmount.setText("20")
            shadowOf(payments).clickMenuItem(R.id.menu_done)
        }
        idleUntil("both products in the editor") { rows(editor, editor.findViewById(R.id.recycler_view_product)).size == 2 }

        // 3 x 10 + 2 x 5, less 10 percent; 5 percent tax on the taxable 30
        val model = editor.viewModel
        // The subtotal is 40, and 10 percent of it is 4.00. Only Paper's 30 is taxable, so the 5
        // percent tax is 1.50. The total is 40 - 4 + 1.50 = 37.50, which leaves 17.50 after 20 is
        // paid.
        assertEquals(listOf("40.00", "4.00", "30.00", "1.50", "37.50", "20.00", "17.50"), listOf(model.subtotal, model.deductedAmount,
            model.taxableAmount, model.taxAmount, model.totalAmount, model.paidAmount, model.balance).map { it.get() })
        assertEquals(model.invoiceDate.get()!!.toLong() + 30 * InvoiceViewModel.DAY, model.dueDate.get()!!.toLong())
        val path = save(editor)
        val pdf = PdfReader(path)
        // Text from every page is joined so that a value counts wherever the layout puts it, and
        // the whole text becomes the failure message.
        val text = (1..pdf.numberOfPages).joinToString("\n") { PdfTextExtractor.getTextFromPage(pdf, it) }
        assertTrue(text, listOf("INV-7", "37.50", "Acme Ltd", "Bob Stone").all { text.contains(it) })

        page(home, 1)
        idleUntil("the invoice in the list") { invoiceRows(home).size == 1 }
        val row = invoiceRows(home)[0]
        assertEquals(listOf("INV-7", "Acme Ltd", "Bob Stone"), listOf(row.subtitleText, row.organizationView, row.customerView).map { it.text.toString() })
        assertTrue(row.valueText.text.endsWith("37.50"))
        val search = shadowOf(home).optionsMenu.findItem(R.id.action_search).actionView as SearchView
        // A number that no invoice has shows the empty message; the lower-case "bob" then finds
        // Bob Stone, so search ignores case and matches customer names.
        search.setQuery("INV-8", true)
        idleUntil("no invoice found") { home.findViewById<View>(R.id.text_view_msg).isShown }
        search.setQuery("bob", true)
        idleUntil("the invoice found") { invoiceRows(home).size == 1 && !home.findViewById<View>(R.id.text_view_msg).isShown }
        page(home, 2)
        val files = home.supportFragmentManager.fragments.filterIsInstance<FileListFragment>().single()
        // The files list must hold exactly the one PDF that the save wrote.
        idleUntil("the PDF in the files") { files.adapter.listData.map { it.absolutePath } == listOf(path) }
    }

    @Test
    fun reopenedInvoiceIsUpdatedNotDuplicated() {
        thread {
            // The stored invoice refers to the organization and customer by the ids that
            // saveParties set.
            InvoiceRepository(database).upsertInvoice(Invoice(null, "i1", organization, customer, ArrayList(), "INV-1", null, "percentage", 0.0,
                null, 0.0, "first", ArrayList(), 0.0, 1000L, 1000L, 0L, 0L))
        }.join()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        page(home, 1)
        idleUntil("the invoice in the list") { invoiceRows(home).size == 1 }
        invoiceRows(home)[0].root.performClick()
        val editor = Robolectric.buildActivity(InvoiceDetailsActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        assertEquals("INV-1", editor.binding.invoiceNumberInput.text.toString())
        editor.binding.notesInput.setText("second")
        save(editor)

        // A single row with the new notes shows that saving updated the stored invoice instead of
        // adding a second one.
        idleUntil("the edited invoice in the list") { invoiceRows(home).singleOrNull()?.notesView?.text == "second" }
        val row = invoiceRows(home).single()
        assertEquals(listOf("Acme Ltd", "Bob Stone"), listOf(row.organizationView, row.customerView).map { it.text.toString() })
    }

    @Test
    fun paymentRowAddedThenDeletedLeavesTheRest() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The screen opens with one cheque payment of 5.0 as row 0.
        PaymentsActivity.launch(host, arrayListOf(AdditionalCharge(1000L, 5.0, "cheque")))
        var result: ArrayList<AdditionalCharge>? = null
        runStarted(host, PaymentsActivity::class.java) { payments ->
            val container = payments.findViewById<ViewGroup>(R.id.layout_payments)
            payments.findViewById<View>(R.id.layout_add_payment).performClick()
            idleUntil("the payment row's bindings") { bindingsApplied(payments.window.decorView) }
            // The added row is child 1, after the cheque, and it gets 7.5.
            DataBindingUtil.getBinding<TransactionFormBinding>(container.getChildAt(1))!!.inputAmount.setText("7.5")
            // Deleting row 0 removes the cheque's view at once, leaving one row.
            container.getChildAt(0).findViewById<View>(R.id.image_view_delete).performClick()
            assertEquals(1, container.childCount)
            shadowOf(payments).clickMenuItem(R.id.menu_done)
            // The result is read inside the block, before runStarted hands it back to the host.
            result = shadowOf(payments).resultIntent.getParcelableArrayListExtra("args_payments")
        }
        // Only the added 7.5 payment is left.
        assertEquals(listOf(7.5), result!!.map { it.amount })
    }
}
