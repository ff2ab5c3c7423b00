/*
 * Binds the series section as a swipeable pager with one page per series, and hides the whole
 * section when the list is null or empty. Pages are MainSeriesFragment instances built up front
 * from each series' list and returned by position. Tabs named after each series are linked to the
 * pager only when there is more than one series.
 */
package com.soldedor.main

import androidx.core.view.isVisible
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.soldedor.main.fragment.MainSeriesFragment
import com.soldedor.sac.dp
import com.soldedor.sac.entry.Series
import com.soldedor.sac.main.databinding.ItemContainer3Binding
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.view.TabLayoutHelper

class SeriesContainer {

    fun bind(fragment: MainFragment, container3: ItemContainer3Binding, series: List<Series>?) {
        if (series.isNullOrEmpty()) {
            container3.root.isVisible = false
            return
        }
        container3.root.isVisible = true
        container3.container.background =
            ShapeUtils.createShape("#FFFFFF", floatArrayOf(8f, 8f, 8f, 8f), dp(0.5f), "#FFE5E5E5")
        // Always opens the series page with seriesId 0, whichever series is showing.
        container3.more.setOnClickListener2 {
            ARouter.getInstance().build("/main/series").withInt("seriesId", 0).navigation()
        }
        // All fragments are created at bind time, and createFragment returns the prebuilt one for
        // its index, so page i always shows series[i].list.
        val fragments = ArrayList<MainSeriesFragment>().apply {
            series.forEach {
                add(MainSeriesFragment.newInstance(it.list))
            }
        }
        container3.viewPager2.adapter = object : FragmentStateAdapter(fragment) {

            override fun getItemCount(): Int = series.size

            override fun createFragment(position: Int): MainSeriesFragment =
                fragments[position]

        }
        // With a single series there is nothing to switch between, so the tab strip is hidden and
        // the tab helper is never bound.
        if (series.size == 1) {
            container3.seriesTabLayout.isVisible = false
        } else {
            container3.seriesTabLayout.isVisible = true
            val tabList = ArrayList<String>().apply {
                series.forEach {
                    add(it.name)
                }
            }
            TabLayoutHelper().bind(
                fragment.requireContext(),
                container3.seriesTabLayout,
                container3.viewPager2,
                tabList,
            )
        }
    }

}
