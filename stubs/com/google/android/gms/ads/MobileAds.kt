// Stand-in for Google Mobile Ads' MobileAds (com.google.android.gms:play-services-ads), which the
// registry does not serve: there is nothing to start, so initialize reports completion at once.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object MobileAds {

    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener?) {
        listener?.onInitializationComplete(InitializationStatus())
    }
}
