/*
 * Listens to the activity's interstitial ad. When the ad closes, it requests the next ad and then
 * shares or opens the activity's PDF file; the other overridden callbacks do nothing.
 */
package app.pdf2

import app.util.FileUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.zenladex.invoice.activity.PdfRenderActivity
import java.io.File

class PdfOpenAction(val activity: PdfRenderActivity) :AdListener()
{
    override fun onAdOpened() {

    }

    override fun onAdLeftApplication() {

    }

    override fun onAdLoaded() {

    }

    override fun onAdFailedToLoad(code: Int) {

    }

    override fun onAdClosed() {
        // load the next ad, then show the pdf
        val adRequest = AdRequest.Builder().build()
        activity.mInterstitialAd.loadAd(adRequest)
        // Both branches use the same pdfFilePath; isShare only picks shareFile over openFile.
        if (activity.isShare)
            FileUtils.shareFile(activity, File(activity.pdfFilePath))
        else
            FileUtils.openFile(activity, File(activity.pdfFilePath))
    }

    override fun onAdClicked() {

    }
}
