/*
 * Stacks avatar images in an overlapping horizontal row. After each delay it shrinks and fades the
 * first image while the rest slide left by one slot, then removes it. start clears any earlier
 * run, builds one square child per url sized to the measured height, and schedules a repeating
 * step; the callback gets the count of finished steps and ends the loop by returning true.
 */
package com.soldedor.paper.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.children
import com.soldedor.image.loadImage

class SLManualAvatarsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The pending step, kept so cancel can remove it from the message queue.
     */
    private var action: Runnable? = null
    private var urls: List<String>? = null
    private var delayMillis = 0L
    private var callback: ((position: Int) -> Boolean)? = null
    /**
     * cancel strips this animator's listeners first so its end handler cannot post another step.
     */
    private var runningAnimator: ValueAnimator? = null

    fun cancel() {
        urls = null
        delayMillis = 0L
        callback = null
        action?.let {
            removeCallbacks(it)
        }
        runningAnimator?.let {
            it.removeAllListeners()
            it.cancel()
        }
        runningAnimator = null
        removeAllViews()
    }

    fun start(urls: List<String>, delayMillis: Long, callback: (position: Int) -> Boolean) {
        cancel()
        this.urls = urls
        this.delayMillis = delayMillis
        this.callback = callback

        urls.forEachIndexed { i, url ->
            val child = createChildView()
            // Each child is offset by 70% of its width, so for a 100px height the third avatar
            // (i=2) starts at x=140, and later ones draw above earlier ones.
            child.translationX = i * 0.7f * child.layoutParams.width
            child.translationZ = i.toFloat()
            addView(child)
            child.post {
                loadImage(child, url)
            }
        }

        // Each step fades out the first avatar and shifts the rest; repeats until the callback returns true
        action = object : Runnable {
            // Counts finished steps and persists because the same Runnable object is reposted each
            // time.
            private var position = 0

            override fun run() {
                val action = this
                val animator = ValueAnimator.ofFloat(0f, 1f).setDuration(500L)
                runningAnimator = animator
                startAnimator(animator)
                animator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // Removes the faded front avatar so the next step animates the new first
                        // child.
                        if (childCount != 0) {
                            removeViewAt(0)
                        }
                        position++
                        val end = callback(position)
                        if (!end) {
                            postDelayed(action, delayMillis)
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }

                })
                animator.start()
            }
        }
        // The first step runs after one delay, not immediately.
        postDelayed(action!!, delayMillis)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val urls = urls
        if (urls.isNullOrEmpty()) {
            return
        }
        // Rebuilds the children at the new size, since each child's size is fixed from
        // measuredHeight when it is created, which is 0 before the first measure.
        start(urls, delayMillis, callback!!)
    }

    /**
     * Every child's update listener goes on the one shared animator, so all of them move together
     * over its 500 ms run.
     */
    internal fun startAnimator(animator: ValueAnimator) {
        children.forEachIndexed { i, child ->
            child as ImageView
            if (i == 0) {
                // The pivot sits at the left edge, halfway down, so the front avatar shrinks
                // toward its left side.
                child.pivotX = 0F
                child.pivotY = child.layoutParams.height / 2F
                createAlphaAnimator(animator, child, 0F)
                createScaleAnimator(animator, child, 0.7F)
            } else {
                createTranslateAnimator(animator, child)
            }
        }
    }

    private fun createChildView(): ImageView {
        val child = ImageView(context)
        val params = generateDefaultLayoutParams()
        params.width = measuredHeight
        params.height = measuredHeight
        child.layoutParams = params
        return child
    }

    private fun createTranslateAnimator(animator: ValueAnimator, child: ImageView): ValueAnimator {
        // The start value is captured once, so each step slides the child left by exactly one
        // slot, for example from 140 to 70 for a 100px child.
        val startValue = child.translationX
        animator.addUpdateListener {
            val p = it.animatedFraction
            child.translationX = startValue - p * 0.7f * child.layoutParams.width
        }
        return animator
    }

    private fun createAlphaAnimator(animator: ValueAnimator, child: ImageView, endValue: Float) {
        val startValue = child.alpha
        animator.addUpdateListener {
            val p = it.animatedFraction
            child.alpha = startValue + p * (endValue - startValue)
        }
    }

    private fun createScaleAnimator(animator: ValueAnimator, child: ImageView, endValue: Float): ValueAnimator {
        val startValue = child.scaleX
        animator.addUpdateListener {
            val p = it.animatedFraction
            child.scaleX = startValue + p * (endValue - startValue)
            child.scaleY = startValue + p * (endValue - startValue)
        }
        return animator
    }
}
