/*
 * Pins a copy of a group header over a NestedScrollView while that group's header is scrolled past
 * the top of the screen. The only allowed child is the NestedScrollView. A RecyclerView is looked
 * up inside the scroll view's first child, and a FrameLayout overlay is stacked above the scroll
 * view. Scroll changes and adapter data changes both call updateStickyView. That method finds the
 * group, asks the StickyAdapter to build and bind a fresh header into the overlay, and shifts the
 * header up while the next group's header pushes into it.
 */
package com.soldedor.plan.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.soldedor.sac.log
import kotlin.math.max

class NestStickyHeaderLayout : FrameLayout {
    private var isRegisterDataObserver = false
    private var mNestedScrollView: NestedScrollView? = null
    private var mRecyclerView: RecyclerView? = null
    private var mStickyLayout: FrameLayout? = null
    private var mCurrentStickyGroup = -1

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // Only one NestedScrollView may be added through this method. addStickyLayout calls
        // super.addView, so the overlay skips this check.
        require(
            !(childCount > 0 ||
                    child !is NestedScrollView)
        ) { "NestStickyHeaderLayout can host only one direct child --> NestedScrollView" }
        super.addView(child, index, params)
        mNestedScrollView = child
        // The scroll view must already hold a ViewGroup child, or this cast throws. If that child
        // holds several RecyclerViews, the loop keeps the last one.
        val children = mNestedScrollView?.getChildAt(0) as ViewGroup
        for (v in children.children) {
            if (v is RecyclerView) {
                mRecyclerView = v
            }
        }
        addOnScrollListener()
        addStickyLayout()
    }

    private fun addOnScrollListener() {
        mNestedScrollView?.run {
            setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY: Int, _, _ ->
                log("setOnScrollChangeListener-" + "-" + mNestedScrollView?.scrollY)
                // scrollY is the scroll view's offset. It is compared below with item positions
                // measured inside the scroll content.
                updateStickyView(false, scrollY)
            })
        }
    }

    /**
     * With force true, the header is rebuilt even when the same group stays pinned. This is used
     * after data changes.
     */
    private fun updateStickyView(force: Boolean, scrollY: Int) {
        if (mRecyclerView == null) return
        val adapter = mRecyclerView!!.adapter as? StickyAdapter<*>
        if (adapter == null) return
        // The observer is attached lazily here, and the flag lets only the first adapter seen be
        // observed.
        registerAdapterDataObserver(mRecyclerView!!.adapter)
        // Adding the RecyclerView's top to an item's top gives that item's position in the scroll
        // content, in the same frame as scrollY.
        val top = mRecyclerView!!.top
        val maxPos = mRecyclerView!!.childCount - 1
        var group = maxPos
        // Only the last child scrolled past the top decides whether a header sticks
        while (group >= 0) {
            val child = mRecyclerView!!.getChildAt(group)
            if (child != null && child.top + top <= scrollY) {
                val childPos = mRecyclerView!!.getChildAdapterPosition(child)
                // If the item is not expanded, control reaches the break below and the overlay is
                // cleared.
                if (adapter.isExpand(childPos)) {
                    val childVHolder = mRecyclerView!!.getChildViewHolder(child)
                    val stickyGroupView: View =
                        adapter.getGroupView(childPos, childVHolder)
                    // The header's top is relative to its item view, so the item's top is added to
                    // place it inside the RecyclerView.
                    val stickyTop: Int = stickyGroupView.top + child.top
                    if (stickyTop + mRecyclerView!!.top <= scrollY) {
                        var offsetY = 0
                        // This step only runs when the item is not the last visible child, because
                        // only then can a following header push it. For example, a header 50 tall
                        // and a next header 30 px below the top give offsetY 50 - 30 = 20. At 50
                        // px or more, the offset is 0.
                        if (group != maxPos) {
                            val nextChild =
                                mRecyclerView!!.getChildAt(group + 1)
                            val nextVHolder =
                                mRecyclerView!!.getChildViewHolder(nextChild)
                            // The next child is taken to be at adapter position childPos + 1.
                            val nextStickyGroup: View = adapter.getGroupView(
                                childPos + 1,
                                nextVHolder
                            )
                            val stickyHeight = stickyGroupView.height
                            val nextStickTop = nextStickyGroup.top + nextChild.top
                            val nextStickBottom =
                                nextStickTop + mRecyclerView!!.top - scrollY
                            offsetY =
                                max(0.0, (stickyHeight - nextStickBottom).toDouble()).toInt()
                        }
                        showStickyView(adapter, childPos, offsetY, force)
                        return
                    }
                }
                break
            }
            --group
        }
        hideStickyView()
    }

    private fun showStickyView(
        adapter: StickyAdapter<*>,
        position: Int,
        offsetY: Int,
        force: Boolean
    ) {
        // A new header is built when the group changes, when the overlay is empty, or when forced.
        // Otherwise only the translation below is updated.
        if (mCurrentStickyGroup != position || mStickyLayout != null && mStickyLayout!!.childCount == 0 || force) {
            mStickyLayout?.removeAllViews()
            val binding = adapter.createGroupView(position)
            adapter.bindGroupView(position, binding)
            mStickyLayout?.addView(binding.root)
            mCurrentStickyGroup = position
        }
        // The push-up offset is applied on every scroll, even when the header was not rebuilt.
        mStickyLayout?.getChildAt(0)?.translationY = -offsetY.toFloat()
    }

    private fun hideStickyView() {
        // Resetting to -1 makes the next show always build a new header.
        mCurrentStickyGroup = -1
        mStickyLayout?.removeAllViews()
    }


    private fun addStickyLayout() {
        mStickyLayout = FrameLayout(context)
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        )
        mStickyLayout!!.layoutParams = params
        // Index 1 places the overlay after the scroll view, so it draws on top at full width and
        // its own content height.
        super.addView(mStickyLayout, 1, params)
    }


    private fun registerAdapterDataObserver(adapter: RecyclerView.Adapter<*>?) {
        if (adapter == null) return
        if (!isRegisterDataObserver) {
            isRegisterDataObserver = true
            adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    updateStickyViewDelayed()
                }

                override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                    updateStickyViewDelayed()
                }

                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    updateStickyViewDelayed()
                }

                override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                    updateStickyViewDelayed()
                }
            })
        }
    }

    private fun updateStickyViewDelayed() {
        // The update is deferred by 64 ms and forced, so a header whose data changed is rebuilt
        // even if the same group stays pinned.
        postDelayed({ updateStickyView(true, mNestedScrollView?.scrollY ?: 0) }, 64)
    }

    /**
     * isExpand decides whether a position can stick. getGroupView locates the header inside a
     * laid-out item. createGroupView and bindGroupView make the overlay's own copy.
     */
    interface StickyAdapter<T : ViewBinding> {
        fun isExpand(position: Int): Boolean
        fun getGroupView(position: Int, childViewHolder: RecyclerView.ViewHolder): View
        fun createGroupView(position: Int): T

        fun bindGroupView(position: Int, binding: ViewBinding)
    }
}
