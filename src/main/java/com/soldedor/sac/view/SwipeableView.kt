/*
 * A container the user can drag around its parent, which snaps to the nearer side edge when
 * released. A drag moves the view by changing its right and bottom margins, so positions count
 * from the parent's bottom-right corner. A short tap with little movement fires the stored click
 * listener. Every release animates the view into the side spacing read from swipe_side_edge.
 */
package com.soldedor.sac.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout

import com.soldedor.sac.common.R
import com.soldedor.sac.dp
import com.soldedor.sac.log
import kotlin.math.abs

class SwipeableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var initialX = 0f
    private var initialY = 0f
    private val mTouchSlop: Int
    private var initialBottomMargin = 0
    private var initialRightMargin = 0
    private var animator: ValueAnimator? = null
    private var sideSpace = dp(16)
    private var  mOnClickListener: OnClickListener? = null
    private var pressStartTime = 0L


    init {
        mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop

        context.obtainStyledAttributes(attrs, R.styleable.SwipeableView).apply {
            sideSpace = getDimensionPixelSize(R.styleable.SwipeableView_swipe_side_edge,dp(16))
            recycle()
        }
    }


    /**
     * Always returns true so the whole gesture arrives here. Because super is not called, the
     * platform's own click handling does not run, so the click is fired by hand on release.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return true
        when (event!!.action) {
            MotionEvent.ACTION_DOWN -> {
                pressStartTime = System.currentTimeMillis()
                // Stops any snap animation still running, so it cannot overwrite the margins set
                // by the drag.
                animator?.cancel()
                initialBottomMargin = params.bottomMargin
                initialRightMargin = params.rightMargin
                initialX = event.rawX
                initialY = event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - initialX
                val dy = event.rawY - initialY
                // Moving the finger right or down shrinks the right or bottom margin, which moves
                // the view along with the finger.
                params.rightMargin = initialRightMargin - dx.toInt()
                params.bottomMargin = initialBottomMargin - dy.toInt()
                layoutParams = params
            }
            MotionEvent.ACTION_UP -> {
                val dx = event.rawX - initialX
                val dy = event.rawY - initialY

                val isClick = abs(dx) < mTouchSlop && abs(dy) < mTouchSlop
                log("SwipeableView-->${dx} ${dy} $mTouchSlop")
                // A click needs movement under the touch slop on both axes and a press shorter
                // than 200 ms.
                if(isClick && System.currentTimeMillis() - pressStartTime < 200){
                    mOnClickListener?.onClick(this)
                }
                snapToEdge()
            }
        }
        return true
    }

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        mOnClickListener = l
    }


    private fun snapToEdge() {
        val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
        val parentWidth = (parent as? ViewGroup)?.width ?: return
        val parentHeight = (parent as? ViewGroup)?.height ?: return

        val currentRight = params.rightMargin
        // Compares the view's center, measured from the right, with half the parent width. With
        // parent 1080, width 100 and side space 48, a right margin of 200 gives 250 < 540 and
        // snaps to 48. A right margin of 700 gives 750 and snaps to 1080-48-100 = 932.
        val targetRight = if (width / 2 + currentRight < parentWidth / 2) {
            sideSpace
        } else {
            parentWidth - sideSpace - width
        }

        // Vertical bounds check
        val currentBottom = params.bottomMargin
        // Keeps the bottom margin between sideSpace and parentHeight - height - sideSpace; a
        // margin already in range stays as it is.
        val targetBottom = when {
            currentBottom + height + sideSpace > parentHeight -> {
                parentHeight - (height +sideSpace)
            }
            currentBottom < sideSpace -> sideSpace
            else -> currentBottom
        }

        animator = ValueAnimator.ofInt(currentRight, targetRight).apply {
            duration = 200
            addUpdateListener { animator ->
                params.rightMargin = animator.animatedValue as Int
                // The right margin comes from the int animator, and the bottom margin is
                // interpolated by hand with the same fraction so both move together.
                params.bottomMargin = (currentBottom + (targetBottom - currentBottom) * animator.animatedFraction).toInt()
                layoutParams = params
            }
        }
        animator?.start()
    }



}
