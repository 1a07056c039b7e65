/*
 * Drives the organization list, organization form and signature screens under Robolectric, against
 * the app's own database, which is closed after each test. Helpers open the list, optionally as a
 * picker. They build any activity another one launched by taking its next started intent. They
 * wait with idleUntil until bindingsApplied holds for the window or until some other condition is
 * met. The tests cover saving with extras and a logo across recreation, picking, deleting, keeping
 * edits on recreation, the discard prompt, an unreadable logo, a missing name, and a drawn
 * signature.
 */
package app.organization

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import app.mapper.OrganizationRepository
import app.model.ExtraItem
import app.model.Extras
import app.model.Organization
import com.github.gcacace.signaturepad.views.SignaturePad
import com.google.android.material.textfield.TextInputLayout
import com.zenladex.invoice.R
import com.zenladex.invoice.bindingsApplied
import com.zenladex.invoice.closeAppDatabase
import com.zenladex.invoice.database.AppDatabase
import com.zenladex.invoice.idleUntil
import com.zenladex.invoice.textsIn
import com.zenladex.invoice.activity.SignatureActivity
import com.zenladex.invoice.activity.organization.OrganizationDetailsActivity
import com.zenladex.invoice.activity.organization.OrganizationListActivity
import java.io.File
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class OrganizationScreensTest {

    private val app = RuntimeEnvironment.getApplication()

    // each test starts with a new database
    @After
    fun closeDatabase() = closeAppDatabase()

    private fun openList(picker: Boolean = false): OrganizationListActivity {
        // The picker flag travels as the "args_picker_enabled" extra. setup() takes the activity
        // through create, start and resume.
        val intent = Intent(app, OrganizationListActivity::class.java).putExtra("args_picker_enabled", picker)
        return Robolectric.buildActivity(OrganizationListActivity::class.java, intent).setup().get()
    }

    /**
     * Builds a form started with no extras.
     */
    private fun newForm() = Robolectric.buildActivity(OrganizationDetailsActivity::class.java).setup().get().also { waitForBindings(it) }

    private fun waitForBindings(activity: Activity) =
        idleUntil("the bindings of ${activity.localClassName}") { bindingsApplied(activity.window.decorView) }

    // builds the activity that `from` has started
    private fun <T : Activity> started(from: Activity, type: Class<T>): T {
        // nextStartedActivity takes the intent off the queue, so each launched activity can be
        // built from it only once.
        return Robolectric.buildActivity(type, shadowOf(from).nextStartedActivity).setup().get().also { waitForBindings(it) }
    }

    // the organization name comes just before the owner name
    private fun nameLayout(form: Activity) =
        (form.findViewById<View>(R.id.input_layout_name).parent as ViewGroup).getChildAt(1) as TextInputLayout

    private fun extraRows(form: Activity) = form.findViewById<ViewGroup>(R.id.layout_extras).let { rows ->
        (0 until rows.childCount).map { textsIn(rows.getChildAt(it)) }
    }

    private fun tapRow(list: Activity, name: String) {
        val recycler = list.findViewById<ViewGroup>(R.id.recycler_view)
        // Waits until the name appears, then clicks the first row, so the wanted organization has
        // to be first. The tests each seed one.
        idleUntil("$name in the list") { name in textsIn(recycler) }
        recycler.getChildAt(0).performClick()
    }

    private fun pickFromGallery(form: Activity, file: File) {
        form.findViewById<View>(R.id.layout_logo).performClick()
        // Clicks the dialog's second item, which starts the activity whose result is faked on the
        // next line.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        // Hands the form an OK result whose data is the file's uri, as if a picker had returned
        // it.
        shadowOf(form).receiveResult(shadowOf(form).nextStartedActivity, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    // an image view given no bitmap still holds an empty drawable
    private fun shows(activity: Activity, imageId: Int) = (activity.findViewById<ImageView>(imageId).drawable?.intrinsicWidth ?: 0) > 0

    @Test
    fun organizationWithFieldsAndLogoIsSavedAndReadBack() {
        val list = openList()
        list.findViewById<View>(R.id.float_btn_add).performClick()
        val controller = Robolectric.buildActivity(OrganizationDetailsActivity::class.java, shadowOf(list).nextStartedActivity).setup()
        var form = controller.get().also { waitForBindings(it) }
        nameLayout(form).editText!!.setText("Acme")
        // Adds two rows. Only the first is renamed below, so the second keeps its default label,
        // "New Field 2".
        repeat(2) { form.findViewById<View>(R.id.text_view_add_extra).performClick() }
        waitForBindings(form)
        val rows = form.findViewById<ViewGroup>(R.id.layout_extras)
        rows.getChildAt(0).findViewById<EditText>(R.id.edit_text_value).setText("DE123")
        rows.getChildAt(1).findViewById<EditText>(R.id.edit_text_value).setText("Mon-Fri")
        // Tapping a row's key area opens a dialog that renames its label, and the positive button
        // applies the new name.
        rows.getChildAt(0).findViewById<View>(R.id.layout_key_value).performClick()
        val edit = ShadowDialog.getLatestDialog() as AlertDialog
        edit.findViewById<EditText>(R.id.edit_text_field)!!.setText("VAT")
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        val logo = File(app.cacheDir, "logo.png")
        // Writes a real 40×20 PNG, so the faked pick points at a readable file.
        logo.outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        pickFromGallery(form, logo)
        idleUntil("the picked logo") { shows(form, R.id.image_view_logo) }
        // made again, as when the device turns, the form keeps the picked logo
        controller.recreate()
        form = controller.get().also { waitForBindings(it) }
        shadowOf(form).clickMenuItem(R.id.menu_save)
        // Saving closes the form asynchronously, so the test polls for isFinishing.
        idleUntil("the saved form to close") { form.isFinishing }

        tapRow(list, "Acme")
        val saved = started(list, OrganizationDetailsActivity::class.java)
        assertEquals("Acme", nameLayout(saved).editText!!.text.toString())
        // The expected rows are the renamed first row and the default-named second row, each with
        // its typed value.
        assertEquals(listOf(listOf("VAT", "DE123"), listOf("New Field 2", "Mon-Fri")), extraRows(saved))
        idleUntil("the saved logo") { shows(saved, R.id.image_view_logo) }
    }

    /**
     * Writes on another thread and joins it, so the organization is stored before the test
     * continues. It writes through the same database that the activities get from getDatabase.
     */
    private fun seedAcme(extras: Extras? = null) = thread {
        OrganizationRepository(AppDatabase.getDatabase(app))
            .upsertOrganization(Organization(null, "o1", "Acme", null, null, null, null, null, null, null, extras, 1, 0L, 0L))
    }.join()

    @Test
    fun pickerReturnsTheTappedOrganization() {
        seedAcme()
        val picker = openList(picker = true)
        tapRow(picker, "Acme")
        assertTrue(picker.isFinishing)
        // The picker finishes with the tapped organization returned under "args_organization".
        assertEquals("Acme", shadowOf(picker).resultIntent.getParcelableExtra<Organization>("args_organization")!!.organizationName)
    }

    @Test
    fun organizationIsDeletedAfterConfirmation() {
        seedAcme()
        val list = openList()
        tapRow(list, "Acme")
        val form = started(list, OrganizationDetailsActivity::class.java)
        shadowOf(form).clickMenuItem(R.id.menu_delete)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil("the form to close") { form.isFinishing }
        // With the only organization gone, the list shows its empty message.
        idleUntil("the empty list's message") { list.findViewById<View>(R.id.text_view_msg).visibility == View.VISIBLE }
    }

    @Test
    fun formKeepsItsEditsAndFieldsWhenMadeAgain() {
        val controller = Robolectric.buildActivity(OrganizationDetailsActivity::class.java).setup()
        waitForBindings(controller.get())
        nameLayout(controller.get()).editText!!.setText("Acme")
        controller.get().findViewById<View>(R.id.text_view_add_extra).performClick()
        waitForBindings(controller.get())
        controller.get().findViewById<EditText>(R.id.edit_text_value).setText("DE123")
        controller.recreate()
        waitForBindings(controller.get())
        assertEquals("Acme", nameLayout(controller.get()).editText!!.text.toString())
        // The added row comes back with its default label and the typed value.
        assertEquals(listOf(listOf("New Field 1", "DE123")), extraRows(controller.get()))
    }

    @Test
    fun editedFieldValueAsksBeforeItIsDropped() {
        seedAcme(Extras(arrayListOf(ExtraItem(null, "VAT", "DE123"))))
        val list = openList()
        tapRow(list, "Acme")
        val unchanged = started(list, OrganizationDetailsActivity::class.java)
        unchanged.onBackPressed()
        // An unchanged form closes at once, without a prompt.
        assertTrue(unchanged.isFinishing)

        tapRow(list, "Acme")
        val form = started(list, OrganizationDetailsActivity::class.java)
        // Changing the saved extra's value makes back show a dialog and keep the form open.
        form.findViewById<EditText>(R.id.edit_text_value).setText("DE999")
        form.onBackPressed()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(form.isFinishing)
    }

    @Test
    fun unreadablePickedLogoShowsAMessage() {
        // The permission is granted first, so that the failure comes from the missing file and it
        // shows the invalid-file toast.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val form = newForm()
        pickFromGallery(form, File(app.cacheDir, "missing.png"))
        assertEquals(app.getString(R.string.invalid_file_msg), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun organizationWithoutNameIsRefused() {
        val form = newForm()
        // Saving with an empty name keeps the form open and sets an error on the name field.
        shadowOf(form).clickMenuItem(R.id.menu_save)
        waitForBindings(form)
        assertFalse(form.isFinishing)
        assertEquals(app.getString(R.string.error_empty_string), nameLayout(form).error)
    }

    @Test
    fun drawnSignatureIsSavedAndShownOnTheForm() {
        val form = newForm()
        form.findViewById<View>(R.id.image_view_signature).performClick()
        // Peeking leaves the intent in the queue for started() to take. The request is kept so the
        // result can be delivered back against it.
        val request = shadowOf(form).peekNextStartedActivity()
        val signature = started(form, SignatureActivity::class.java)
        val pad = signature.findViewById<SignaturePad>(R.id.signature_pad)
        val time = SystemClock.uptimeMillis()
        // Draws one stroke from x = 10 to x = 150 with y = x / 2 and event times offset by x
        // milliseconds, so the pad is no longer empty.
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_MOVE to 120f, MotionEvent.ACTION_UP to 150f)
            .forEach { (action, x) -> pad.dispatchTouchEvent(MotionEvent.obtain(time, time + x.toLong(), action, x, x / 2, 0)) }
        assertFalse(pad.isEmpty)
        signature.findViewById<View>(R.id.btn_save).performClick()
        idleUntil("the signature screen to close") { signature.isFinishing }

        val result = shadowOf(signature).resultIntent
        // The result carries, under "signature_file_path", the path of a file that exists.
        assertTrue(File(result.getStringExtra("signature_file_path")!!).exists())
        // Delivers the signature screen's own result code and intent back to the form, which then
        // shows a drawable.
        shadowOf(form).receiveResult(request, shadowOf(signature).resultCode, result)
        assertNotNull(form.findViewById<ImageView>(R.id.image_view_signature).drawable)
    }
}
