/*
 * Exercises the product list, details form and picker under Robolectric with the real AppDatabase,
 * which is emptied before each test. Screens are built from the intents that the list or a bare
 * host Activity starts. Fields are reached through the data-binding objects on the layouts, and
 * waits on hasPendingBindings keep assertions from reading views before the bindings have run. The
 * tests cover name validation, the computed final price, the quantities a picker returns, and the
 * discard dialog for a changed quantity.
 */
package com.zenladex.invoice.activity.product

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.invoice.databinding.ItemEditBinding
import app.invoice.databinding.ProductItemBinding
import app.mapper.ProductRepository
import app.models.Product
import com.google.android.material.textfield.TextInputLayout
import com.zenladex.invoice.R
import com.zenladex.invoice.idleUntil
import com.zenladex.invoice.rowBindings
import com.zenladex.invoice.database.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class ProductScreensTest {

    private val database = AppDatabase.getDatabase(RuntimeEnvironment.getApplication())

    /**
     * join blocks until the tables are cleared, so no test sees rows left by another.
     */
    @Before
    fun clearDatabase() {
        // Room refuses the main thread
        thread { database.clearAllTables() }.join()
    }

    /**
     * The row bindings give each row's views as fields instead of lookups by id.
     */
    private fun rows(list: Activity) = rowBindings<ProductItemBinding>(list.findViewById(R.id.recycler_view))

    /**
     * The form's binding hangs on its scroll_view, and the !! fails the test if there is none.
     */
    private fun formBinding(form: Activity) = DataBindingUtil.findBinding<ItemEditBinding>(form.findViewById(R.id.scroll_view))!!

    /** Opens the form from the list's add button and fills it; discountType is the spinner position. */
    private fun addProduct(list: Activity, name: String, price: String, discountType: Int = 0, discount: String = ""): Activity {
        list.findViewById<View>(R.id.float_btn_add).performClick()
        val form = Robolectric.buildActivity(ProductDetailsActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        formBinding(form).nameInput.setText(name)
        form.findViewById<TextInputLayout>(R.id.input_layout_price).editText!!.setText(price)
        (form.findViewById<LinearLayout>(R.id.layout_discount).getChildAt(0) as Spinner).setSelection(discountType)
        val discountInput = form.findViewById<TextInputLayout>(R.id.input_layout_discount).editText!!
        // the first type is no discount
        idleUntil("the discount input to follow the type") {
            // The type's effect on the discount input arrives through bindings, so text is set
            // only once the input's enabled state matches the type: enabled for any position but
            // 0.
            !formBinding(form).hasPendingBindings() && discountInput.isEnabled == (discountType != 0)
        }
        discountInput.setText(discount)
        // The form's sums are read only after the pending bindings are applied.
        idleUntil("the form's sums") { !formBinding(form).hasPendingBindings() }
        return form
    }

    @Test
    fun productsSavedThroughTheFormShowInTheList() {
        // A bare Activity stands as the caller, and the list is built from the intent that start
        // fires from it.
        val settings = Robolectric.buildActivity(Activity::class.java).setup().get()
        ProductListActivity.start(settings)
        val list = Robolectric.buildActivity(ProductListActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()

        // An empty name with price 2.5 must be refused, and the same open form is then named and
        // saved.
        val pen = addProduct(list, "", "2.5")
        shadowOf(pen).clickMenuItem(R.id.menu_save)
        assertFalse(pen.isFinishing)
        assertEquals("This field is required", formBinding(pen).nameLayout.error)
        formBinding(pen).nameInput.setText("Pen")
        shadowOf(pen).clickMenuItem(R.id.menu_save)
        idleUntil("the saved form to close") { pen.isFinishing }

        val ink = addProduct(list, "Ink", "200", 3, "10")
        // 200 less 10 percent, in the form's final price row
        val total = ink.findViewById<LinearLayout>(R.id.layout_final_price).getChildAt(1) as TextView
        assertEquals("180.00", total.text)
        shadowOf(ink).clickMenuItem(R.id.menu_save)
        idleUntil("the saved form to close") { ink.isFinishing }

        idleUntil("both products in the list") { rows(list).size == 2 }
        // The names are compared as a set because the list order is not asserted.
        assertEquals(setOf("Pen", "Ink"), rows(list).map { it.nameView.text.toString() }.toSet())
    }

    @Test
    fun pickerReturnsTheChosenQuantities() {
        val pen = Product(null, "p1", "Pen", 2.0, 0.0, null, true, null, 0, 0.0, 3, 0L, 0L)
        // The product is written on a worker thread, and the id that upsertProduct returns is set
        // on pen before pen is handed to the picker.
        thread { pen.id = ProductRepository(database).upsertProduct(pen) }.join()
        val invoice = Robolectric.buildActivity(Activity::class.java).setup().get()
        ProductListActivity.startForResult(invoice, true, arrayListOf(pen), 7)
        val picker = Robolectric.buildActivity(ProductListActivity::class.java,
            shadowOf(invoice).nextStartedActivityForResult.intent).setup().get()

        idleUntil("the product in the picker") { rows(picker).size == 1 }
        val row = rows(picker).single()
        // The row starts at 3. Two increments and one decrement leave 3 + 2 - 1 = 4, which the
        // done result must carry.
        assertEquals("3", row.quantityView.text)
        row.incrementButton.performClick()
        row.incrementButton.performClick()
        row.decrementButton.performClick()
        assertEquals("4", row.quantityView.text)
        shadowOf(picker).clickMenuItem(R.id.menu_done)

        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        val chosen = shadowOf(picker).resultIntent.getParcelableArrayListExtra<Product>("args_product_list")!!
        assertEquals(listOf("Pen" to 4), chosen.map { it.name to it.quantity })
    }

    @Test
    fun quantityChangedFromAnInvoiceAsksBeforeItIsDropped() {
        // The product already has an id and is opened the way an invoice opens it, through a host
        // Activity.
        val pen = Product(1L, "p1", "Pen", 2.0, 0.0, null, true, null, 0, 0.0, 2, 0L, 0L)
        val invoice = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Each call starts a fresh form for the same product and waits for its bindings.
        fun openForm(): Activity {
            ProductDetailsActivity.start(invoice, pen, true)
            val form = Robolectric.buildActivity(ProductDetailsActivity::class.java, shadowOf(invoice).nextStartedActivityForResult.intent).setup().get()
            idleUntil("the form's bindings") { !formBinding(form).hasPendingBindings() }
            return form
        }

        // Back on an untouched form finishes at once, with no dialog.
        val unchanged = openForm()
        unchanged.onBackPressed()
        assertTrue(unchanged.isFinishing)

        val form = openForm()
        // One increment changes the quantity, so back must ask first and leave the form open.
        formBinding(form).incrementImage.performClick()
        form.onBackPressed()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(form.isFinishing)
    }
}
