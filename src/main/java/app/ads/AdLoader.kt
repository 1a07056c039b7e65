package app.ads

import androidx.fragment.app.Fragment
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

/**
 * Loads a banner into an AdView of the fragment's layout.
 */
fun loadAd(fragment: Fragment, adView: AdView) {
    // Each call starts a new default request for the same view.
    adView.loadAd(AdRequest.Builder().build())
}
