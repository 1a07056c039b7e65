/*
 * Checks the totals InvoiceViewModel derives from products, discount, tax percent and payments,
 * shown as two-decimal strings and written into the invoice's finalAmount. Each test starts a new
 * invoice with setInvoice(null) and then sets its inputs.
 */
package app.viewmodel

import app.model.AdditionalCharge
import app.models.Product
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class InvoiceViewModelTest {

    @Test
    fun totalsFollowProductsDiscountTaxAndPayments() {
        val viewModel = InvoiceViewModel(RuntimeEnvironment.getApplication())
        viewModel.setInvoice(null)
        // 3 x 10.00 less 10 percent, taxable; 2 x 5.00, not taxable
        viewModel.setProducts(arrayListOf(
                Product(1L, "p1", "Paper", 10.0, 10.0, "percentage", true, null, 0, 0.0, 3, 0L, 0L),
                Product(2L, "p2", "Pens", 5.0, 0.0, null, false, null, 0, 0.0, 2, 0L, 0L)))
        viewModel.discount.set("10")
        viewModel.taxPercent.set("5")
        viewModel.setPayments(arrayListOf(AdditionalCharge(1L, 20.0, "cash")))

        // The subtotal is 3 x 10 + 2 x 5 = 40, less Paper's own 10 percent of 30, which gives 37.
        // The 10 percent discount of 37 is 3.70. The taxable 27 is Paper's 30 less 3, and 5
        // percent tax on it is 1.35. The total is 37 - 3.70 + 1.35 = 34.65, which leaves 14.65
        // after 20 is paid.
        assertEquals("37.00", viewModel.subtotal.get())
        assertEquals("3.70", viewModel.deductedAmount.get())
        assertEquals("27.00", viewModel.taxableAmount.get())
        assertEquals("1.35", viewModel.taxAmount.get())
        assertEquals("34.65", viewModel.totalAmount.get())
        assertEquals("20.00", viewModel.paidAmount.get())
        assertEquals("14.65", viewModel.balance.get())
        assertEquals(34.65, viewModel.getInvoice()!!.finalAmount, 0.001)
    }

    @Test
    fun taxKeepsItsCentsWhereTheLocaleWritesDecimalCommas() {
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY)
        try {
            val viewModel = InvoiceViewModel(RuntimeEnvironment.getApplication())
            viewModel.setInvoice(null)
            viewModel.setProducts(arrayListOf(Product(1L, "p1", "Paper", 10.0, 0.0, null, true, null, 0, 0.0, 3, 0L, 0L)))
            viewModel.taxPercent.set("4.5")
            // A 4.5 percent tax on the taxable 30 gives 1.35 and a total of 31.35; the string
            // keeps its dot and its cents even though the default locale writes decimal commas.
            assertEquals("1.35", viewModel.taxAmount.get())
            assertEquals(31.35, viewModel.getInvoice()!!.finalAmount, 0.001)
        } finally {
            Locale.setDefault(locale)
        }
    }
}
