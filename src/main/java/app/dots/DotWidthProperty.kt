package app.dots

import android.view.View
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator

class DotWidthProperty(val indicator: WormDotsIndicator, propertyName: String) : h.l.a.c<View>(propertyName) {

    override fun a(dotsIndicator: View): Float {
        return indicator.m!!.layoutParams.width.toFloat()
    }

    /**
     * Throws if indicator.m is null. The width is cut to whole pixels, and requestLayout is needed
     * for the new width to show.
     */
    override fun a(dotsIndicator: View, width: Float) {
        indicator.m!!.layoutParams.width = width.toInt()
        indicator.m!!.requestLayout()
    }

}
