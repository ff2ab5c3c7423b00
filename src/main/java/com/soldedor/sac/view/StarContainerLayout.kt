/*
 * Shows a centered horizontal row of five tappable stars for picking a rating from 1 to 5. Tapping
 * a star fills it and every star before it, stores the count and reports it to the registered
 * callback. starNum reads the same count, or sets it without invoking the callback.
 */
package com.soldedor.sac.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout

import com.soldedor.sac.baseres.R
import com.soldedor.sac.dp
import com.soldedor.sac.setOnClickListener2

class StarContainerLayout(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {
    private val selectResource = R.mipmap.ic_comment_star
    private val defResource = R.mipmap.ic_comment_star_def

    private var count = 0

    /**
     * Replaces any earlier listener, because only one is kept.
     */
    fun addOnStarChoseListener(callback: (Int) -> Unit) {
        this.callback = callback
    }

    private var callback: ((Int) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER

        for (i in 0..4) {
            val imageView = ImageView(context)
            val params = generateDefaultLayoutParams().apply {
                width = dp(30)
                height = dp(30)
                marginEnd = dp(14)
            }
            addView(imageView, params)
            imageView.setImageResource(defResource)

            imageView.setOnClickListener2 {
                for (j in 0 until childCount) {
                    (getChildAt(j) as ImageView).setImageResource(
                        if (j <= i) selectResource
                        else defResource
                    )
                }
                // Index i is zero-based, so tapping the third star gives a count of 3.
                count = i + 1
                callback?.invoke(count)
            }
        }
    }

    var starNum: Int
        get() {
            return count
        }
        set(value) {
            // Fills the first value stars. A value of 0 clears them all, and a value over 5 fills
            // all five while count keeps the number as given.
            for (i in 0..<5) {
                (getChildAt(i) as ImageView).setImageResource(
                    if (i < value) selectResource
                    else defResource
                )
            }
            count = value
        }
}
