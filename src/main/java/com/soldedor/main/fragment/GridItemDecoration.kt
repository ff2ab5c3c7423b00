/*
 * Sizes the gaps of a grouped grid list. It puts 12dp between columns and uses taller row gaps
 * inside full rows than after a last partial row. The first group gets a thin header gap and later
 * groups get 15dp. A divider drawable goes under each group's footer except the last.
 */
package com.soldedor.main.fragment

import android.graphics.drawable.Drawable
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
import com.donkingliang.groupedadapter.decoration.AbsGroupedGridItemDecoration
import com.soldedor.sac.dp
import com.soldedor.sac.main.R
import com.soldedor.sac.utils.Utils

class GridItemDecoration(
    adapter: GroupedRecyclerViewAdapter,
    private val spanCount: Int
) : AbsGroupedGridItemDecoration(adapter) {
    override fun getHeaderDividerSize(groupPosition: Int): Int {
        return (if (0 == groupPosition) 1 else 15).dp()
    }

    override fun getFooterDividerSize(groupPosition: Int): Int {
        return 1.dp()
    }

    override fun getFooterDivider(groupPosition: Int): Drawable? {
        return if (mAdapter.groupCount - 1 != groupPosition) Utils.getDrawable(R.drawable.module_divider) else null
    }

    override fun getChildColumnDividerSize(groupPosition: Int, childPosition: Int): Int {
        return 12.dp()
    }

    override fun getChildRowDividerSize(groupPosition: Int, childPosition: Int): Int {
        // Counts the children that fill complete rows; with 7 children and spanCount 3 this is 6,
        // so children 0 to 5 get 32dp and child 6 gets 22dp.
        val previousNumber =
            mAdapter.getChildrenCount(groupPosition) / spanCount * spanCount
        return if (previousNumber > childPosition) 32.dp() else 22.dp()
    }

    override fun getChildColumnDivider(groupPosition: Int, childPosition: Int): Drawable? {
        return null
    }

    override fun getChildRowDivider(groupPosition: Int, childPosition: Int): Drawable? {
        return null
    }

    override fun getHeaderDivider(groupPosition: Int): Drawable? = null

}
