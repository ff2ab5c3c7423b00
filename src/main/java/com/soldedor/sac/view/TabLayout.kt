/*
 * Draws a row of text tabs with an indicator bar that slides and stretches between tabs. The row
 * is driven either on its own through bind or by a ViewPager2 through setupWithViewPager.
 * Attributes read in init choose fill mode, where the tabs share the width equally and nothing
 * scrolls, or scroll mode inside a HorizontalScrollView. A TabAdapter creates and styles the tab
 * views; this class adds them to tabContainer and moves indicatorView by setting its left margin
 * and width. All movement goes through scrollIndicator, which is fed either by a 200 ms animator
 * for clicks or by the pager's scroll callbacks.
 */
package com.soldedor.sac.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.soldedor.sac.color
import com.soldedor.sac.dp
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.common.R
import com.soldedor.sac.common.databinding.TabLayoutBinding
import com.soldedor.sac.common.databinding.TabLayoutFillBinding
import com.soldedor.sac.utils.ShapeUtils

class TabLayout constructor(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    private val tabContainer: LinearLayout
    private val indicatorView: View
    var indicatorColor = color("#FFFF3333")
    /**
     * In pixels; init replaces it with the indicatorWidth attribute when one is set.
     */
    private var indicatorWidth: Int = dp(14)
    private var indicatorHeight: Int = 4
    var tabSelectedTextColor = color("#FF282828")
    var tabTextColor = color("#FF898989")
    /**
     * init always overwrites this with a pixel size read from attributes, defaulting to dp(14), so
     * at runtime it holds pixels rather than this 14f; the same applies to tabTextSize.
     */
    private var tabSelectedTextSize = 14f
    private var tabTextSize = 13f
    private var tabFill = false
    private var scrollView: HorizontalScrollView? = null
    private var mViewPager2: ViewPager2? = null
    private var tabAdapter: TabAdapter<*>? = null
    /**
     * Pager adapter the current tabs were built from; setupWithViewPager compares against it to
     * decide whether to rebuild, and observer stays registered on it.
     */
    private var mPageAdapter: RecyclerView.Adapter<*>? = null
    private var observer: AdapterDataObserver? = null

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.TabLayout)
        indicatorWidth = array.getDimensionPixelSize(R.styleable.TabLayout_indicatorWidth, indicatorWidth)
        indicatorColor = array.getColor(R.styleable.TabLayout_indicatorColor, indicatorColor)
        indicatorHeight = array.getDimension(R.styleable.TabLayout_indicatorHeight, indicatorHeight.toFloat()).toInt()
        tabSelectedTextColor = array.getColor(R.styleable.TabLayout_tabSelectedTextColor, tabSelectedTextColor)
        tabTextColor = array.getColor(R.styleable.TabLayout_tabTextColor, tabTextColor)
        tabSelectedTextSize =
            array.getDimensionPixelSize(R.styleable.TabLayout_tabSelectedTextSize, dp(14))
                .toFloat()
        tabTextSize = array.getDimensionPixelSize(R.styleable.TabLayout_tabTextSize, dp(13)).toFloat()
        tabFill = array.getBoolean(R.styleable.TabLayout_tabFill, false)
        array.recycle()
        // Only scroll mode sets scrollView, so every later scrollView?. access does nothing in
        // fill mode.
        if (tabFill) {
            val binding = TabLayoutFillBinding.inflate(LayoutInflater.from(context), this, true)
            tabContainer = binding.tabsContainer
            indicatorView = binding.indicatorView
        } else {
            val binding = TabLayoutBinding.inflate(LayoutInflater.from(context), this, true)
            scrollView = binding.tabScrollView
            tabContainer = binding.tabsContainer
            indicatorView = binding.indicatorView
        }
        indicatorView.background = ShapeUtils.createFillShape(indicatorColor, indicatorHeight / 2)
        // When the user scrolls the row by hand, this keeps the indicator under the selected tab
        // by shifting it by scrollX, at its resting width; a missing tab at that index is skipped.
        scrollView?.setOnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
            getTab(mViewPager2?.currentItem ?: selectPosition)?.let { tab ->
                indicatorView.layoutParams = (indicatorView.layoutParams as MarginLayoutParams).apply {
                    leftMargin = tab.left + tab.width / 2 - indicatorWidth / 2 - scrollX
                }
            }
        }
    }


    /**
     * The public color fields are not applied when assigned; callers set them and then call this
     * to rebuild the indicator background and rebind every tab. Only SimpleTabAdapter tabs are
     * restyled.
     */
    fun update() {
        indicatorView.background = ShapeUtils.createFillShape(indicatorColor, indicatorHeight / 2)
        val mTabAdapter = tabAdapter
        if (mTabAdapter is SimpleTabAdapter) {
            mTabAdapter.update(tabSelectedTextColor, tabTextColor, tabSelectedTextSize, tabTextSize)
            val position = mViewPager2?.currentItem ?: selectPosition
            for (i in 0 until mTabAdapter.getTabCount()) {
                mTabAdapter.onBindTab(getTab(i), i, i == position)
            }
        }
    }

    /**
     * Selected index when no ViewPager2 is attached; listeners prefer the pager's currentItem when
     * there is one.
     */
    private var selectPosition: Int = 0
    /**
     * Standalone mode: builds tabs from plain strings and reports the clicked index through
     * callback once the indicator animation ends.
     */
    fun bind(position: Int = 0, datas: List<String>, callback: (position: Int) -> Unit) {
        val mTabAdapter = SimpleTabAdapter(
            context, datas, tabSelectedTextColor, tabTextColor, tabSelectedTextSize, tabTextSize
        )
        tabAdapter = mTabAdapter
        selectPosition = position
        removeTabs()
        for (i in 0 until mTabAdapter.getTabCount()) {
            val tab = mTabAdapter.onCreateTab(i, tabContainer, mTabAdapter.getItem(i))
            // Weight 1 with width 0 makes the LinearLayout split its width equally among tabs; the
            // safe casts leave a tab untouched if its params are of another type.
            if (tabFill) {
                tab.setPadding(0, 0, 0, 0)
                (tab.layoutParams as? LinearLayout.LayoutParams)?.weight = 1f
                (tab.layoutParams as? LinearLayout.LayoutParams)?.width = 0
            }
            tabContainer.addView(tab)
            mTabAdapter.onBindTab(tab, i, position == i)
            tab.setOnClickListener2 {
                // selectPosition changes only when the animation ends, so this compares against
                // the selection from before any animation still running.
                if (selectPosition == i) return@setOnClickListener2
                startScrollIndicator(selectPosition, i, callback)
            }
        }
        // Posted so the tabs have been laid out and have real widths; passing the same position
        // twice with offset 0 places the indicator, at indicatorWidth, centered on that tab.
        tabContainer.post {
            scrollIndicator(position, position, 0f)
        }
    }

    fun scrollToTab(position: Int) {
        if (selectPosition == position) return
        startScrollIndicator(selectPosition, position) {}
    }

    private fun startScrollIndicator(oldPosition: Int, newPosition: Int, callback: (position: Int) -> Unit) {
        // The animated fraction from 0 to 1 acts as positionOffset, moving the indicator from
        // oldPosition to newPosition just as a pager swipe would.
        val animator = ValueAnimator.ofFloat(0f, 1f).setDuration(200)
        animator.addUpdateListener {
            val positionOffset = it.animatedValue as Float
            scrollIndicator(oldPosition, newPosition, positionOffset)
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                selectPosition = newPosition
                callback(selectPosition)
            }
        })
        animator.start()
    }

    fun setupWithViewPager(viewPager2: ViewPager2, datas: List<String>) {
        setupWithViewPager(
            viewPager2,
            SimpleTabAdapter(
                context, datas, tabSelectedTextColor, tabTextColor, tabSelectedTextSize, tabTextSize
            )
        )
    }

    private fun <T> setupWithViewPager(viewPager2: ViewPager2, adapter: TabAdapter<T>) {
        // Does nothing if the pager has no adapter yet, so it must be called after the pager's
        // adapter is set.
        val mPageAdapter = viewPager2.adapter ?: return
        mViewPager2 = viewPager2
        tabAdapter = adapter
        // If the same page adapter is passed again, only mViewPager2 and tabAdapter are replaced
        // and the existing tabs remain.
        if (viewPager2.adapter != this.mPageAdapter) {
            viewPager2.registerOnPageChangeCallback(
                OnPageChangeCallback(
                    ::onPageSelected, ::onPageScrolled, ::onPageScrollStateChanged, viewPager2.currentItem
                )
            )
            // Detaches the observer from the previous page adapter before a new one is attached to
            // the new adapter.
            this.mPageAdapter?.run {
                if (observer != null) unregisterAdapterDataObserver(observer!!)
            }
            this.mPageAdapter = mPageAdapter
            observer = AdapterDataObserver(::onChanged)
            mPageAdapter.registerAdapterDataObserver(observer!!)
            removeTabs()
            createTabs(viewPager2, adapter)
        }
    }

    internal fun onChanged() {}

    /**
     * Rebinds the old and new tabs so only the new one is drawn as selected.
     */
    internal fun onPageSelected(oldPosition: Int, position: Int) {
        tabAdapter?.onBindTab(getTab(oldPosition), oldPosition, false)
        tabAdapter?.onBindTab(getTab(position), position, true)
    }

    internal fun onPageScrollStateChanged(state: Int) {}

    internal fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // ViewPager2 reports an offset between the current page and the next one; at offset 0 both
        // indexes are the same, so the distance is 0 and the indicator rests on one tab.
        scrollIndicator(position, if (positionOffset == 0f) position else position + 1, positionOffset)
    }

    private fun scrollIndicator(position: Int, otherPosition: Int, positionOffset: Float) {
        val tab = getTab(position)
        val otherTab = getTab(otherPosition)
        tabAdapter?.onPageScroll(tab, otherTab, position, otherPosition, positionOffset)

        // Half the summed widths is computed in integer math before the float multiply, e.g.
        // widths 100 and 120 at offset 0.25 give 110 * 0.25 = 27.5.
        val distance = (tab.width + otherTab.width) / 2 * positionOffset
        // Centers tab in the scroll view. In fill mode there is no scroll view, so the width is
        // taken as 0 and no scrolling happens.
        var targetScrollX = (tab.left + tab.width / 2 - (scrollView?.width ?: 0) / 2).toFloat()
        // 滑动大的焦点，应该是向右侧滑动，因此需要累加scrollX。否则反之
        targetScrollX += if (position < otherPosition) {
            distance
        } else {
            -distance
        }
        // The margins below read scrollX back from the view rather than using targetScrollX, so
        // they match the scroll position actually applied.
        scrollView?.scrollX = targetScrollX.toInt()
        var tabOffset = tab.left + tab.width / 2 - (scrollView?.scrollX ?: 0)
        var otherTabOffset = otherTab.left + otherTab.width / 2 - (scrollView?.scrollX ?: 0)
        indicatorView.layoutParams = (indicatorView.layoutParams as MarginLayoutParams).apply {
            // The bar stretches to a peak at the halfway point and then shrinks back. For example,
            // with indicatorWidth 40 and tab widths 100 and 120, offset 0.25 gives 40 + 55 = 95,
            // offset 0.5 gives 150, and offset 0.75 gives 95 again.
            width = if (positionOffset < .5f) {
                (indicatorWidth + ((tab.width + otherTab.width) / 2 * positionOffset) * 2).toInt()
            } else {
                (indicatorWidth + ((tab.width + otherTab.width) / 2 * (1 - positionOffset) * 2)).toInt()
            }
            // 向左滑归位到 左侧焦点， 向右滑归位到 右侧焦点，并逐渐恢复宽度
            leftMargin = if (position < otherPosition) {
                // Before halfway, the left edge stays at the start tab's resting spot and the bar
                // grows rightward. After halfway, the right edge sits at the target's resting
                // spot. With centers 50 and 160 and no scroll: offset 0.25 gives a margin of 50 -
                // 20 = 30, and offset 0.75 gives 160 + 20 - 95 = 85, which ends at 180.
                if (positionOffset < .5f) {
                    tabOffset - indicatorWidth / 2
                } else {
                    otherTabOffset + indicatorWidth / 2 - width
                }
            } else {
                if (positionOffset < .5f) {
                    tabOffset + indicatorWidth / 2 - width
                } else {
                    otherTabOffset - indicatorWidth / 2
                }
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (tabAdapter == null) return
        // Only fill mode recenters here, because tab widths follow the container's width through
        // their weights.
        if (tabFill) {
            adjustIndicator()
        }
    }

    private fun adjustIndicator() {
        // Posted so the children have been laid out at the new size before their left and right
        // edges are read.
        indicatorView.post {
            indicatorView.layoutParams = (indicatorView.layoutParams as MarginLayoutParams).apply {
                val currTab = getTab(mViewPager2?.currentItem ?: selectPosition)
                leftMargin =
                    (currTab.right + currTab.left) / 2 - indicatorWidth / 2
            }
        }
    }

    private fun <T> createTabs(viewPager2: ViewPager2, adapter: TabAdapter<T>) {
        val position = viewPager2.currentItem
        for (i in 0 until adapter.getTabCount()) {
            val tab = adapter.onCreateTab(i, tabContainer, adapter.getItem(i))
            if (tabFill) {
                tab.setPadding(0, 0, 0, 0)
                (tab.layoutParams as? LinearLayout.LayoutParams)?.weight = 1f
                (tab.layoutParams as? LinearLayout.LayoutParams)?.width = 0
            }
            tabContainer.addView(tab)
            adapter.onBindTab(tab, i, position == i)
            // In pager mode a click only changes the page; the indicator then follows through the
            // pager's scroll callbacks instead of the animator.
            tab.setOnClickListener2 {
                if (viewPager2.currentItem == i) return@setOnClickListener2
                viewPager2.currentItem = i
            }
        }
    }

    private fun removeTabs() {
        tabContainer.removeAllViews()
    }

    /**
     * ViewGroup.getChildAt returns null for an index outside the children.
     */
    private fun getTab(position: Int) = tabContainer.getChildAt(position)

}
