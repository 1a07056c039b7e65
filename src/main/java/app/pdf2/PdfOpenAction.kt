package app.pdf2

import app.util.FileUtils
import b.g.b.a.a.b_2
import b.g.b.a.a.d_2
import com.zenladex.invoice.activity.PdfRenderActivity
import java.io.File

class PdfOpenAction(val activity: PdfRenderActivity) :b_2()
{
    override fun e() {

    }

    override fun c() {

    }

    override fun d() {

    }

    override fun a(code: Int) {

    }

    override fun a() {
        // load the next ad, then show the pdf
        val adRequest = d_2.a().a()
        // The request goes to the interstitial before the file is opened, so the next ad is
        // already loading while the user views or shares the PDF.
        activity.mInterstitialAd.a.a(adRequest.a)
        // isShare picks the action: true sends the file to another app, false opens it in a
        // viewer.
        if (activity.isShare)
            FileUtils.shareFile(activity, File(activity.pdfFilePath))
        else
            FileUtils.openFile(activity, File(activity.pdfFilePath))
    }

    override fun g() {

    }
}
