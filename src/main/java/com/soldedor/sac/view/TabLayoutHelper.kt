/*
 * Styles a Material TabLayout and keeps its selected tab in step with a ViewPager2, a grouped
 * RecyclerView inside a NestedScrollView, or a plain RecyclerView. The ViewPager2 overloads let a
 * TabLayoutMediator build one custom text tab per page. The list overloads build tabs themselves,
 * turn tab clicks into scrolls, and turn scroll positions back into tab selections. One instance
 * keeps state across calls: titles makes a rebind with an equal list do nothing, and a stored
 * mediator or listener is detached or removed before its replacement is installed. Two flags local
 * to each list binding, isScroll and isClickTab, stop a selection made by scrolling from
 * triggering a click scroll, and stop a click scroll from reselecting tabs.
 */
package com.soldedor.sac.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import com.google.android.material.tabs.TabLayoutMediator
import com.soldedor.sac.color
import com.soldedor.sac.common.databinding.ItemCommonTab2Binding
import com.soldedor.sac.common.databinding.ItemCommonTabBinding
import com.soldedor.sac.dp
import com.soldedor.sac.log
import com.soldedor.sac.utils.ShapeUtils

class TabLayoutHelper {
    /**
     * Last list bound, shared by every overload. Kotlin list equality compares contents, so any
     * bind called with an equal list returns at once, even when the other arguments differ. The
     * mediator lambdas read this field when they build tabs, not a captured copy.
     */
    private var titles: List<String>? = null
    /**
     * Kept so the next ViewPager2 bind can detach it before attaching a new mediator.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * Only bind2 for a RecyclerView uses this. It is removed from the RecyclerView before a new
     * listener is added.
     */
    private var onScrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Set by the list-based overloads and removed before their tabs are rebuilt, so the old
     * listener never sees the rebuild.
     */
    private var onTabSelectedListener: OnTabSelectedListener? = null

    private var scrollState = ViewPager2.SCROLL_STATE_IDLE

    /**
     * Mediator-driven tabs with the built-in black/grey styling. defBackground is the fill colour
     * of unselected tabs.
     */
    fun bind(
        context: Context,
        tabLayout: TabLayout,
        viewPager2: ViewPager2,
        newTitles: List<String>,
        defBackground: String = "#FFF7F7F7"
    ) {
        if (titles == newTitles) return
        log("-TabLayoutHelper--bind-------")
        titles = newTitles

        tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        tabLayout.isTabIndicatorFullWidth = false
        // A zero-height indicator hides the underline. Selection is shown only through the custom
        // view's background and text colour.
        tabLayout.setSelectedTabIndicatorHeight(0)
        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE


        tabLayout.tabRippleColor = null

        // Detaching stops the previous mediator from rebuilding tabs for its pager when that
        // pager's adapter changes.
        tabLayoutMediator?.detach()

        // The mediator calls this lambda for each page when it attaches and again whenever the
        // pager's adapter changes. If there are 5 pages and 3 titles, pages 3 and 4 keep a default
        // tab with no custom view and no styling.
        tabLayoutMediator = TabLayoutMediator(
            tabLayout,
            viewPager2
        ) { tab: TabLayout.Tab, position: Int ->
            if (position >= (titles?.size ?: 0)) {
                return@TabLayoutMediator
            }
            val tabBinding = ItemCommonTabBinding.inflate(LayoutInflater.from(context))
            tabBinding.root.text = titles?.get(position) ?: ""
            tab.customView = tabBinding.root
            // The listener below is registered only after attach, so it misses the first
            // selection. This comparison with currentItem gives the initial highlight.
            setTab(tab, position == viewPager2.currentItem, defBackground)
        }
        tabLayoutMediator?.attach()

        tabLayout.addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab?) {
                setTab(tab, true, defBackground)
            }

            override fun onTabUnselected(tab: Tab?) {
                setTab(tab, false, defBackground)
            }

            // Tapping the already selected tab changes nothing.
            override fun onTabReselected(tab: Tab?) {

            }

        })

    }

    /**
     * The setTab parameter shadows the private method. Every setTab call in this body runs the
     * caller's lambda with (tab, isSelected).
     */
    fun bind(
        context: Context,
        tabLayout: TabLayout,
        viewPager2: ViewPager2,
        newTitles: List<String>,
        setTab: ((Tab?,Boolean) -> Unit)
    ) {
        if (titles == newTitles) return
        log("-TabLayoutHelper--bind-------")
        titles = newTitles

        tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        tabLayout.isTabIndicatorFullWidth = false
        tabLayout.setSelectedTabIndicatorHeight(0)
        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE


        tabLayout.tabRippleColor = null

        tabLayoutMediator?.detach()

        tabLayoutMediator = TabLayoutMediator(
            tabLayout,
            viewPager2
        ) { tab: TabLayout.Tab, position: Int ->
            if (position >= (titles?.size ?: 0)) {
                return@TabLayoutMediator
            }
            val tabBinding = ItemCommonTabBinding.inflate(LayoutInflater.from(context))
            tabBinding.root.text = titles?.get(position) ?: ""
            tab.customView = tabBinding.root
            setTab(tab, position == viewPager2.currentItem)
        }
        tabLayoutMediator?.attach()

        tabLayout.addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab?) {
                setTab(tab, true)
            }

            override fun onTabUnselected(tab: Tab?) {
                setTab(tab, false)
            }

            override fun onTabReselected(tab: Tab?) {

            }

        })
    }


    /**
     * Maps each title to one group of a GroupedRecyclerViewAdapter shown inside a
     * NestedScrollView. Any other layout manager or adapter type returns before titles is stored,
     * so a later call with the same list is tried again.
     */
    fun bind(
        context: Context,
        tabLayout: TabLayout,
        nestedScrollView: NestedScrollView,
        recyclerView: RecyclerView,
        newTitles: List<String>,
        defBackground: String = "#FFF7F7F7",
        onClickTab: (() -> Unit)
    ) {
        if (newTitles.isEmpty() || titles == newTitles) return
        if (recyclerView.layoutManager !is LinearLayoutManager) {
            return
        }
        if (recyclerView.adapter !is GroupedRecyclerViewAdapter) {
            return
        }
        titles = newTitles

        tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        tabLayout.isTabIndicatorFullWidth = false
        tabLayout.setSelectedTabIndicatorHeight(0)
        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        tabLayout.tabRippleColor = null

        val recyclerViewAdapter: GroupedRecyclerViewAdapter =
            recyclerView.adapter as GroupedRecyclerViewAdapter
        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
        // A negative group position is clamped to 0, so the first tab starts selected.
        val position = linearLayoutManager.findFirstVisibleItemPosition()
        val groupPosition = recyclerViewAdapter.getGroupPositionForPosition(position).let {
            if (it < 0) 0 else it
        }
        // Tabs are added before the listener is registered, so the TabLayout selecting the tab at
        // groupPosition fires no onTabSelected. The initial highlight comes only from the setTab call
        // here.
        onTabSelectedListener?.let { tabLayout.removeOnTabSelectedListener(it) }
        // Tabs are rebuilt from titles rather than added to existing ones.
        tabLayout.removeAllTabs()
        titles?.forEachIndexed { index, title ->
            val tab = tabLayout.newTab()
            val tabBinding = ItemCommonTabBinding.inflate(LayoutInflater.from(context))
            tabBinding.root.text = title
            tab.customView = tabBinding.root
            setTab(tab, index == groupPosition, defBackground)
            tabLayout.addTab(tab, index == groupPosition)
        }

        // Both flags are new for each bind and captured by the tab and scroll listeners below.
        // isScroll is true from any scroll change until the position has rested for 100 ms.
        // isClickTab stays true for that scroll when a tab click started it.
        var isScroll = false
        var isClickTab = false

        onTabSelectedListener = object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab?) {
                // A selection made while the list is not scrolling comes from a tab click
                isClickTab = !isScroll
                setTab(tab, true, defBackground)
                // A selection made by the scroll listener happens while isScroll is true. It
                // restyles the tab but neither calls onClickTab nor scrolls.
                if (isScroll) return
                onClickTab()
                tab?.apply {
                    // This adapter position is used directly as a child index. It finds the
                    // group's first row only while the RecyclerView's children begin at adapter
                    // position 0.
                    val firstPosition = recyclerViewAdapter.getPositionForGroup(this.position)
                    if (firstPosition >= 0 && firstPosition < recyclerView.childCount) {
                        val firstView = recyclerView.getChildAt(firstPosition)
                        if (firstView == null) return
                        // recyclerView.top is relative to the RecyclerView's parent. With top 300
                        // and a header at 1200, the scroll view moves to 1500.
                        nestedScrollView.smoothScrollTo(0, recyclerView.top + firstView.top)
                    }

                }
            }

            override fun onTabUnselected(tab: Tab?) {
                setTab(tab, false, defBackground)
            }

            override fun onTabReselected(tab: Tab?) {
            }

        }.also { tabLayout.addOnTabSelectedListener(it) }

        val handler: Handler = Handler(Looper.getMainLooper())
        // setOnScrollChangeListener keeps a single listener, so this replaces whatever an earlier
        // bind installed.
        nestedScrollView.setOnScrollChangeListener(object :
            NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                v: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                isScroll = true
                // Reset the flags once the scroll position has stayed unchanged for 100 ms
                handler.postDelayed({
                    // Every scroll event posts its own check, and only a check whose scrollY still
                    // matches clears the flags. With events at 500, 520 and 530, the first two
                    // checks see 530 and do nothing.
                    if (nestedScrollView.scrollY == scrollY) {
                        isScroll = false
                        isClickTab = false
                    }
                }, 100)
                // While a click-driven smooth scroll runs, tabs are not reselected, so
                // intermediate groups do not flash.
                if (isClickTab) return
                // Picks the last group whose first row starts at or above scrollY. With
                // recyclerView.top 300 and group tops 0, 800 and 1600, scrollY 1200 passes groups
                // 0 and 1, fails group 2 and gives 1.
                var newIndex = 0
                for (index in 0 until recyclerViewAdapter.groupCount) {
                    val hasHeader = recyclerViewAdapter.hasHeader(index)
                    val position =
                        if (hasHeader) recyclerViewAdapter.getPositionForGroup(index) else recyclerViewAdapter.getPositionForChild(
                            index,
                            0
                        )
                    // A group with no child at that index is skipped: it neither selects nor stops
                    // the search.
                    val child = recyclerView.getChildAt(position) ?: continue
                    val isSelected: Boolean = scrollY >= recyclerView.top + child.top
                    if (isSelected) {
                        newIndex = index
                    } else {
                        break
                    }
                }
                // Selecting only on change avoids a listener callback on every scroll event. The
                // callback still runs with isScroll true, so it does not scroll back.
                if (newIndex != tabLayout.selectedTabPosition) {
                    val tabAt = tabLayout.getTabAt(newIndex)
                    tabLayout.selectTab(tabAt)
                }

            }

        })

    }


    /**
     * Same as the grouped NestedScrollView bind, but the caller's setTab lambda (shadowing the
     * private method) does all styling. The initial highlight also comes only from the setTab
     * calls in the loop.
     */
    fun bind(
        context: Context,
        tabLayout: TabLayout,
        nestedScrollView: NestedScrollView,
        recyclerView: RecyclerView,
        newTitles: List<String>,
        setTab: ((Tab?,Boolean) -> Unit),
        onClickTab: (() -> Unit)
    ) {
        if (newTitles.isEmpty() || titles == newTitles) return
        if (recyclerView.layoutManager !is LinearLayoutManager) {
            return
        }
        if (recyclerView.adapter !is GroupedRecyclerViewAdapter) {
            return
        }
        titles = newTitles

        tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        tabLayout.isTabIndicatorFullWidth = false
        tabLayout.setSelectedTabIndicatorHeight(0)
        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        tabLayout.tabRippleColor = null

        val recyclerViewAdapter: GroupedRecyclerViewAdapter =
            recyclerView.adapter as GroupedRecyclerViewAdapter
        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
        val position = linearLayoutManager.findFirstVisibleItemPosition()
        val groupPosition = recyclerViewAdapter.getGroupPositionForPosition(position).let {
            if (it < 0) 0 else it
        }
        onTabSelectedListener?.let { tabLayout.removeOnTabSelectedListener(it) }
        tabLayout.removeAllTabs()
        titles?.forEachIndexed { index, title ->
            val tab = tabLayout.newTab()
            val tabBinding = ItemCommonTabBinding.inflate(LayoutInflater.from(context))
            tabBinding.root.text = title
            tab.customView = tabBinding.root
            setTab(tab, index == groupPosition)
            tabLayout.addTab(tab, index == groupPosition)
        }

        var isScroll = false
        var isClickTab = false

        onTabSelectedListener = object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab?) {
                // A selection made while the list is not scrolling comes from a tab click
                isClickTab = !isScroll
                setTab(tab, true)
                if (isScroll) return
                onClickTab()
                tab?.apply {
                    val firstPosition = recyclerViewAdapter.getPositionForGroup(this.position)
                    if (firstPosition >= 0 && firstPosition < recyclerView.childCount) {
                        val firstView = recyclerView.getChildAt(firstPosition)
                        if (firstView == null) return
                        nestedScrollView.smoothScrollTo(0, recyclerView.top + firstView.top)
                    }

                }
            }

            override fun onTabUnselected(tab: Tab?) {
                setTab(tab, false)
            }

            override fun onTabReselected(tab: Tab?) {
            }

        }.also { tabLayout.addOnTabSelectedListener(it) }

        val handler: Handler = Handler(Looper.getMainLooper())
        nestedScrollView.setOnScrollChangeListener(object :
            NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                v: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                isScroll = true
                // Reset the flags once the scroll position has stayed unchanged for 100 ms
                handler.postDelayed({
                    if (nestedScrollView.scrollY == scrollY) {
                        isScroll = false
                        isClickTab = false
                    }
                }, 100)
                if (isClickTab) return
                var newIndex = 0
                for (index in 0 until recyclerViewAdapter.groupCount) {
                    val hasHeader = recyclerViewAdapter.hasHeader(index)
                    val position =
                        if (hasHeader) recyclerViewAdapter.getPositionForGroup(index) else recyclerViewAdapter.getPositionForChild(
                            index,
                            0
                        )
                    val child = recyclerView.getChildAt(position) ?: continue
                    val isSelected: Boolean = scrollY >= recyclerView.top + child.top
                    if (isSelected) {
                        newIndex = index
                    } else {
                        break
                    }
                }
                if (newIndex != tabLayout.selectedTabPosition) {
                    val tabAt = tabLayout.getTabAt(newIndex)
                    tabLayout.selectTab(tabAt)
                }

            }

        })

    }

    /**
     * Selected tabs get a black fill and white text; others get defBackground and grey text. Text
     * colour applies only when the custom view is a TextView.
     */
    private fun setTab(tab: Tab?, isSelected: Boolean,defBackground: String) {
        tab?.apply {
            customView?.background = if (isSelected) {
                ShapeUtils.createFillShape("#FF000000", 20)
            } else {
                ShapeUtils.createFillShape(defBackground, 20)
            }
        }
        (tab?.customView as? TextView)?.setTextColor(color(if (isSelected) "#FFFFFFFF" else "#FF898989"))
    }


    /**
     * Tab i stands for adapter item i; there is no grouping, so titles should line up one-to-one
     * with the list's items. Only a LinearLayoutManager is required.
     */
    fun bind2(
        context: Context,
        tabLayout: TabLayout,
        recyclerView: RecyclerView,
        newTitles: List<String>,
        setTab: ((Tab?,Boolean) -> Unit),
        onClickTab: (() -> Unit)
    ) {
        if(newTitles.isEmpty() || titles == newTitles) return
        if (recyclerView.layoutManager !is LinearLayoutManager) {
            return
        }
        titles = newTitles

        tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        tabLayout.isTabIndicatorFullWidth = false
        tabLayout.setSelectedTabIndicatorHeight(0)
        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        tabLayout.tabRippleColor = null

        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
        val findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
        // An empty or not yet laid out list gives NO_POSITION, which falls back to the first tab.
        val groupPosition = if (findFirstVisibleItemPosition == RecyclerView.NO_POSITION) {
            0
        } else {
            findFirstVisibleItemPosition
        }
        onTabSelectedListener?.let { tabLayout.removeOnTabSelectedListener(it) }
        tabLayout.removeAllTabs()
        titles?.forEachIndexed { index, title ->
            val tab = tabLayout.newTab()
            val tabBinding = ItemCommonTabBinding.inflate(LayoutInflater.from(context))
            tabBinding.root.text = title
            tab.customView = tabBinding.root
            setTab(tab, index == groupPosition)
            tabLayout.addTab(tab, index == groupPosition)
        }

        var isScroll = false
        var isClickTab = false

        onTabSelectedListener = object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab?) {
                setTab(tab, true)
                // Unlike the grouped binds, isClickTab is set only after this check, so a
                // selection made while scrolling leaves the flag as it is.
                if (isScroll) return
                isClickTab = true
                onClickTab()
                tab?.apply {
                    // Inside apply, position is the tab's index. It jumps to that item with its
                    // top at the top of the list, without animation.
                    linearLayoutManager.scrollToPositionWithOffset(position,0)
                }
            }

            override fun onTabUnselected(tab: Tab?) {
                setTab(tab, false)
            }

            override fun onTabReselected(tab: Tab?) {
            }

        }.also { tabLayout.addOnTabSelectedListener(it) }

        // The last item the tabs were synced to, so a tab is selected only when the first visible
        // item changes.
        var lastPosition = groupPosition

        onScrollListener?.let { recyclerView.removeOnScrollListener(it) }
        onScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val findFirstVisibleItemPosition =
                    linearLayoutManager.findFirstVisibleItemPosition()
                // After a tab click, the clicked tab stays selected until the user drags the list.
                if (isClickTab) {
                    lastPosition = findFirstVisibleItemPosition
                    return
                }
                if (findFirstVisibleItemPosition != lastPosition) {
                    tabLayout.selectTab(tabLayout.getTabAt(findFirstVisibleItemPosition))
                    lastPosition = findFirstVisibleItemPosition
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Both dragging and settling count as scrolling, so selections made then are not
                // treated as clicks.
                isScroll = newState != RecyclerView.SCROLL_STATE_IDLE
                // Only a user drag ends click mode. A settle alone leaves the clicked tab
                // selected.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) isClickTab = false
            }
        }.also { recyclerView.addOnScrollListener(it) }

    }


    /**
     * Same mediator flow as the first bind, but with the ItemCommonTab2 layout and setTab2
     * styling.
     */
    fun bind2(
        context: Context,
        tabLayout: TabLayout,
        viewPager2: ViewPager2,
        newTitles: List<String>,
        defBackground: String = "#FFF7F7F7"
    ) {
        if (titles == newTitles) return
        log("-TabLayoutHelper--bind-------")
        titles = newTitles

        tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        tabLayout.isTabIndicatorFullWidth = false
        tabLayout.setSelectedTabIndicatorHeight(0)
        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE


        tabLayout.tabRippleColor = null

        tabLayoutMediator?.detach()

        tabLayoutMediator = TabLayoutMediator(
            tabLayout,
            viewPager2
        ) { tab: TabLayout.Tab, position: Int ->
            if (position >= (titles?.size ?: 0)) {
                return@TabLayoutMediator
            }
            val tabBinding = ItemCommonTab2Binding.inflate(LayoutInflater.from(context))
            tabBinding.root.text = titles?.get(position) ?: ""
            tab.customView = tabBinding.root
            setTab2(tab, position == viewPager2.currentItem, defBackground)
        }
        tabLayoutMediator?.attach()

        tabLayout.addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab?) {
                setTab2(tab, true, defBackground)
            }

            override fun onTabUnselected(tab: Tab?) {
                setTab2(tab, false, defBackground)
            }

            override fun onTabReselected(tab: Tab?) {

            }

        })
    }

    /**
     * Selected tabs get a ShapeUtils.createShape background built from #FFEFEF, a four-value float
     * array, dp(1) and #FF3333, with #FF3333 text. Unselected tabs get a white fill and #646464
     * text. The text colour is set only when the custom view is a TextView.
     */
    private fun setTab2(tab: Tab?, isSelected: Boolean,defBackground: String) {
        if (isSelected) {
            tab?.apply {
                customView?.background = ShapeUtils.createShape("#FFEFEF", floatArrayOf(20f,20f,20f,20f), dp(1), "#FF3333")
            }
            (tab?.customView as? TextView)?.setTextColor(color("#FF3333"))
        } else {
            tab?.apply {
                customView?.background = ShapeUtils.createFillShape("#FFFFFF", 20)
            }
            (tab?.customView as? TextView)?.setTextColor(color("#646464"))
        }
    }

}
