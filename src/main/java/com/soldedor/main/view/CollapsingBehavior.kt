/*
 * Adapts HeaderBehavior to CollapsingLayout: the height of the pinned children is added to the
 * maximum drag offset and taken off the drag-fling scroll range, and dragging is always allowed.
 */
package com.soldedor.main.view

import android.content.Context
import android.util.AttributeSet
import com.soldedor.main.behavior.HeaderBehavior

class CollapsingBehavior(context: Context, attributeSet: AttributeSet) : HeaderBehavior<CollapsingLayout>(context, attributeSet){
    override fun getMaxDragOffset(view: CollapsingLayout): Int {
        return super.getMaxDragOffset(view) + view.getMinHeight()
    }

    override fun getScrollRangeForDragFling(view: CollapsingLayout): Int {
        return super.getScrollRangeForDragFling(view) - view.getMinHeight()
    }

    override fun canDragView(view: CollapsingLayout): Boolean {
        return true
    }
}
