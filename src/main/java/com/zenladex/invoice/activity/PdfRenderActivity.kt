/*
 * Shows a PDF file in a PdfRenderFragment and offers share and open-in-another-app actions from
 * the menu, with an interstitial ad shown first when one has loaded. The path arrives as an intent
 * extra set by launch and is kept across recreation in onSaveInstanceState. It drives the
 * fragment, the action bar title and both menu actions. A menu choice sets isShare before the ad
 * is shown, so the ad's listener can act on that choice after the ad; when no ad has loaded, the
 * file is shared or opened at once.
 */
package com.zenladex.invoice.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import app.pdf2.PdfOpenAction
import app.pdf.PdfRenderFragment
import app.util.Utils
import app.util.FileUtils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.zenladex.invoice.R
import java.io.File

class PdfRenderActivity : AppCompatActivity() {

    /**
     * Set by each menu action just before the ad is shown; false means open rather than share.
     */
    var isShare: Boolean = false
    var pdfFilePath: String? = null
    lateinit var mInterstitialAd: InterstitialAd

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pdf_render_activity)
        // Utils.getStringArg is given the saved state, the launch extras and an empty default, so
        // a recreated activity keeps the path it was started with.
        pdfFilePath = Utils.getStringArg(ARGS_FILE_PATH, savedInstanceState, intent?.extras, "")
        // After a configuration change the fragment manager restores the existing fragment, so a
        // new one is added only on first creation; commitNow attaches it before the rest of setup
        // runs.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, PdfRenderFragment.newInstance(pdfFilePath))
                .commitNow()
        }
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The title is only the last path segment, e.g. a path ending in invoices/inv1.pdf shows
        // inv1.pdf.
        supportActionBar?.title = File(pdfFilePath).name
        supportActionBar?.subtitle = "Preview"

        // Set up the interstitial ad
        mInterstitialAd = InterstitialAd(this)
        val action = PdfOpenAction(this)
        // The ad listener is a PdfOpenAction: closing the ad shares or opens the file, as isShare
        // records.
        mInterstitialAd.adListener = action
        mInterstitialAd.adUnitId = getString(R.string.completion_ad_id)
        val adRequest = AdRequest.Builder().build()
        // One ad is requested per creation; until it has loaded, the menu actions skip it.
        mInterstitialAd.loadAd(adRequest)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.share, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_share) {
            isShare = true
            if (mInterstitialAd.isLoaded) {
                mInterstitialAd.show()
            } else {
                FileUtils.shareFile(this, File(pdfFilePath))
            }
            return true
        }
        if (item.itemId == R.id.menu_open_new) {
            isShare = false
            if (mInterstitialAd.isLoaded) {
                mInterstitialAd.show()
            } else {
                FileUtils.openFile(this, File(pdfFilePath))
            }
            return true
        }
        // Up closes this screen rather than navigating to a parent activity.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(ARGS_FILE_PATH, pdfFilePath)
    }

    companion object {
        private const val ARGS_FILE_PATH = "args_file_path"

        fun launch(context: Context, filePath: String) {
            val intent = Intent(context, PdfRenderActivity::class.java)
            intent.putExtra(ARGS_FILE_PATH, filePath)
            context.startActivity(intent)
        }
    }
}
