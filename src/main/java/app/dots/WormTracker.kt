package app.dots

import android.view.ViewGroup
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator

abstract class WormTracker {

    var lastSelected = -1
    var lastNext = -1

    // the indicator whose worm follows the pager
    protected abstract val indicator: WormDotsIndicator

    /**
     * Places the worm for a fractional page index; at 1.25 it lies between dots 1 and 2, a quarter
     * of the way across that gap.
     */
    fun moveWorm(position: Int, positionOffset: Float) {
        var progress = position + positionOffset
        val lastIndex = (indicator.f_3.size - 1).toFloat()
        if (progress == lastIndex) {
            // on the last index, nudge progress down so that a next index still exists
            progress -= 0.0001f
        }
        // With 4 dots, progress 3.0 becomes 2.9999, so prev is 2 and next is 3, both in range.
        val prev = progress.toInt()
        val next = prev + 1

        // If we're not within the valid range, do nothing
        if (next > lastIndex || prev == -1) {
            return
        }

        val progressWithinCircle = progress % 1

        var offset = (indicator.f_3[prev].parent as ViewGroup).left.toFloat()
        val offsetNext = (indicator.f_3[if (next == -1) prev else next].parent as ViewGroup).left.toFloat()
        val dotSize: Float
        // For the first and last tenth of a gap the worm sits on a single dot; in between it is
        // widened by the gap. With lefts 0 and 40 and dotsSize 16, progress 0.5 gives width 56.
        if (progressWithinCircle in 0f..0.1f) { // at circle
            dotSize = indicator.dotsSize
        } else if (progressWithinCircle in 0.1f..0.9f) { // enlarging and growing
            dotSize = indicator.dotsSize + (offsetNext - offset)
        } else { // at following circle
            dotSize = indicator.dotsSize
            offset = offsetNext // keep both on next circle
        }

        indicator.r?.b(offset)
        indicator.s?.b(dotSize)
        if (lastSelected != -1) {
            if (prev > lastSelected) { // advancing right
                for (i in lastSelected until prev) {
                    // skipped dots need no reset for the worm
                }
            }
            if (next < lastNext) { // advancing left
                for (i in next + 1..lastNext) {
                    // skipped dots need no reset for the worm
                }
            }
        }
        // Kept so the next call can compare against the previous pair of dots.
        lastSelected = prev
        lastNext = next
    }

}
