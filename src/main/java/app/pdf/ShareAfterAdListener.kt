/*
 * Completes a share that FileListFragment deferred: when the interstitial closes, it requests the
 * next ad and shares the pending selectedFile if one is set. It then clears selectedFile so the
 * same file is not shared twice.
 */
package app.pdf

import app.util.FileUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest

class ShareAfterAdListener(private val fragment: FileListFragment):AdListener() {
    override fun onAdFailedToLoad(errorCode: Int) {

    }

    override fun onAdLoaded() {

    }

    override fun onAdOpened() {
    }

    // reload the ad and share the file that was waiting for it
    override fun onAdClosed() {
        fragment.mInterstitialAd.loadAd(AdRequest.Builder().build())
        if(fragment.selectedFile!=null){
            FileUtils.shareFile(fragment.context!!,fragment.selectedFile!!)
            fragment.selectedFile=null
        }
    }

    override fun onAdLeftApplication() {

    }

    override fun onAdClicked() {
    }
}
