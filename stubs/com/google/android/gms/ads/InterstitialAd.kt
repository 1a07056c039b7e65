// Stand-in for Google Mobile Ads' InterstitialAd (com.google.android.gms:play-services-ads), which
// the registry does not serve: loadAd loads it at once and tells the listener; show() opens and
// closes it straight away, so the code that waits for the ad to close runs.
package com.google.android.gms.ads

import android.content.Context

class InterstitialAd(context: Context?) {

    var adListener: AdListener? = null
    var adUnitId: String? = null
    var isLoaded = false
        private set

    fun loadAd(request: AdRequest) {
        isLoaded = true
        // Listeners set after loadAd miss onAdLoaded here.
        adListener?.onAdLoaded()
    }

    fun show() {
        if (!isLoaded) return
        isLoaded = false
        adListener?.onAdOpened()
        adListener?.onAdClosed()
    }
}
