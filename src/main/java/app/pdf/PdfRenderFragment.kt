/*
 * Shows a PDF file as a swipeable row of page images. The path travels from the fragment arguments
 * into pdfFilePath in onCreate. onViewCreated then launches a main-thread coroutine that hides the
 * pager, shows a spinner and awaits generateBitmap, which renders pages into bitmaps on the IO
 * dispatcher. The resulting array feeds PdfViewpagerAdapter, which inflates one zoomable image
 * view per page, and a dots indicator is bound to the pager. If the file as a whole cannot be
 * opened, a toast replaces the pager.
 */
package app.pdf

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.databinding.ResourceIds
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.zenladex.invoice.R
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PdfRenderFragment : Fragment() {

    /**
     * Filled in onCreate from the arguments, and stays null when no path was passed.
     */
    var pdfFilePath: String? = null

    companion object {

        /**
         * Stores the path under "args_file_path", the exact key onCreate reads back, so the two
         * strings must match.
         */
        fun newInstance(filePath: String?): PdfRenderFragment {
            val fragment = PdfRenderFragment()
            val args = Bundle()
            args.putString("args_file_path", filePath)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return inflater.inflate(R.layout.pdf_render_fragment, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        pdfFilePath = arguments?.getString("args_file_path")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Copied into a val so the coroutine works with one fixed path.
        val filePath = pdfFilePath
        // The view may be gone when this coroutine resumes after rendering; it then stops.
        GlobalScope.launch(Dispatchers.Main) {

            val viewPager = requireView().findViewById<ViewPager>(ResourceIds.view_pager)
            // Kept invisible until the adapter is set, so an empty pager never shows behind the
            // spinner.
            viewPager.visibility = View.INVISIBLE
            val progressBar = requireView().findViewById<ProgressBar>(ResourceIds.progress_circular)
            progressBar.visibility = View.VISIBLE

            // Any exception from opening or parsing the file becomes null, which selects the toast
            // branch below.
            val listDrawable = try {
                generateBitmap(filePath)
            } catch (e: Exception) {
                // a missing or unreadable file
                null
            }
            if (this@PdfRenderFragment.view == null) return@launch
            if (listDrawable == null) {
                progressBar.visibility = View.INVISIBLE
                Toast.makeText(context, R.string.invalid_file_msg, Toast.LENGTH_LONG).show()
                return@launch
            }
            // The array is passed as is, so pages that failed to render keep null slots and appear
            // blank.
            viewPager.adapter = PdfViewpagerAdapter(listDrawable, context!!)

            val wormDotsIndicator = requireView().findViewById<WormDotsIndicator>(ResourceIds.worm_dots_indicator)
            wormDotsIndicator.setViewPager(viewPager)

            viewPager.visibility = View.VISIBLE
            progressBar.visibility = View.INVISIBLE
        }
    }

    /**
     * Returns an array whose length equals the document's page count; zero pages gives an empty
     * array. A page that throws while rendering is logged and leaves a null slot. Exceptions from
     * opening the file or constructing the renderer propagate to the caller.
     */
    private suspend fun generateBitmap(filePath: String?): Array<Bitmap?> {
        return withContext(Dispatchers.IO) {
            val fileDescriptor = ParcelFileDescriptor.open(File(filePath), ParcelFileDescriptor.MODE_READ_ONLY)
            val pdfRenderer = PdfRenderer(fileDescriptor)
            val listBitmap = arrayOfNulls<Bitmap>(pdfRenderer.pageCount)

            for (i in 0 until pdfRenderer.pageCount) {
                var page: PdfRenderer.Page? = null
                try {
                    page = pdfRenderer.openPage(i)
                    val bitmap = Bitmap.createBitmap(
                        page.width, page.height, Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(bitmap)
                    // Rendering draws only page content, so the white fill gives transparent areas
                    // a paper background.
                    canvas.drawColor(Color.WHITE)
                    canvas.drawBitmap(bitmap, 0f, 0f, null)
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    listBitmap[i] = bitmap
                    // PdfRenderer allows only one open page at a time, so each page must be closed
                    // before the next openPage call.
                    page.close()
                } catch (e: Exception) {
                    // Closing here also keeps the loop going, letting later pages open after a
                    // failed one.
                    page?.close()
                    e.printStackTrace()
                }
            }

            pdfRenderer.close()
            listBitmap
        }
    }

    class PdfViewpagerAdapter(private val list: Array<Bitmap?>, private val context: Context) : PagerAdapter() {
        private val layoutInflater: LayoutInflater
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Inflated without a parent and added to the container by hand, matching removeView in
            // destroyItem.
            val view = layoutInflater.inflate(R.layout.item_image_zoom, null)
            val imageView = view.findViewById<SubsamplingScaleImageView>(R.id.image_view)
            // A null bitmap skips setImage, so that page shows an empty view.
            list[position]?.let { imageView.setImage(ImageSource.bitmap(it)) }
            container.addView(view)
            return view
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // instantiateItem returns the view itself as the page key, so identity comparison is
            // enough.
            return obj === view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun getCount(): Int {
            return list.size
        }

        init {
            layoutInflater = LayoutInflater.from(context)
        }
    }
}
