/*
 * Shows series categories as a tabbed pager, one SeriesItemFragment per SeriesTypeItem, with
 * custom tab views whose fill and text colour change on selection. newInstance packs the item list
 * and a starting position into the arguments. onViewCreated unpacks them, builds one page per item
 * and attaches a TabLayoutMediator that inflates each tab view, then moves to the starting page.
 * setTab is the only place that styles a tab: the mediator calls it as each tab is created, the
 * selection listener calls it on every change, and onViewCreated calls it once at the end.
 */
package com.soldedor.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.soldedor.main.entry.SeriesTypeItem
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.color
import com.soldedor.sac.main.databinding.FragmentSeriesBinding
import com.soldedor.sac.main.databinding.ItemMainSeriesTabBinding
import com.soldedor.sac.utils.ShapeUtils

class SeriesFragment : BaseFragment() {
    companion object {
        /**
         * position defaults to 0, the first tab, and is not checked against the list size here.
         */
        fun newInstance(datas: List<SeriesTypeItem>, position: Int = 0): SeriesFragment {
            val fragment = SeriesFragment()
            val bundle = Bundle().also {
                it.putParcelableArrayList("datas", ArrayList(datas))
                it.putInt("position", position)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var binding: FragmentSeriesBinding
    /**
     * Filled from the arguments in onViewCreated; while it is null, the pager reports zero pages
     * and the tabs get empty labels.
     */
    var datas: List<SeriesTypeItem>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSeriesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stays 0 when the fragment has no arguments.
        var position = 0
        arguments?.let {
            datas = it.getParcelableArrayList("datas")
            position = it.getInt("position")
        }
        val fragmentList = mutableListOf<SeriesItemFragment>()
        val titleList = mutableListOf<String>()

        datas?.let { list ->
            list.forEach {
                // Each page receives only the item's id; the pager and tabs find items by their
                // position in the list.
                fragmentList.add(SeriesItemFragment.newInstance(it.id))
                titleList.add(it.name)
            }
        }

        binding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return datas?.size ?: 0
            }

            override fun createFragment(position: Int): Fragment {
                return fragmentList[position]
            }
        }

        TabLayoutMediator(binding.tabLayout, binding.viewPager2) { tab, position ->
            val view = ItemMainSeriesTabBinding.inflate(LayoutInflater.from(requireContext()))
            // The tab label comes from short_name, not name, and falls back to an empty string
            // when there is no item.
            view.root.text = datas?.get(position)?.short_name ?: ""
            tab.customView = view.root
            // Every tab starts styled as unselected; the starting tab is restyled at the end of
            // onViewCreated.
            setTab(tab, false)
        }.attach()

        // With no ripple, only the fill set by setTab marks the selected tab.
        binding.tabLayout.tabRippleColor = null
        binding.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                setTab(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                setTab(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })

        // The listener was added after the mediator created the tabs, so the TabLayout's default
        // first-tab selection never reached it; the explicit setTab call styles the starting tab
        // even when position is 0 and no selection change fires.
        binding.viewPager2.currentItem = position
        setTab(binding.tabLayout.getTabAt(binding.viewPager2.currentItem), true)
    }

    /**
     * A selected tab gets a black fill and white text, and an unselected tab gets the other pair
     * of colours. A null tab or a missing custom view leaves everything as it is. The text colour
     * is applied only when the custom view is a TextView.
     */
    private fun setTab(tab: TabLayout.Tab?, isSelected: Boolean) {
        tab?.customView?.background =
            ShapeUtils.createFillShape(if (isSelected) "#FF000000" else "#FFF7F7F7", 20)

        ((tab?.customView as? TextView))?.let {
            it.setTextColor(color(if (isSelected) "#FFFFFFFF" else "#FF898989"))
        }
    }
}
