/*
 * A countdown label: start shows the seconds, then a runnable posted on the view ticks once a
 * second, decrementing and redrawing until the count reaches zero and runs onEnd. Restarting or
 * detaching drops any pending tick, so onEnd never fires after detach.
 */
package com.soldedor.gzk.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The close button of a video vote: counts the seconds down and calls onEnd when they run out.
 */
class VoteCloseView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private var left = 0
    private var onEnd: (() -> Unit)? = null

    private val tick = object : Runnable {
        override fun run() {
            // start(3) shows 3, then 2 and 1, and the third tick calls onEnd without showing 0; a
            // count of 1 or less ends on the first tick.
            left--
            if (left <= 0) {
                onEnd?.invoke()
            } else {
                text = "$left"
                postDelayed(this, 1000)
            }
        }
    }

    fun start(seconds: Int, onEnd: () -> Unit) {
        // Clearing first keeps a restart from running two tick chains at once.
        removeCallbacks(tick)
        this.onEnd = onEnd
        left = seconds
        text = "$left"
        postDelayed(tick, 1000)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(tick)
    }
}
