/*
 * Drives the customer list and details screens under Robolectric against the app's database,
 * building each activity from a controller. Customers are added and edited through the details
 * form: fields are found by their TextInputLayout hint, saved through the menu, and the list is
 * paused and resumed before the test waits for the new rows. A details screen is rebuilt from the
 * intent the list fired, because Robolectric only records started activities. The picker test
 * reads the result the list sets when it is started with the picker extra.
 */
package com.zenladex.invoice.activity.customer

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.SearchView
import app.model.Customer
import com.google.android.material.textfield.TextInputLayout
import com.zenladex.invoice.R
import com.zenladex.invoice.bindingsApplied
import com.zenladex.invoice.closeAppDatabase
import com.zenladex.invoice.idleUntil
import com.zenladex.invoice.rowsOf
import com.zenladex.invoice.textsIn
import com.zenladex.invoice.viewsIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CustomerScreensTest {

    // each test starts on an empty database
    @After
    fun closeDatabase() = closeAppDatabase()

    /**
     * Adds two customers, then filters through the search action, where the query "Bob" must leave
     * only Bob Stone.
     */
    @Test
    fun customersAddedThroughTheFormAreListedAndSearched() {
        val list = Robolectric.buildActivity(CustomerListActivity::class.java).setup()
        addCustomer(list.get(), "Ann Lee", "ann@example.com")
        addCustomer(list.get(), "Bob Stone", "bob@example.com")
        list.pause().resume()
        idleUntil("both customers in the list") { rows(list.get()).size == 2 }
        // The names are sorted because this test does not check the list's order.
        assertEquals(listOf("Ann Lee", "Bob Stone"), rowNames(list.get()).sorted())

        // The SearchView exists only after the action is clicked, so the test waits for one to
        // show up among the window's views before submitting a query.
        val search = list.get().window.decorView.findViewById<View>(R.id.action_search)
        search.performClick()
        idleUntil("the search field") { viewsIn<SearchView>(list.get().window.decorView).isNotEmpty() }
        viewsIn<SearchView>(list.get().window.decorView).first().setQuery("Bob", true)
        assertEquals(listOf("Bob Stone"), rowNames(list.get()))
    }

    /**
     * Saving with only an email filled must keep the form open and put the required error on the
     * name layout. Back on that edited form must then show a dialog instead of finishing.
     */
    @Test
    fun emptyNameIsRefusedAndBackAsksToDiscard() {
        val details = Robolectric.buildActivity(CustomerDetailsActivity::class.java).setup()
        type(details.get(), "email", "nobody@example.com")
        shadowOf(details.get()).clickMenuItem(R.id.menu_save)
        idleUntil("the form's bindings") { bindingsApplied(details.get().window.decorView) }
        // first() relies on the name layout being the first TextInputLayout in the view tree.
        val nameLayout = viewsIn<TextInputLayout>(details.get().window.decorView).first()
        assertEquals("This field is required", nameLayout.error)
        assertFalse(details.get().isFinishing)

        details.get().onBackPressed()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(details.get().isFinishing)
        // A fresh list shows no row, so the refused save stored nothing.
        val list = Robolectric.buildActivity(CustomerListActivity::class.java).setup()
        assertTrue(rowNames(list.get()).isEmpty())
    }

    @Test
    fun editedCustomerShowsItsNewNameInTheList() {
        val list = Robolectric.buildActivity(CustomerListActivity::class.java).setup()
        addCustomer(list.get(), "Ann Lee", "ann@example.com")
        list.pause().resume()
        idleUntil("the customer in the list") { rows(list.get()).isNotEmpty() }
        // Clicking the row starts the details screen for that customer, and openStarted rebuilds
        // it from that intent.
        rows(list.get())[0].performClick()
        val details = openStarted(list.get())
        type(details.get(), "name", "Ann Lee-Park")
        save(details)
        list.pause().resume()
        idleUntil("the new name in the list") { "Ann Lee-Park" in rowNames(list.get()) }
        // Exactly one row, so the edit did not add a second customer.
        assertEquals(listOf("Ann Lee-Park"), rowNames(list.get()))
    }

    @Test
    fun pickerReturnsThePickedCustomer() {
        val list = Robolectric.buildActivity(CustomerListActivity::class.java).setup()
        addCustomer(list.get(), "Ann Lee", "ann@example.com")
        // A second list whose row click finishes with a result instead of opening the details
        // screen.
        val picker = Robolectric.buildActivity(CustomerListActivity::class.java,
            Intent().putExtra("args_picker_enabled", true)).setup()
        rows(picker.get())[0].performClick()
        assertTrue(picker.get().isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(picker.get()).resultCode)
        // The picked Customer comes back as a Parcelable under args_customer, and its email
        // identifies it as the one added above.
        val customer = shadowOf(picker.get()).resultIntent.getParcelableExtra<Customer>("args_customer")
        assertEquals("ann@example.com", customer!!.email)
    }

    private fun addCustomer(list: Activity, name: String, email: String) {
        list.findViewById<View>(R.id.float_btn_add).performClick()
        val details = openStarted(list)
        type(details.get(), "name", name)
        type(details.get(), "email", email)
        save(details)
    }

    /**
     * Takes the next intent the activity started, checks that it targets CustomerDetailsActivity,
     * and builds that screen with the same intent so its extras arrive. nextStartedActivity
     * removes the intent it returns, so each start is read once.
     */
    private fun openStarted(from: Activity): ActivityController<CustomerDetailsActivity> {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(CustomerDetailsActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(CustomerDetailsActivity::class.java, intent).setup()
    }

    /**
     * Waits for the form to be finishing, because the save may not close it within the click. A
     * refused save never meets the wait.
     */
    private fun save(details: ActivityController<CustomerDetailsActivity>) {
        shadowOf(details.get()).clickMenuItem(R.id.menu_save)
        idleUntil("the saved form to close") { details.get().isFinishing }
    }

    // fills the input whose field layout has the given hint
    private fun type(activity: Activity, hint: String, text: String) =
        viewsIn<TextInputLayout>(activity.window.decorView).first { it.hint.toString().equals(hint, true) }.editText!!.setText(text)

    // the rows once the list has its query's answer: the list or the message shows
    private fun rows(list: Activity): List<View> {
        // When either the recycler or text_view_msg becomes visible, the query has answered, and
        // the message covers the empty case.
        val recycler = list.findViewById<View>(R.id.recycler_view)
        idleUntil("the customer query's answer") {
            recycler.visibility == View.VISIBLE || list.findViewById<View>(R.id.text_view_msg).visibility == View.VISIBLE
        }
        return rowsOf(list.findViewById(R.id.recycler_view))
    }

    /**
     * Each row's name is its first non-empty text, and first throws if a row has none.
     */
    private fun rowNames(list: Activity) = rows(list).map { row -> textsIn(row).first { it.isNotEmpty() } }
}
