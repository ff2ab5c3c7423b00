/*
 * Places child tags left to right and starts a new row when the next child is wider than the width
 * left, with configurable gaps between tags and between rows. A TagAdapter supplies the children.
 * setAdapter creates one ViewBinding per item, stores it in the root view's tag, adds it and binds
 * it. notifyItemChanged can then find that binding again by child index and rebind it. onMeasure
 * and onLayout apply the same wrapping rule, so the measured height matches the rows that are
 * placed.
 */
package com.soldedor.sac.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.viewbinding.ViewBinding
import com.soldedor.sac.common.R
import kotlin.math.max

class FlowTagLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var mHorizontalMargin = 0
    private var mVerticalMargin = 0
    private var adapter: TagAdapter<*>? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.FlowTagLayout)
        mHorizontalMargin = a.getDimensionPixelSize(R.styleable.FlowTagLayout_flow_tag_horizontal_margin, 0)
        mVerticalMargin = a.getDimensionPixelSize(R.styleable.FlowTagLayout_flow_tag_vertical_margin, 0)
        a.recycle()
    }

    fun setAdapter(adapter: TagAdapter<*>) {
        this.adapter = adapter
        // notifyItemChanged needs this back-reference to reach the child views.
        adapter.parent = this
        removeAllViews()
        // Only the index is used; children are added in item order, so child index equals adapter
        // position.
        adapter.tags.forEachIndexed { index, _ ->
            val tag = adapter.generateTag(index)
            addView(tag.root)
            adapter.bindTag(tag, index)
        }
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        // Without an exact width, FrameLayout measures the view, but onLayout still wraps rows
        // using the resulting measuredWidth.
        if (widthMode != MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        var remainWidth = MeasureSpec.getSize(widthMeasureSpec)
        var maxHeight = 0
        var lastHeight = 0
        children.forEach {
            // Zero specs mean UNSPECIFIED, so each child is measured at the size it asks for
            // rather than limited by this view.
            measureChild(it, 0, 0)
            // The gap is subtracted after a child is placed. With width 300, 100-wide children and
            // a 10 gap, the remaining width goes 300, 190, 80, and the third child wraps.
            if (remainWidth >= it.measuredWidth) {
                remainWidth -= it.measuredWidth + mHorizontalMargin
                maxHeight = max(maxHeight, it.measuredHeight)
            } else {
                // Adds the finished row's tallest child plus the row gap to the height of the rows
                // above.
                lastHeight += mVerticalMargin + maxHeight
                remainWidth = MeasureSpec.getSize(widthMeasureSpec) - (it.measuredWidth + mHorizontalMargin)
                maxHeight = max(0, it.measuredHeight)
            }
        }
        // The height is all finished rows plus the tallest child of the last row; padding is not
        // added.
        setMeasuredDimension(
            widthMeasureSpec, MeasureSpec.makeMeasureSpec(lastHeight + maxHeight, MeasureSpec.EXACTLY)
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // FrameLayout positions the children first; the loop below then moves each one into its
        // row.
        super.onLayout(changed, left, top, right, bottom)
        var remainWidth = measuredWidth
        var maxHeight = 0
        var lastTop = 0
        var lastLeft = 0
        children.forEach {
            if (remainWidth >= it.measuredWidth) {
                it.layout(lastLeft, lastTop, lastLeft + it.measuredWidth, lastTop + it.measuredHeight)
                lastLeft = lastLeft + it.measuredWidth + mHorizontalMargin
                remainWidth -= it.measuredWidth + mHorizontalMargin
                maxHeight = max(maxHeight, it.measuredHeight)
            } else {
                // Starts a new row below the tallest child of the previous row, back at the left
                // edge.
                lastTop += maxHeight + mVerticalMargin
                remainWidth = measuredWidth
                it.layout(0, lastTop, it.measuredWidth, lastTop + it.measuredHeight)
                lastLeft = 0 + it.measuredWidth + mHorizontalMargin
                remainWidth -= (it.measuredWidth + mHorizontalMargin)
                maxHeight = max(0, it.measuredHeight)
            }
        }
    }

    /**
     * Holds the item list and creates and binds one tag view per item for a FlowTagLayout.
     */
    abstract class TagAdapter<T>(val tags: List<T>) {

        internal var parent: FlowTagLayout? = null

        /**
         * The binding is stored in the root view's tag so it can be looked up again from the child
         * view.
         */
        internal fun generateTag(position: Int): ViewBinding = createTag(position).apply {
            root.tag = this
        }

        abstract fun createTag(position: Int): ViewBinding
        abstract fun bindTag(binding: ViewBinding, position: Int)

        fun notifyItemChanged(position: Int) {
            val group = parent ?: return
            // Out-of-range positions and calls before setAdapter are ignored.
            if (position < 0 || position >= group.childCount) return
            val tag = group.getChildAt(position).tag as? ViewBinding ?: return
            bindTag(tag, position)
        }
    }
}
