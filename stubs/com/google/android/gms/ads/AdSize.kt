// Stand-in for Google Mobile Ads' AdSize (com.google.android.gms:play-services-ads), which the
// registry does not serve: the sizes in dp that the placeholder AdView takes.
package com.google.android.gms.ads

class AdSize(val width: Int, val height: Int) {

    companion object {
        @JvmField
        val BANNER = AdSize(320, 50)

        @JvmField
        val MEDIUM_RECTANGLE = AdSize(300, 250)
    }
}
