// Stand-in for Google Mobile Ads' AdListener (com.google.android.gms:play-services-ads), which the
// registry does not serve: the callbacks that the stand-in InterstitialAd makes.
package com.google.android.gms.ads

abstract class AdListener {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(errorCode: Int) {}
    open fun onAdOpened() {}
    open fun onAdClosed() {}
    open fun onAdLeftApplication() {}
    open fun onAdClicked() {}
}
