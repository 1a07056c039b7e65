/*
 * Exercises the repositories against an in-memory Room database, with Room's executors replaced so
 * that work runs inline on the test thread. Each test writes through a repository, reads back
 * through a LiveData search, and then deletes. Between them the tests cover customers,
 * organizations, product usage counts, and invoices. For invoices they check the revenue and
 * top-moving totals, which are computed only over a given time range. The before and after steps
 * install and remove the inline executor around each test.
 */
package app.mapper

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.lifecycle.LiveData
import androidx.room.Room
import app.model.AdditionalCharge
import app.model.Customer
import app.model.ExtraItem
import app.model.Extras
import app.model.Invoice
import app.model.Organization
import app.models.Product
import app.viewmodel.CustomerSearchViewModel
import com.zenladex.invoice.database.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {

    private lateinit var database: AppDatabase

    @Before
    fun openDatabase() {
        // Room's queries and LiveData run at once on the test thread
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            // Reporting the main thread keeps LiveData's main-thread checks passing on the test
            // thread.
            override fun isMainThread() = true
        })
        // Because the database is in memory, each test starts empty. Main-thread queries are
        // allowed because everything runs on the test thread.
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun closeDatabase() {
        database.close()
        // Removing the delegate hands later tests the default executors again.
        ArchTaskExecutor.getInstance().setDelegate(null)
    }

    /**
     * A Room LiveData loads only once it is active. Observing it starts the load, the inline
     * executors finish it before value is read, and !! fails the test if no value arrived.
     */
    private fun <T> LiveData<T>.current(): T = also { observeForever {} }.value!!

    private fun extras() = Extras(arrayListOf(ExtraItem(null, "VAT", "42")))

    private fun product(name: String, quantity: Int) =
        Product(null, "p-$name", name, 10.0, 0.0, null, true, null, 0, 0.0, quantity, 0L, 0L)

    @Test
    fun customerIsSavedFoundEditedAndDeleted() {
        val repository = CustomerRepository(database)
        val search = CustomerSearchViewModel(RuntimeEnvironment.getApplication(), repository)
        // Inserting a new customer returns its generated id.
        val id = repository.upsertCustomer(Customer(null, "c1", "Acme", "Ann Lee", null, "555", null, null, extras(), 0L, 0L))
        val saved = search.searchCustomers("Ann").current().single()
        assertEquals(id, saved.id)
        // The extras come back under addressDetails.
        assertEquals("42", saved.addressDetails!!.extras.single().value)

        saved.name = "Ann Smith"
        saved.usageCount = 3
        // Saving a customer that already has an id updates it and returns -1 instead of a new id.
        assertEquals(-1L, repository.upsertCustomer(saved))
        val edited = search.searchCustomers("Smith").current().single()
        assertEquals(id, edited.id)
        assertEquals(3, edited.usageCount)
        // The old surname no longer matches, which proves the row was updated rather than
        // duplicated.
        assertTrue(search.searchCustomers("Lee").current().isEmpty())

        repository.deleteCustomer(id!!)
        // An empty query matches every customer, so an empty result means none are left.
        assertTrue(search.searchCustomers("").current().isEmpty())
    }

    @Test
    fun organizationIsSavedWithItsExtrasAndReadBack() {
        val repository = OrganizationRepository(database)
        val organization = Organization(null, "o1", "Acme Ltd", "Bob", "Main St", null, null, null, "o1", "logo.png", extras(), 1, 0L, 0L)
        organization.id = repository.upsertOrganization(organization)

        val read = repository.searchOrganizations("acme").current().single()
        // The repository sets the timestamps, so they are the only fields allowed to differ from
        // what was written.
        assertEquals(organization.copy(createdAt = read.createdAt, modifiedAt = read.modifiedAt), read)

        repository.deleteOrganization(organization.id!!)
        assertTrue(repository.searchOrganizations("").current().isEmpty())
    }

    @Test
    fun productIsSavedItsUsageCountedAndDeleted() {
        val repository = ProductRepository(database)
        val pen = product("Pen", 1)
        pen.id = repository.upsertProduct(pen)
        repository.upsertProduct(product("Ink", 1))

        // Passing Pen twice raises its count by 2, while Ink stays at 0. The expected list also
        // fixes the order that search returns.
        database.productDao().incrementUsage(listOf(pen, pen))
        val products = database.productDao().search("").current()
        assertEquals(listOf("Pen" to 2, "Ink" to 0), products.map { it.productName to it.usageCount })

        database.productDao().deleteById(pen.id!!)
        assertEquals(listOf("Ink"), database.productDao().search("").current().map { it.productName })
    }

    @Test
    fun invoiceIsSavedFoundAndCountedInItsPeriodOnly() {
        val organization = Organization(null, "o1", "Acme Ltd", null, null, null, null, null, null, null, null, 1, 0L, 0L)
        organization.id = OrganizationRepository(database).upsertOrganization(organization)
        val customer = Customer(null, "c1", null, "Ann", null, null, null, null, null, 0L, 0L)
        customer.id = CustomerRepository(database).upsertCustomer(customer)
        val repository = InvoiceRepository(database)
        // Each invoice gets a single cash charge dated at the invoice's own time, paying the
        // amount given in paid.
        fun invoice(title: String, products: ArrayList<Product>, total: Double, paid: Double, date: Long) = Invoice(
            id = null, uuid = title, organization = organization, customer = customer, products = products,
            invoiceNumberTitle = title, discountHint = null, discountType = null, discountValue = 0.0, taxHint = null,
            taxValue = 0.0, notes = null, charges = arrayListOf(AdditionalCharge(date, paid, "cash")),
            finalAmount = total, invoiceTimeStamp = date, dueTimeStamp = date, createdAt = 0L, modifiedAt = 0L)
        repository.upsertInvoice(invoice("INV-1", arrayListOf(product("Pen", 3), product("Ink", 2)), 100.0, 40.0, 1000L))
        repository.upsertInvoice(invoice("INV-2", arrayListOf(product("Pen", 1)), 50.0, 0.0, 2000L))

        val found = repository.observeSearchInvoices("INV-1").current().single()
        assertEquals(listOf("Pen" to 3, "Ink" to 2), found.products.map { it.name to it.quantity })
        assertEquals(40.0, found.charges!!.single().amount, 0.0)
        val details = database.invoiceDao().getInvoiceDetails().current()
        // Each of the two invoices' detail rows carries the one customer.
        assertEquals(listOf("Ann", "Ann"), details.map { it.customers!!.single().ownerName })

        // Both invoices fall inside 0 to 5000. The expected totals are 100 + 50 = 150 invoiced, 40
        // + 0 = 40 paid, and 150 − 40 = 110 left.
        assertEquals(InvoiceRepository.Revenue(150.0, 40.0, 110.0), repository.getRevenue(0L, 5000L).current())
        // Quantities are summed per product name: Pen is 3 + 1 = 4 and Ink is 2, with Pen listed
        // first.
        assertEquals(listOf(InvoiceRepository.TopMovingProduct("Pen", 4), InvoiceRepository.TopMovingProduct("Ink", 2)),
            repository.getTopMovingItem(0L, 5000L))
        // Neither invoice (dated 1000 and 2000) falls between 6000 and 9000, so the range yields
        // zeros and no products.
        assertEquals(InvoiceRepository.Revenue(0.0, 0.0, 0.0), repository.getRevenue(6000L, 9000L).current())
        assertTrue(repository.getTopMovingItem(6000L, 9000L).isEmpty())
    }
}
