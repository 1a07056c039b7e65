package com.zenladex.invoice.activity.customer

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import app.model.Customer
import com.google.android.material.textfield.TextInputLayout
import com.zenladex.invoice.R
import com.zenladex.invoice.database.AppDatabase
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

    @After
    fun closeDatabase() {
        // each test starts on an empty database
        val instance = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (instance.get(null) as AppDatabase?)?.close()
        instance.set(null, null)
    }

    @Test
    fun customersAddedThroughTheFormAreListedAndSearched() {
        val list = Robolectric.buildActivity(CustomerListActivity::class.java).setup()
        addCustomer(list.get(), "Ann Lee", "ann@example.com")
        addCustomer(list.get(), "Bob Stone", "bob@example.com")
        list.pause().resume()
        assertEquals(listOf("Ann Lee", "Bob Stone"), rowNames(list.get()).sorted())

        val search = list.get().window.decorView.findViewById<View>(R.id.action_search)
        search.performClick()
        idle()
        findView(list.get().window.decorView, SearchView::class.java)!!.setQuery("Bob", true)
        assertEquals(listOf("Bob Stone"), rowNames(list.get()))
    }

    @Test
    fun emptyNameIsRefusedAndBackAsksToDiscard() {
        val details = Robolectric.buildActivity(CustomerDetailsActivity::class.java).setup()
        type(details.get(), "email", "nobody@example.com")
        shadowOf(details.get()).clickMenuItem(R.id.menu_save)
        idle()
        val nameLayout = findView(details.get().window.decorView, TextInputLayout::class.java)!!
        assertEquals("This field is required", nameLayout.error)
        assertFalse(details.get().isFinishing)

        details.get().onBackPressed()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(details.get().isFinishing)
        val list = Robolectric.buildActivity(CustomerListActivity::class.java).setup()
        assertTrue(rowNames(list.get()).isEmpty())
    }

    @Test
    fun editedCustomerShowsItsNewNameInTheList() {
        val list = Robolectric.buildActivity(CustomerListActivity::class.java).setup()
        addCustomer(list.get(), "Ann Lee", "ann@example.com")
        list.pause().resume()
        rows(list.get())[0].performClick()
        val details = openStarted(list.get())
        type(details.get(), "name", "Ann Lee-Park")
        save(details)
        list.pause().resume()
        assertEquals(listOf("Ann Lee-Park"), rowNames(list.get()))
    }

    @Test
    fun pickerReturnsThePickedCustomer() {
        val list = Robolectric.buildActivity(CustomerListActivity::class.java).setup()
        addCustomer(list.get(), "Ann Lee", "ann@example.com")
        val picker = Robolectric.buildActivity(CustomerListActivity::class.java,
            Intent().putExtra("args_picker_enabled", true)).setup()
        rows(picker.get())[0].performClick()
        assertTrue(picker.get().isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(picker.get()).resultCode)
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

    private fun openStarted(from: Activity): ActivityController<CustomerDetailsActivity> {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(CustomerDetailsActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(CustomerDetailsActivity::class.java, intent).setup()
    }

    private fun save(details: ActivityController<CustomerDetailsActivity>) {
        shadowOf(details.get()).clickMenuItem(R.id.menu_save)
        waitFor { details.get().isFinishing }
    }

    // fills the input whose field layout has the given hint
    private fun type(activity: Activity, hint: String, text: String) {
        val layouts = ArrayList<TextInputLayout>()
        collect(activity.window.decorView, TextInputLayout::class.java, layouts)
        layouts.first { it.hint.toString().equals(hint, true) }.editText!!.setText(text)
    }

    private fun rows(list: Activity): List<View> {
        val recycler = list.findViewById<RecyclerView>(R.id.recycler_view)
        // the queries run on Room's background threads and post their results to the main thread
        repeat(30) { idle(); Thread.sleep(10) }
        waitFor { recycler.visibility == View.VISIBLE || list.findViewById<View>(R.id.text_view_msg).visibility == View.VISIBLE }
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1000, 4000)
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
    }

    private fun rowNames(list: Activity) = rows(list).map { row ->
        val texts = ArrayList<TextView>()
        collect(row, TextView::class.java, texts)
        texts.first { it.text.isNotEmpty() }.text.toString()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not met")
    }

    private fun <V : View> findView(root: View, type: Class<V>): V? {
        val found = ArrayList<V>()
        collect(root, type, found)
        return found.firstOrNull()
    }

    private fun <V : View> collect(view: View, type: Class<V>, into: MutableList<V>) {
        if (type.isInstance(view)) into.add(type.cast(view)!!)
        if (view is android.view.ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it), type, into) }
    }
}
