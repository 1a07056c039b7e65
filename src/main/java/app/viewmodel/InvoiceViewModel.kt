/*
 * Holds the invoice being edited and the bindable fields of its form. setInvoice copies an
 * invoice, or a new blank one, into the fields. Two property callbacks then keep dueDate following
 * invoiceDate and dayCount, and rerun updateTotals when discount or taxPercent changes;
 * setProducts and setPayments rerun it after replacing the lists. getInvoice writes the fields
 * back into that same object for saving. Until setInvoice runs, updateTotals returns at once and
 * getInvoice gives null.
 */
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
 * The invoice form. Dates are epoch milliseconds as text, amounts are formatted money.
 */
class InvoiceViewModel(val context: Application) : AndroidViewModel(context) {
    val invoiceNumber = ObservableField("")
    val invoiceDate = ObservableField("")
    val dayCount = ObservableField("")
    val dueDate = ObservableField("")
    val organization = ObservableField<Organization>()
    val customer = ObservableField<Customer>()
    val organizationText = ObservableField(context.getString(R.string.label_add_organization))
    val customerLabel = ObservableField(context.getString(R.string.label_add_customer))
    val discount = ObservableField("")          // as the invoice's discount type says
    val taxPercent = ObservableField("")
    val notes = ObservableField("")
    val subtotal = ObservableField("")
    val deductedAmount = ObservableField("")    // discount amount
    val taxableAmount = ObservableField("")
    val taxAmount = ObservableField("")
    val totalAmount = ObservableField("")
    val paidAmount = ObservableField("")
    val paymentDate = ObservableField("")       // date of the last payment
    val balance = ObservableField("")
    val currencyCode = ObservableField("")
    val currencyPosition = ObservableField(0)
    private var invoice: Invoice? = null
    /**
     * The unformatted total from the last updateTotals, which getInvoice stores as finalAmount.
     */
    var total = 0.0
        private set
    private val currencies = CurrencyManager.getCurrencies()

    init {
        val currency = SharedPref.loadCurrency(context)
        // Starts on the saved app currency, so the spinner position and the code match it.
        currencyPosition.set(CurrencyAdapter.findPosition(currency.currencyCode, currency.country))
        currencyCode.set(currency.currencyCode)
        val dueDateUpdater = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Text that is empty or not a number counts as 0. Example: invoiceDate "1000" and
                // dayCount "30" give 1000 + 30 × 86,400,000 = 2,592,001,000.
                dueDate.set(((invoiceDate.get()?.toLongOrNull() ?: 0L) + (dayCount.get()?.toLongOrNull() ?: 0L) * DAY).toString())
            }
        }
        invoiceDate.addOnPropertyChangedCallback(dueDateUpdater)
        dayCount.addOnPropertyChangedCallback(dueDateUpdater)
        val totalsUpdater = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                updateTotals()
            }
        }
        discount.addOnPropertyChangedCallback(totalsUpdater)
        taxPercent.addOnPropertyChangedCallback(totalsUpdater)
    }

    // A null invoice starts a new one dated now, with a percentage discount.
    fun setInvoice(invoice: Invoice?) {
        val now = System.currentTimeMillis()
        val current = invoice ?: Invoice(null, UUID.randomUUID().toString(), null, null, ArrayList(), null, null,
                "percentage", 0.0, null, 0.0, null, ArrayList(), 0.0, now, now, 0L, 0L)
        this.invoice = current
        invoiceNumber.set(current.invoiceNumberTitle ?: "")
        invoiceDate.set(current.invoiceTimeStamp.toString())
        // Whole days only: integer division drops any part of a day, and a new invoice dated now
        // for both times gives "0".
        dayCount.set(((current.dueTimeStamp - current.invoiceTimeStamp) / DAY).toString())
        organization.set(current.organization)
        customer.set(current.customer)
        // Zero shows as an empty field rather than "0.0".
        discount.set(if (current.discountValue != 0.0) current.discountValue.toString() else "")
        taxPercent.set(if (current.taxValue != 0.0) current.taxValue.toString() else "")
        notes.set(current.notes ?: "")
        // Needed even though discount and taxPercent have callbacks, because ObservableField
        // notifies only when the value changes; an unchanged field would skip the recalculation.
        updateTotals()
    }

    fun setProducts(products: ArrayList<Product>) {
        // Before setInvoice there is no invoice, so the list is dropped.
        invoice?.products = products
        updateTotals()
    }

    /**
     * Returns the invoice's own list, so callers that change it change the invoice; before
     * setInvoice it is a new empty list.
     */
    fun getProducts(): ArrayList<Product> = invoice?.products ?: ArrayList()

    fun getPayments(): ArrayList<AdditionalCharge> = invoice?.charges ?: ArrayList()

    fun setPayments(payments: ArrayList<AdditionalCharge>) {
        invoice?.charges = payments
        updateTotals()
    }

    // The chosen currency becomes the app's currency, which every amount is shown in.
    fun onCurrencySelected(position: Int) {
        // An out-of-range position changes nothing.
        val item = currencies.getOrNull(position) ?: return
        currencyPosition.set(position)
        SharedPref.saveCurrency(context, item)
        currencyCode.set(item.currencyCode)
        // The amount texts themselves are unchanged, so set would not notify; notifyChange makes
        // every bound amount view bind again.
        listOf(subtotal, deductedAmount, taxableAmount, taxAmount, totalAmount, paidAmount, balance).forEach { it.notifyChange() }
    }

    /**
     * Subtotal after each line's discount, less the invoice discount; the tax applies to the taxable
     * lines, but to no more than what is left after the discount.
     */
    fun updateTotals() {
        val current = invoice ?: return
        val summary = Utils.summarize(current.products)
        val discount = Utils.calculateDiscount(current.discountType, summary.totalPrice, Utils.parseObservableAmount(this.discount))
        val taxable = Utils.clampToMinimum(summary.totalPrice, discount, summary.taxableTotal)
        val tax = Utils.calculateTax(Utils.percentOf(Utils.parseObservableAmount(taxPercent), taxable))
        val paid = Utils.sumAdditionalCharges(current)
        // Example: a subtotal of 100, a discount of 10 and a tax of 4.5 give a total of 94.5; with
        // 50 paid, the balance is 44.5.
        total = summary.totalPrice - discount + tax
        subtotal.set(summary.formattedTotal)
        deductedAmount.set(Utils.formatMoney(discount))
        taxableAmount.set(Utils.formatMoney(taxable))
        taxAmount.set(Utils.formatMoney(tax))
        totalAmount.set(Utils.formatMoney(total))
        paidAmount.set(Utils.formatMoney(paid))
        balance.set(Utils.formatMoney(total - paid))
        // The largest charge id is read as epoch milliseconds and formatted with the saved date
        // pattern; null or empty charges leave the field empty.
        paymentDate.set(current.charges?.maxOfOrNull { it.id }?.let { SimpleDateFormat(SharedPref.getDateFormat(context)).format(Date(it)) } ?: "")
    }

    // The invoice with the form's values written into it, ready to save.
    fun getInvoice(): Invoice? {
        // Changes and returns the held invoice itself, not a copy; null before setInvoice.
        return invoice?.apply {
            invoiceNumberTitle = invoiceNumber.get()
            invoiceTimeStamp = invoiceDate.get()?.toLongOrNull() ?: 0L
            dueTimeStamp = dueDate.get()?.toLongOrNull() ?: 0L
            organization = this@InvoiceViewModel.organization.get()
            customer = this@InvoiceViewModel.customer.get()
            discountValue = Utils.parseObservableAmount(discount)
            taxValue = Utils.parseObservableAmount(taxPercent)
            notes = this@InvoiceViewModel.notes.get()
            finalAmount = total
        }
    }

    companion object {
        /**
         * One day in milliseconds: 86,400,000.
         */
        const val DAY = 24 * 60 * 60 * 1000L
    }
}
