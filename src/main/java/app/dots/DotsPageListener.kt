package app.dots

import androidx.viewpager.widget.ViewPager

class DotsPageListener(private val tracker: WormTracker) : ViewPager.OnPageChangeListener {

    override fun onPageSelected(position: Int) {

    }

    /**
     * Called on every scroll frame, so the worm follows the drag; position 1 with offset 0.25 is
     * 1.25 pages.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        tracker.moveWorm(position, positionOffset)
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

}
