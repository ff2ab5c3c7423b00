/*
 * Wraps a ViewPager2 in a FrameLayout and pages it forward on a timer. start() saves the speed and
 * delay, then posts a Runnable; each run smooth-scrolls the pager's inner RecyclerView one item
 * ahead and posts itself again. Detaching cancels the pending run, and re-attaching restarts it
 * when start() was called earlier.
 */
package com.soldedor.main.view

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class BannerLayout(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {

    val viewPager2 = ViewPager2(context)
    /**
     * Pause in milliseconds between page turns; the first start() call replaces it with its own
     * argument, which defaults to 2000.
     */
    private var DELAY: Long = 1000

    /**
     * Milliseconds per pixel for the smooth scroll: at 0.2, a 1080 px page takes about 216 ms.
     */
    private var speed: Float = 0.2f
    /**
     * Stays true after stop(), so that onAttachedToWindow can resume the loop.
     */
    private var isStart = false
    private val task: Runnable by lazy {
        Runnable {
            // Child 0 of the ViewPager2 is its RecyclerView. From the index Int.MAX_VALUE − 1 the
            // loop wraps back to 0; otherwise item 5, for example, scrolls to 6.
            if (viewPager2.currentItem + 1 == Int.MAX_VALUE) {
                smoothScrollToPosition(viewPager2.getChildAt(0) as RecyclerView, 0)
            } else {
                smoothScrollToPosition(
                    viewPager2.getChildAt(0) as RecyclerView,
                    viewPager2.currentItem + 1
                )
            }
            // Posting itself again is what keeps the loop going; a detached pager has a null
            // handler, so the loop ends.
            viewPager2.handler?.postDelayed(task, DELAY)
        }
    }

    init {
        addView(viewPager2)
    }

    fun start(speed: Float = 0.2f, delay: Long = 2000) {
        this.isStart = true
        DELAY = delay
        this.speed = speed
        // Elvis binds tighter than <, so a missing adapter counts as 0 items. With fewer than two
        // pages nothing is posted, but isStart and the values are already saved for the next
        // attach.
        if (viewPager2.adapter?.itemCount ?: 0 < 2) return
        // handler is null while detached, so nothing is posted then. onAttachedToWindow restarts
        // with the last chosen delay.
        handler?.removeCallbacks(task)
        // Because the removal comes first, repeated start() calls leave a single pending run.
        handler?.postDelayed(task, DELAY)
    }

    fun stop() {
        if (viewPager2.adapter?.itemCount ?: 0 < 2) return
        handler?.removeCallbacks(task)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isStart) {
            start(speed, DELAY)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stop()
    }

    private fun smoothScrollToPosition(recyclerView: RecyclerView, position: Int) {
        val linearSmoothScroller: LinearSmoothScroller =
            object : LinearSmoothScroller(recyclerView.context) {
                // LinearSmoothScroller treats this return value as the time in milliseconds to
                // scroll one pixel.
                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
                    speed
            }
        linearSmoothScroller.targetPosition = position
        recyclerView.layoutManager?.startSmoothScroll(linearSmoothScroller)
    }
}
