/*
 * Runs under Robolectric to check the generated data-binding classes. The first test inflates
 * every layout listed in a table and checks that each one yields exactly its expected binding
 * class. It also checks that every id in the class's static id tables resolves to a view, and that
 * no view still carries a tag. The second test fills a customer card and a product row from models
 * and reads back their texts. Both tests inflate through one themed inflater.
 */
package app.databinding

import android.content.Context
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.invoice.databinding.*
import app.model.Customer
import app.models.Product
import com.zenladex.invoice.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class DataBindingLayoutsTest {

    /**
     * Wrapping the application in AppTheme lets layouts that use theme attributes inflate outside
     * an activity.
     */
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    /**
     * Inflates with no parent and without attaching. The type parameter is only the type the
     * caller expects back.
     */
    private fun <T : ViewDataBinding> inflate(layout: Int): T = DataBindingUtil.inflate(inflater, layout, null, false)

    @Test
    fun everyMappedLayoutInflatesToItsBindingWithItsViews() {
        // Maps each layout to the exact binding class it should produce, with one entry per
        // layout.
        val bindings = mapOf(
            R.layout.activity_invoice_edit to InvoiceFormBinding::class.java,
            R.layout.activity_payments to ActivityPaymentsBinding::class.java,
            R.layout.content_customer to ContentCustomerBinding::class.java,
            R.layout.content_organization to InvoiceDetailBindingImpl::class.java,
            R.layout.content_recycler to ListLoadingBindingImpl::class.java,
            R.layout.fragment_common_list to RecyclerScreenBindingImpl::class.java,
            R.layout.fragment_customer_details to CompanyFormBinding::class.java,
            R.layout.fragment_customer_list to ListScreenBinding::class.java,
            R.layout.fragment_home to InvoiceBinding::class.java,
            R.layout.fragment_invoice_list to ListBinding::class.java,
            R.layout.fragment_organization_details to CompanyInfoBindingImpl::class.java,
            R.layout.fragment_organization_list to FragmentListBindingImpl::class.java,
            R.layout.fragment_product_details to ItemEditBinding::class.java,
            R.layout.fragment_product_list to FragmentProductListBinding::class.java,
            R.layout.fragment_report to FragmentReportBinding::class.java,
            R.layout.fragment_settings to FragmentSettingsBinding::class.java,
            R.layout.item_common to TextItemBindingImpl::class.java,
            R.layout.item_customer to CustomerCardBindingImpl::class.java,
            R.layout.item_file to FileItemBindingImpl::class.java,
            R.layout.item_invoice to PaymentItemBinding::class.java,
            R.layout.item_organization to OrganizationCardBinding::class.java,
            R.layout.item_organization_extra to KeyValueEditBinding::class.java,
            R.layout.item_payment to TransactionFormBinding::class.java,
            R.layout.item_product_enty_list to ProductItemBindingImpl::class.java,
            R.layout.item_product_invoice to ProductItemBinding2::class.java,
            R.layout.item_top_moving to ItemSummaryBinding2::class.java
        )
        // Comparing against the mapper's layout count makes a layout added there without a
        // matching entry here fail the test.
        assertEquals(DataBinderMapperImpl.LAYOUT_IDS.size(), bindings.size)
        bindings.forEach { (layout, type) ->
            val binding = inflate<ViewDataBinding>(layout)
            // Compares classes exactly, so a subclass or another binding class fails.
            assertEquals(type, binding.javaClass)
            // each view the binding looks up by id is there, and each tagged view was claimed
            type.declaredFields.filter { Modifier.isStatic(it.modifiers) && it.type == SparseIntArray::class.java }
                .mapNotNull { it.get(null) as SparseIntArray? }
                .forEach { ids -> (0 until ids.size()).forEach { assertNotNull(type.simpleName, binding.root.findViewById(ids.keyAt(it))) } }
            // The assertion message names the binding class, so a failure shows which binding it
            // came from.
            assertNull(type.simpleName, firstTag(binding.root))
        }
    }

    private fun firstTag(view: View): Any? =
        view.tag ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { firstTag(group.getChildAt(it)) } }

    @Test
    fun rowBindingsShowTheirModelsTexts() {
        val card = inflate<CustomerCardBindingImpl>(R.layout.item_customer)
        card.setVariable(5, Customer(1L, "c1", "Acme", "Ann", "1 Main St", "555-0100", "ann@example.com", null, null, 0L, 0L))
        // Applies the set variable immediately, so the texts can be read without waiting for a
        // frame.
        card.executePendingBindings()
        // The card's text views sit in the nested contentCustomer binding.
        with(card.contentCustomer) {
            assertEquals("Ann", nameText.text.toString())
            assertEquals("ann@example.com", emailText.text.toString())
            assertEquals("555-0100", phoneText.text.toString())
            assertEquals("1 Main St", addressText.text.toString())
        }

        // The currency symbol is committed before the row is inflated. The expected "$ 12.50"
        // shows it in use: 12.5 is printed with two decimals after the symbol, and the same
        // happens to the discount of 1.5.
        RuntimeEnvironment.getApplication().getSharedPreferences("invoice_shared_pref", Context.MODE_PRIVATE).edit().putString("currency_symbol", "$").commit()
        val row = inflate<ProductItemBindingImpl>(R.layout.item_product_enty_list)
        row.setVariable(5, Product(2L, "p2", "Paper", 5.0, 1.5, null, true, null, 0, 12.5, 3, 0L, 0L))
        row.setVariable(3, true)
        row.executePendingBindings()
        assertEquals("Paper", row.nameView.text.toString())
        assertEquals("$ 12.50", row.taxableView.text.toString())
        assertEquals("$ 1.50", row.discountView.text.toString())
        assertEquals("Yes", row.taxHintView.text.toString())
        assertEquals("3", row.quantityView.text.toString())
        // After the second variable is set to true, the increment button is expected to be
        // visible.
        assertEquals(View.VISIBLE, row.incrementButton.visibility)
    }
}
