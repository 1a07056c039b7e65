/*
 * Drives the files tab of HomeActivity and the PDF preview under Robolectric, against real PDFs
 * that iText writes into the invoice folder before each test. writeTwoPdfs makes a two-page file
 * stamped now and a one-page file stamped a day earlier, so the row order, row indexes and page
 * counts the tests check all follow from those two files. The preview tests replace the platform
 * PDF engine with ShadowPdfProcessor, whose static latch and flag let a test hold back the opening
 * of a PDF and see when it was destroyed.
 */
package app.pdf

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.LoadParams
import android.graphics.pdf.RenderParams
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.viewpager.widget.ViewPager
import app.invoice.managers.PdfManager
import com.itextpdf.text.Document
import com.itextpdf.text.Paragraph
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.PdfWriter
import com.zenladex.invoice.R
import com.zenladex.invoice.idleUntil
import com.zenladex.invoice.rowsOf
import com.zenladex.invoice.textsIn
import com.zenladex.invoice.activity.HomeActivity
import com.zenladex.invoice.activity.PdfRenderActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FilesTest {

    /**
     * Every file the tests write, delete or expect lives here; the delete test expects it to hold
     * only the two files written before each test.
     */
    private val folder = PdfManager.getInvoiceDirectory(RuntimeEnvironment.getApplication())

    @Before
    fun writeTwoPdfs() {
        // FileProvider keeps the first test's folder, and each test has its own
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        // The newer stamp puts INV-new.pdf in row 0 and INV-old.pdf in row 1, the indexes the
        // other tests click.
        pdf("INV-new.pdf", 2).setLastModified(System.currentTimeMillis())
        pdf("INV-old.pdf", 1).setLastModified(System.currentTimeMillis() - 86_400_000)
    }

    /**
     * Writes [pages] pages, each holding the line "page n"; the file is complete only once
     * document.close() has run.
     */
    private fun pdf(name: String, pages: Int): File {
        val file = File(folder, name)
        val document = Document()
        PdfWriter.getInstance(document, FileOutputStream(file))
        document.open()
        repeat(pages) { document.newPage(); document.add(Paragraph("page ${it + 1}")) }
        document.close()
        return file
    }

    /**
     * Builds a new HomeActivity, taps the files tab and runs the main looper until a
     * FileListFragment is attached.
     */
    private fun filesPage(): HomeActivity {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.navigation_files).performClick()
        idleUntil("the files page") { activity.supportFragmentManager.fragments.any { it is FileListFragment } }
        return activity
    }

    private fun rows(activity: HomeActivity): List<View> {
        val list = activity.supportFragmentManager.fragments.filterIsInstance<FileListFragment>().single()
        return rowsOf(list.requireView().findViewById(R.id.recycler_view))
    }

    // the row's only text is the file name
    private fun name(row: View) = textsIn(row).single()

    @Test
    fun listsTheInvoicePdfsNewestFirst() {
        assertEquals(listOf("INV-new.pdf", "INV-old.pdf"), rows(filesPage()).map { name(it) })
    }

    @Test
    fun deleteRemovesTheFileAfterConfirming() {
        val activity = filesPage()
        // Row 1 is INV-old.pdf; this click only opens the confirm dialog, so the file stays until
        // the positive button is pressed.
        rows(activity)[1].findViewById<View>(R.id.image_view_delete).performClick()
        idleUntil("the delete dialog") { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Polls, since the delete may complete on a later looper pass than the click.
        idleUntil("the confirmed delete") { !File(folder, "INV-old.pdf").exists() }
        assertEquals(listOf("INV-new.pdf"), folder.list()!!.toList())
        assertEquals(listOf("INV-new.pdf"), rows(activity).map { name(it) })
    }

    @Test
    fun shareSendsTheFileThroughAChooser() {
        val activity = filesPage()
        rows(activity)[0].findViewById<View>(R.id.image_view_share).performClick()
        // The share tap queues one started intent: a chooser that wraps the ACTION_SEND intent
        // checked below.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(Uri.parse("content://com.zenladex.invoice.fileprovider/invoices/INV-new.pdf"),
            send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }

    @Test
    @Config(shadows = [ShadowPdfProcessor::class])
    fun previewShowsEachPageOfThePdf() {
        val home = filesPage()
        rows(home)[0].performClick()
        // Robolectric only records the started intent, so the test builds PdfRenderActivity from
        // it itself.
        val preview = Robolectric.buildActivity(PdfRenderActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val pager = preview.findViewById<ViewPager>(R.id.view_pager)
        idleUntil("the preview's pages") { pager.adapter != null }
        assertEquals("INV-new.pdf", preview.supportActionBar!!.title)
        assertEquals(2, pager.adapter!!.count)
        // the ad shows first, and closing it shares the file
        shadowOf(preview).clickMenuItem(R.id.menu_share)
        val chooser = shadowOf(preview).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
    }

    @Test
    @Config(shadows = [ShadowPdfProcessor::class])
    fun leavingThePreviewWhileItRendersLeavesTheAppRunning() {
        val crashes = ArrayList<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Any exception that reaches the default handler lands in crashes; finally puts the
        // earlier handler back for later tests.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            // A one-count latch blocks create until countDown, so the activity is destroyed while
            // its PDF is still opening; closed is static and is reset before the wait below reads
            // it.
            ShadowPdfProcessor.opening = CountDownLatch(1)
            ShadowPdfProcessor.closed = false
            val preview = Robolectric.buildActivity(PdfRenderActivity::class.java, Intent()
                .putExtra("args_file_path", File(folder, "INV-new.pdf").path)).setup()
            preview.pause().stop().destroy()
            // The opening then goes on after the activity is gone, and ends when the engine is
            // destroyed.
            ShadowPdfProcessor.opening.countDown()
            idleUntil("the rendering to end") { ShadowPdfProcessor.closed }
            // the main thread takes up what the rendering hands back
            repeat(10) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
            assertEquals(emptyList<Throwable>(), crashes)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }

    @Test
    fun previewOfAMissingFileShowsAMessage() {
        val home = filesPage()
        // The list already holds the row, so row 0 still names INV-new.pdf although its file is
        // gone when the preview opens it.
        File(folder, "INV-new.pdf").delete()
        rows(home)[0].performClick()
        val preview = Robolectric.buildActivity(PdfRenderActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        idleUntil("a toast") { ShadowToast.getLatestToast() != null }
        assertEquals(preview.getString(R.string.invalid_file_msg), ShadowToast.getTextOfLatestToast())
    }
}

/** Robolectric has no PDF engine: the page count and sizes come from iText, and pages stay blank. */
@Implements(className = "android.graphics.pdf.PdfProcessor", isInAndroidSdk = false)
class ShadowPdfProcessor {
    private lateinit var reader: PdfReader

    companion object {
        // a test holds the opening of the PDF back until it counts this down
        var opening = CountDownLatch(0)
        /**
         * Volatile because the engine may be destroyed on a different thread from the one polling
         * the flag.
         */
        @Volatile var closed = false
    }

    @Implementation
    fun create(input: ParcelFileDescriptor, params: LoadParams?) {
        // Returns at once while the latch is at zero, so only a test that sets a one-count latch
        // holds the opening back.
        opening.await()
        reader = PdfReader(FileInputStream(input.fileDescriptor))
    }

    @Implementation
    fun getNumPages() = reader.numberOfPages

    @Implementation
    fun getPageWidth(index: Int) = reader.getPageSize(index + 1).width.toInt()

    @Implementation
    fun getPageHeight(index: Int) = reader.getPageSize(index + 1).height.toInt()

    @Implementation
    fun retainPage(index: Int) {}

    @Implementation
    fun releasePage(index: Int) {}

    @Implementation
    fun renderPage(index: Int, bitmap: Bitmap, clip: Rect?, transform: Matrix?, params: RenderParams, hideAnnotations: Boolean) {}

    @Implementation
    fun ensurePdfDestroyed() {
        closed = true
    }
}
