package app.viewmodel

import android.app.Application
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import app.adapter.CurrencyAdapter
import app.invoice.managers.CurrencyManager
import app.invoice.managers.SharedPref
import app.model.AdditionalCharge
import app.model.Customer
import app.model.Invoice
import app.model.Organization
import app.models.Product
import app.util.Utils
import com.zenladex.invoice.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

/**
 * The invoice form. The field names are the ones activity_invoice_edit's binding reads; the comment
 * on each says what it holds. Dates are epoch milliseconds as text, amounts are formatted money.
 */
class InvoiceViewModel(val context: Application) : AndroidViewModel(context) {
    val address = ObservableField("")           // invoice number
    val phone = ObservableField("")             // invoice date
    val name = ObservableField("")              // days until due
    val email = ObservableField("")             // due date
    val organization = ObservableField<Organization>()
    val customer = ObservableField<Customer>()
    val organizationText = ObservableField(context.getString(R.string.label_add_organization))
    val customerLabel = ObservableField(context.getString(R.string.label_add_customer))
    val note = ObservableField("")              // discount, as the invoice's discount type says
    val zip = ObservableField("")               // tax percent
    val city = ObservableField("")              // notes
    val detail = ObservableField("")            // subtotal
    val deductedAmount = ObservableField("")    // discount
    val taxableAmount = ObservableField("")
    val addedAmount = ObservableField("")       // tax
    val customValue = ObservableField("")       // total
    val title = ObservableField("")             // paid
    val paymentDate = ObservableField("")       // date of the last payment
    val balance = ObservableField("")
    val totalHint = ObservableField("")         // currency code
    val currencyPosition = ObservableField(0)
    private var invoice: Invoice? = null
    var total = 0.0
        private set
    private val currencies = CurrencyManager.getCurrencies()

    init {
        val currency = SharedPref.loadCurrency(context)
        currencyPosition.set(CurrencyAdapter.findPosition(currency.currencyCode, currency.country))
        totalHint.set(currency.currencyCode)
        val dueDateUpdater = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                email.set(((phone.get()?.toLongOrNull() ?: 0L) + (name.get()?.toLongOrNull() ?: 0L) * DAY).toString())
            }
        }
        phone.addOnPropertyChangedCallback(dueDateUpdater)
        name.addOnPropertyChangedCallback(dueDateUpdater)
        val totalsUpdater = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                updateTotals()
            }
        }
        note.addOnPropertyChangedCallback(totalsUpdater)
        zip.addOnPropertyChangedCallback(totalsUpdater)
    }

    // A null invoice starts a new one dated now, with a percentage discount.
    fun setInvoice(invoice: Invoice?) {
        val now = System.currentTimeMillis()
        val current = invoice ?: Invoice(null, UUID.randomUUID().toString(), null, null, ArrayList(), null, null,
                "percentage", 0.0, null, 0.0, null, ArrayList(), 0.0, now, now, 0L, 0L)
        this.invoice = current
        address.set(current.invoiceNumberTitle ?: "")
        phone.set(current.invoiceTimeStamp.toString())
        name.set(((current.dueTimeStamp - current.invoiceTimeStamp) / DAY).toString())
        organization.set(current.organization)
        customer.set(current.customer)
        note.set(if (current.discountValue != 0.0) current.discountValue.toString() else "")
        zip.set(if (current.taxValue != 0.0) current.taxValue.toString() else "")
        city.set(current.notes ?: "")
        updateTotals()
    }

    fun setProducts(products: ArrayList<Product>) {
        invoice?.products = products
        updateTotals()
    }

    fun getProducts(): ArrayList<Product> = invoice?.products ?: ArrayList()

    fun getPayments(): ArrayList<AdditionalCharge> = invoice?.charges ?: ArrayList()

    fun setPayments(payments: ArrayList<AdditionalCharge>) {
        invoice?.charges = payments
        updateTotals()
    }

    // The chosen currency becomes the app's currency, which every amount is shown in.
    fun onCurrencySelected(position: Int) {
        val item = currencies.getOrNull(position) ?: return
        currencyPosition.set(position)
        SharedPref.saveCurrency(context, item)
        totalHint.set(item.currencyCode)
        listOf(detail, deductedAmount, taxableAmount, addedAmount, customValue, title, balance).forEach { it.notifyChange() }
    }

    /**
     * Subtotal after each line's discount, less the invoice discount; the tax applies to the taxable
     * lines, but to no more than what is left after the discount.
     */
    fun updateTotals() {
        val current = invoice ?: return
        val summary = Utils.summarize(current.products)
        val discount = Utils.calculateDiscount(current.discountType, summary.totalPrice, Utils.parseObservableAmount(note))
        val taxable = Utils.clampToMinimum(summary.totalPrice, discount, summary.taxableTotal)
        val tax = Utils.calculateTax(Utils.percentOf(Utils.parseObservableAmount(zip), taxable))
        val paid = Utils.sumAdditionalCharges(current)
        total = summary.totalPrice - discount + tax
        detail.set(summary.formattedTotal)
        deductedAmount.set(Utils.formatMoney(discount))
        taxableAmount.set(Utils.formatMoney(taxable))
        addedAmount.set(Utils.formatMoney(tax))
        customValue.set(Utils.formatMoney(total))
        title.set(Utils.formatMoney(paid))
        balance.set(Utils.formatMoney(total - paid))
        paymentDate.set(current.charges?.maxOfOrNull { it.id }?.let { SimpleDateFormat(SharedPref.getDateFormat(context)).format(Date(it)) } ?: "")
    }

    // The invoice with the form's values written into it, ready to save.
    fun getInvoice(): Invoice? {
        return invoice?.apply {
            invoiceNumberTitle = address.get()
            invoiceTimeStamp = phone.get()?.toLongOrNull() ?: 0L
            dueTimeStamp = email.get()?.toLongOrNull() ?: 0L
            organization = this@InvoiceViewModel.organization.get()
            customer = this@InvoiceViewModel.customer.get()
            discountValue = Utils.parseObservableAmount(note)
            taxValue = Utils.parseObservableAmount(zip)
            notes = city.get()
            finalAmount = total
        }
    }

    companion object {
        const val DAY = 24 * 60 * 60 * 1000L
    }
}
