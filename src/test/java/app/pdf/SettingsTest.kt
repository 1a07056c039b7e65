package app.pdf

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zenladex.invoice.R
import com.zenladex.invoice.activity.AboutUsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    private fun viewWithText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewWithText(view.getChildAt(it), text) }
        else -> null
    }

    private fun clickableParent(view: View): View = if (view.isClickable) view else clickableParent(view.parent as View)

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
