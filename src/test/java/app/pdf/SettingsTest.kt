/*
 * Checks the settings tab of HomeActivity and the About screen under Robolectric. openSettings
 * builds a new activity, taps the settings tab and waits for SettingsFragment, returning both the
 * activity and the fragment's view. The first test picks a currency and a date format, waits until
 * SharedPref holds them, opens a second activity to see them restored, then checks that
 * BindingAdapters formats with them; the other tests tap rows and read the next started intent.
 */
package app.pdf

import android.content.Intent
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import app.adapter.DateFormatAdapter
import app.invoice.managers.BindingAdapters
import app.invoice.managers.CurrencyHolder
import app.invoice.managers.SharedPref
import com.zenladex.invoice.R
import com.zenladex.invoice.idleUntil
import com.zenladex.invoice.viewsIn
import com.zenladex.invoice.activity.AboutUsActivity
import com.zenladex.invoice.activity.HomeActivity
import com.zenladex.invoice.activity.customer.CustomerListActivity
import com.zenladex.invoice.activity.organization.OrganizationListActivity
import com.zenladex.invoice.activity.product.ProductListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.GregorianCalendar

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /**
     * Returns the first TextView, depth first, whose text matches exactly, or null when none does,
     * so callers can assert on the result.
     */
    private fun viewWithText(root: View, text: String) = viewsIn<TextView>(root).firstOrNull { it.text.toString() == text }

    /**
     * Climbs from a text view to its first clickable ancestor, which is the view that owns the
     * row's click.
     */
    private fun clickableParent(view: View): View = if (view.isClickable) view else clickableParent(view.parent as View)

    /** Opens the settings tab of a new HomeActivity. */
    private fun openSettings(): Pair<HomeActivity, View> {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.navigation_settings).performClick()
        idleUntil("the settings page") { activity.supportFragmentManager.fragments.any { it is SettingsFragment } }
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single().requireView()
    }

    @Test
    fun chosenCurrencyAndDateFormatStayWhenThePageOpensAgainAndFormatAmountsAndDates() {
        var page = openSettings().second
        val currencies = page.findViewById<Spinner>(R.id.spinner_currency)
        val yen = (0 until currencies.count).first { (currencies.getItemAtPosition(it) as CurrencyHolder).currencyCode == "JPY" }
        currencies.setSelection(yen)
        // Position 4 is the entry that the wait below expects to be stored as yyyy-MM-dd.
        page.findViewById<Spinner>(R.id.spinner_date_format).setSelection(4)
        // The spinner selections reach SharedPref only as the looper runs, so the test waits for
        // both before reopening the page.
        idleUntil("the choices to be stored") {
            SharedPref.loadCurrency(page.context).currencyCode == "JPY" && SharedPref.getDateFormat(page.context) == "yyyy-MM-dd"
        }

        // A new activity and fragment must take both choices back from SharedPref.
        page = openSettings().second
        val currency = page.findViewById<Spinner>(R.id.spinner_currency).selectedItem as CurrencyHolder
        assertEquals("JPY", currency.currencyCode)
        val format = page.findViewById<Spinner>(R.id.spinner_date_format).selectedItem as DateFormatAdapter.DateFormat
        assertEquals("yyyy-MM-dd", format.format)
        val text = TextView(page.context)
        BindingAdapters.setCurrencyWithSymbol(text, 1234.5)
        // Amounts keep two decimals after the currency and a space, even for yen.
        assertEquals("${currency.currency} 1234.50", text.text.toString())
        // GregorianCalendar counts months from 0, so month 0 here is January.
        BindingAdapters.setDateTime(text, GregorianCalendar(2024, 0, 31).timeInMillis)
        assertEquals("2024-01-31", text.text.toString())
    }

    @Test
    fun eachRowStartsItsScreen() {
        val (activity, page) = openSettings()
        listOf(R.id.layout_organization to OrganizationListActivity::class.java, R.id.layout_customer to CustomerListActivity::class.java,
            R.id.layout_product to ProductListActivity::class.java, R.id.layout_about_us to AboutUsActivity::class.java)
            .forEach { (row, screen) ->
                page.findViewById<View>(row).performClick()
                // Each click queues one started intent, taken in turn so that each row is paired
                // with its own screen.
                assertEquals(screen.name, shadowOf(activity).nextStartedActivity.component!!.className)
            }
    }

    @Test
    fun aboutShowsItsItemsAndTheEmailItemWritesToContact() {
        val activity = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        val root = activity.window.decorView
        val items = listOf("Version 1.7", "Connect with us", activity.getString(R.string.about_play_store),
            activity.getString(R.string.about_us_content))
        items.forEach { assertNotNull(it, viewWithText(root, it)) }
        clickableParent(viewWithText(root, activity.getString(R.string.about_contact_us))!!).performClick()
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
    }
}
