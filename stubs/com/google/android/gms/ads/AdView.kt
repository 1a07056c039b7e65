// Stand-in for Google Mobile Ads' banner AdView (com.google.android.gms:play-services-ads), which
// the registry does not serve: it takes no room until loadAd is called, then shows a plain grey box
// of its AdSize (a banner when none is set).
package com.google.android.gms.ads

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View

class AdView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null) :
    View(context, attrs) {

    var adSize: AdSize? = null
    var adUnitId: String? = null
    private var loaded = false

    fun loadAd(request: AdRequest) {
        loaded = true
        setBackgroundColor(Color.LTGRAY)
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (!loaded) return setMeasuredDimension(0, 0)
        // An unset size means a banner here; the library's loadAd throws instead.
        val size = adSize ?: AdSize.BANNER
        val density = resources.displayMetrics.density
        setMeasuredDimension(
            resolveSize((size.width * density).toInt(), widthMeasureSpec),
            resolveSize((size.height * density).toInt(), heightMeasureSpec)
        )
    }
}
