/*
 * Fills a LinearLayout from a LinearAdapter, replacing any existing children. It puts childMargin
 * before every child except the first, along the orientation axis.
 */
package com.soldedor.sac.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.soldedor.sac.common.R

class LinearGroup @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var childMargin = 0

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.LinearGroup)
        childMargin = a.getDimensionPixelSize(R.styleable.LinearGroup_lg_child_margin, 0)
        a.recycle()
    }

    interface LinearAdapter {
        val itemCount: Int
        fun bindItem(position: Int, parent: ViewGroup): View
    }

    fun addViews(adapter: LinearAdapter) {
        removeAllViews()
        for (index in 0 until adapter.itemCount) {
            // The adapter gets this view as the parent for inflation but does not add the child;
            // it is added on the next line.
            val child = adapter.bindItem(index, this)
            addView(child)
            // After addView, the params are LinearLayout.LayoutParams, converted if needed, which
            // extend MarginLayoutParams, so the cast holds.
            val params = child.layoutParams as MarginLayoutParams
            if (orientation == VERTICAL) {
                // Overwrites any top or start margin the child already had along the orientation
                // axis.
                params.topMargin = if (index == 0) 0 else childMargin
            } else {
                params.marginStart = if (index == 0) 0 else childMargin
            }
            // Setting the params again makes the changed margin take effect.
            child.layoutParams = params
        }
    }
}
