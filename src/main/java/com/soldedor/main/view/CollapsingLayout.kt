/*
 * A FrameLayout whose children carry a collapse_mode attribute, which is read into its own
 * LayoutParams. getMinHeight adds up the current heights of the pinned children, and
 * CollapsingBehavior uses that sum to adjust its drag ranges. Overriding generateLayoutParams
 * gives inflated children this LayoutParams, so the attribute is parsed during inflation.
 */
package com.soldedor.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.soldedor.sac.log
import com.soldedor.sac.main.R

class CollapsingLayout(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return LayoutParams(context, attrs)
    }

    /**
     * 固定高度
     */
    fun getMinHeight(): Int {
        var pinCollapselayoutHeights = 0
        for (i in 0..childCount) {
            val view = getChildAt(i) ?: continue
            val params = view.layoutParams
            if (params !is LayoutParams) continue
            // The sum uses laid-out heights, so it is 0 before layout; pinned children of 48 and
            // 96 px give 144.
            if (params.mode == params.MODE_PIN) {
                pinCollapselayoutHeights += view.height
            }
        }
        log("最小高度$pinCollapselayoutHeights")
        return pinCollapselayoutHeights
    }

    class LayoutParams : FrameLayout.LayoutParams {
        //固定布局，会抽屉完
        val MODE_PIN = 1
        var MODE_DEF = 0
            private set

        //跟随抽屉
        var mode = MODE_DEF

        constructor(c: Context, attrs: AttributeSet?) : super(c, attrs) {
            val ta = c.obtainStyledAttributes(
                attrs, R.styleable.CollapsingLayout
            )
            // An unset attribute gives MODE_DEF (0), and getMinHeight skips every value other than
            // MODE_PIN (1).
            mode = ta.getInt(R.styleable.CollapsingLayout_collapse_mode, MODE_DEF)
            ta.recycle()
        }


        /**
         * Children built through these constructors keep mode at MODE_DEF.
         */
        constructor(width: Int, height: Int) : super(width, height)


        constructor(source: MarginLayoutParams) : super(source)
        constructor(source: ViewGroup.LayoutParams) : super(source)
    }
}
