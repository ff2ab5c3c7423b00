/*
 * Relays a ViewPager2's three page callbacks to the given functions, keeping the last selected
 * position so each selection can report where it came from.
 */
package com.soldedor.sac.view

import androidx.viewpager2.widget.ViewPager2

/**
 * Forwards a ViewPager2's page events; a selection also reports the page selected before it,
 * starting from position.
 */
class OnPageChangeCallback(
    private val onPageSelected: (oldPosition: Int, position: Int) -> Unit,
    private val onPageScrolled: (position: Int, positionOffset: Float, positionOffsetPixels: Int) -> Unit,
    private val onPageScrollStateChanged: (state: Int) -> Unit,
    private var position: Int
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        // The stored position is read before it is overwritten. For example, if the callback is
        // built with 0, selecting 2 reports (0, 2), and then selecting 1 reports (2, 1).
        val oldPosition = this.position
        this.position = position
        onPageSelected.invoke(oldPosition, position)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        onPageScrolled.invoke(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageScrollStateChanged(state: Int) {
        onPageScrollStateChanged.invoke(state)
    }
}
