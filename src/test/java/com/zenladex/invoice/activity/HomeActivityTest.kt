/*
 * Exercises HomeActivity under Robolectric against the app's Room database, which saveInvoices
 * refills before each test with two invoices. The first is from now, with a total of 100, 40 paid,
 * and 2 Pen and 5 Ink sold. The second is 60 days old, with a total of 50, nothing paid, and 10
 * Pen sold. start opens the activity from the package's launch intent after checking that it
 * resolves to HomeActivity. The tests then read the home report, the pager and bottom tabs, and
 * the rate prompt, polling the main looper while the report loads in the background.
 */
package com.zenladex.invoice.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import androidx.viewpager.widget.ViewPager
import app.mapper.InvoiceRepository
import app.model.AdditionalCharge
import app.model.Invoice
import app.models.Product
import app.pdf.HomeFragment
import app.util.DialogUtils
import com.codemybrainsout.ratingdialog.RatingDialog
import com.crashlytics.android.Crashlytics
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenladex.invoice.R
import com.zenladex.invoice.idleUntil
import com.zenladex.invoice.database.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeActivityTest {

    private val day = 24 * 60 * 60 * 1000L

    @Before
    fun saveInvoices() {
        val database = AppDatabase.getDatabase(RuntimeEnvironment.getApplication())
        val repository = InvoiceRepository(database)
        // Each product costs 1.0 and carries its sold count; the one payment holds [paid], and the
        // date lies [daysAgo] days back.
        fun invoice(daysAgo: Int, total: Double, paid: Double, vararg sold: Pair<String, Int>) = Invoice(
            null, "i$daysAgo", null, null,
            ArrayList(sold.map { Product(null, it.first, it.first, 1.0, 0.0, null, false, null, 0, 0.0, it.second, 0L, 0L) }),
            "INV-$daysAgo", null, null, 0.0, null, 0.0, null, arrayListOf(AdditionalCharge(1, paid, "cash")),
            total, System.currentTimeMillis() - daysAgo * day, 0L, 0L, 0L)
        // Room refuses the main thread
        thread {
            // Clearing first keeps rows from earlier tests out of the totals checked below.
            database.clearAllTables()
            repository.upsertInvoice(invoice(0, 100.0, 40.0, "Pen" to 2, "Ink" to 5))
            repository.upsertInvoice(invoice(60, 50.0, 0.0, "Pen" to 10))
        }.join()
    }

    private fun start(): HomeActivity {
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        // Confirms that the manifest's launcher entry is HomeActivity, not only that the class can
        // be built.
        assertEquals(HomeActivity::class.java.name, launch.component!!.className)
        return Robolectric.buildActivity(HomeActivity::class.java, launch).setup().get()
    }

    @Test
    fun startsOnTheHomeReportWithFourPagesInStepWithTheTabs() {
        val activity = start()
        val home = activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // Only today's invoice falls within the last 7 days, so earned ends in 100.00.
        idleUntil("the last 7 days' sales") { home.binding.earnedText.text.endsWith("100.00") }
        val window = activity.window.decorView
        // Native graphics mode lets the window draw real pixels into this bitmap, which is saved
        // as a PNG under target so it can be looked at by hand.
        val image = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(image))
        val png = File("target/home.png")
        png.outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("HomeActivity's window: " + png.absolutePath)
        assertTrue(png.length() > 0)

        val pager = activity.findViewById<ViewPager>(R.id.view_pager)
        val tabs = activity.findViewById<BottomNavigationView>(R.id.navigation)
        assertEquals(4, pager.adapter!!.count)
        assertEquals(0, pager.currentItem)
        tabs.findViewById<View>(R.id.navigation_files).performClick()
        // Tab and pager stay in step in both directions: the files tab moves the pager to page 2,
        // and moving the pager to page 3 selects the settings tab.
        assertEquals(2, pager.currentItem)
        pager.currentItem = 3
        assertEquals(R.id.navigation_settings, tabs.selectedItemId)
    }

    @Test
    fun reportFollowsItsPeriodsAndTheButtonOpensTheInvoiceEditor() {
        val activity = start()
        val home = activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        val binding = home.binding
        fun top() = home.topItemAdapter.listData.map { it.productName to it.soldCount }
        idleUntil("the last 7 days' report") { binding.earnedText.text.endsWith("100.00") && top().isNotEmpty() }
        // Of today's 100, 40 was paid, which leaves 60 pending.
        assertTrue(binding.receivedText.text.endsWith("40.00"))
        assertTrue(binding.pendingText.text.endsWith("60.00"))
        assertEquals(listOf("Ink" to 5, "Pen" to 2), top())

        // Position 2 is the period that the wait names as the last 90 days, so both invoices
        // count: earned becomes 150 and pending 60 + 50 = 110, while the top products keep their
        // own 7-day period.
        binding.revenueSpinner.setSelection(2)
        idleUntil("the last 90 days' sales") { binding.earnedText.text.endsWith("150.00") }
        assertTrue(binding.pendingText.text.endsWith("110.00"))
        assertEquals(listOf("Ink" to 5, "Pen" to 2), top())
        binding.topItemSpinner.setSelection(2)
        // Once the top-products period is widened too, Pen sums to 2 + 10 = 12 and moves ahead of
        // Ink's 5.
        idleUntil("the last 90 days' top products") { top().firstOrNull()?.first == "Pen" }
        assertEquals(listOf("Pen" to 12, "Ink" to 5), top())

        activity.findViewById<View>(R.id.btn_generate_invoice).performClick()
        val started: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(InvoiceDetailsActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun theSeventhRatePromptShowsAndALowRatingSendsItsFeedbackToCrashReports() {
        val activity = start()
        // Five calls show no dialog, and the call after them does.
        repeat(5) { DialogUtils.rateUsDialog(activity) }
        assertTrue(ShadowDialog.getLatestDialog() == null)
        DialogUtils.rateUsDialog(activity)
        val dialog = ShadowDialog.getLatestDialog() as RatingDialog
        dialog.findViewById<RatingBar>(R.id.dialog_rating_rating_bar)!!.rating = 1f
        dialog.findViewById<EditText>(R.id.dialog_rating_feedback)!!.setText("too slow")
        dialog.findViewById<View>(R.id.dialog_rating_button_feedback_submit)!!.performClick()
        // The one-star feedback is checked as the tail of the message of the last exception in
        // Crashlytics.exceptions.
        assertTrue(Crashlytics.exceptions.last().message!!.endsWith("too slow"))
    }
}
