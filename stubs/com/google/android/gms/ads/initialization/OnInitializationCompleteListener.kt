// Stand-in for Google Mobile Ads' initialization listener and status
// (com.google.android.gms:play-services-ads), which the registry does not serve.
package com.google.android.gms.ads.initialization

/** The state of the ad networks after MobileAds.initialize; the stand-in has none. */
class InitializationStatus

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(status: InitializationStatus)
}
