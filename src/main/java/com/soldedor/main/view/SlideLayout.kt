/*
 * A horizontal strip of page markers driven by a ViewPager2. Setup adds one child view per page,
 * all unselected, and then selects the marker for the pager's current item. It then registers a
 * page-change callback that unselects the marker at currentPosition and selects the new one. Pager
 * positions are reduced modulo pageCount, so a pager with more items than pageCount wraps around
 * the markers. The style value sets both the marker size and its colours.
 */
package com.soldedor.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.soldedor.sac.color
import com.soldedor.sac.dp
import com.soldedor.sac.utils.ShapeUtils

class SlideLayout(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
    }

    private var viewPager2: ViewPager2? = null
    /**
     * Holds the marker index, already reduced modulo pageCount, that is currently drawn as
     * selected; the callback reads it before overwriting it.
     */
    private var currentPosition = -1

    /**
     * 设置 ViewPager2 控制滑块
     */
    fun setUpWithViewPager2(viewPager2: ViewPager2, pageCount: Int, style: Int = 0) {
        // With fewer than two pages, no markers are added and no callback is registered, so the
        // layout stays empty.
        if (pageCount < 2) return
        this.viewPager2 = viewPager2
        addSlides(pageCount, style)
        // For example, currentItem 7 with pageCount 3 selects marker 1.
        currentPosition = viewPager2.currentItem % pageCount
        setSlide(currentPosition, true, style)
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The old marker must be cleared before currentPosition is replaced on the line
                // below, or its selected colour would stay.
                setSlide(currentPosition % pageCount, false, style)
                setSlide(position % pageCount, true, style)
                currentPosition = position % pageCount
            }
        })
    }

    /**
     * 根据滑动页数量，添加对应数量的引导标记
     * @param pageCount 滑动页总数量
     */
    private fun addSlides(pageCount: Int, style: Int) {
        for (index in 0 until pageCount) {
            View(context).also { view ->
                generateDefaultLayoutParams().let { layoutParams ->
                    when (style) {
                        1 -> {
                            layoutParams.width = 4.dp()
                            layoutParams.height = 4.dp()
                            // Only the gaps between markers get a margin, so the strip has no
                            // leading space.
                            if (index != 0)
                                layoutParams.leftMargin = 4.dp()
                        }
                        else -> {
                            layoutParams.width = 10.dp()
                            layoutParams.height = 2.dp()
                            if (index != 0)
                                layoutParams.leftMargin = 4.dp()
                        }
                    }
                    addView(view, layoutParams)
                    // Each new marker starts unselected; setup selects the right one afterwards.
                    setSlide(index, false, style)
                }
            }
        }
    }

    /**
     * 根据当前显示的页位置，更改底部标记样式
     */
    private fun setSlide(position: Int, selected: Boolean, style: Int) {
        // Style 2 gets the default 10x2 dp size in addSlides but has its own colours here;
        // position must be below childCount for getChildAt to return a view.
        when (style) {
            1 -> {
                getChildAt(position).run {
                    background = ShapeUtils.createFillShape(
                        if (selected)
                            "#FFFFFF"
                        else
                            "#7FFFFFFF",
                        2
                    )
                }
            }
            2 -> {
                getChildAt(position).run {
                    background = ShapeUtils.createFillShape(
                        if (selected)
                            "#000000"
                        else
                            "#1A0C0C0C",
                        2
                    )
                }
            }
            else -> {
                getChildAt(position).setBackgroundColor(
                    if (selected)
                        "#FFFF3333".color()
                    else
                        "#1A0C0C0C".color()
                )
            }
        }
    }


}
