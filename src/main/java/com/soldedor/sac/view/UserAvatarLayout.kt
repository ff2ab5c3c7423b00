/*
 * A FrameLayout that shows a row of overlapping avatars loaded from a URL list and rotates them in
 * a loop. In each cycle the leftmost avatar fades and shrinks away, the middle ones slide left by
 * one step, and a hidden extra avatar on the right fades and grows in. The child views live in a
 * circular linked list whose head is the leftmost view. After each cycle the head moves one node,
 * so the view that faded out becomes the hidden last view and takes the next URL. setDatas or a
 * size change rebuilds the views, and start runs cycles until the callback returns true or the
 * animator is cancelled.
 */
package com.soldedor.sac.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.soldedor.image.loadImage
import com.soldedor.sac.log
import kotlin.math.min

class UserAvatarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * A null or empty list means init builds no children.
     */
    private var urls: List<String>? = null
    private var showCount = 0
    private var animator: ValueAnimator? = null

    /**
     * Index 0, the head, is the leftmost view, and the last index is the hidden view on the right.
     */
    private val avatars = DoublyCircularLinkedList<ImageView>()
    /**
     * This is the next URL position to load. It wraps to 0, so URLs are reused in round-robin
     * order.
     */
    private var lastUrlIndex = 0

    fun cancel(){
        // Cancelling sets the listener's canceled flag, so onAnimationEnd schedules no further
        // cycle.
        animator?.cancel()
    }

    fun setDatas(urls: List<String>?, showCount: Int) {
        urls?.forEach {
            log("UserAvatarLayout--$it")
        }
        this.urls = urls
        this.showCount = showCount
        this.lastUrlIndex = 0
        init()
    }

    private fun init() {
        removeAllViews()
        avatars.removeAll()
        animator?.cancel()
        val urlValid = urls?.isNotEmpty() == true
        if (!urlValid) return

        // One extra view beyond showCount is built to slide in. For example, 5 URLs with showCount
        // 3 give 4 views, and 2 URLs with showCount 3 give 2.
        val totalCount = min(urls!!.size, showCount + 1)

        for (index in 0 until totalCount) {
            val child = createChildView()
            // Each view overlaps the previous one by 30%. With a height of 100, the offsets are 0,
            // 70 and 140.
            child.translationX = index * 0.7f * child.layoutParams.width
            child.translationZ = index.toFloat()
            // The last one starts hidden, unless it is the only one.
            if (index == totalCount - 1 && index > 0) {
                child.alpha = 0f
                child.scaleX = 0.7f
                child.scaleY = 0.7f
            }
            avatars.add(child)
            addView(child)
            loadAvatar(child)
        }
    }

    private fun createChildView(): ImageView {
        val child = ImageView(context)
        val layoutParams = generateDefaultLayoutParams()
        // Width and height both take measuredHeight, so the views are square. This is 0 before
        // measuring, and onSizeChanged rebuilds the views once the size is known.
        layoutParams.width = measuredHeight
        layoutParams.height = measuredHeight
        child.layoutParams = layoutParams
        return child
    }

    private fun loadAvatar(imageView: ImageView) {
        if (lastUrlIndex >= urls!!.size) {
            lastUrlIndex = 0
        }
        // With 3 URLs and 4 views, the views load URLs 0, 1, 2 and then 0 again.
        imageView.loadImage(urls!![lastUrlIndex])
        lastUrlIndex += 1
    }

    fun start(
        delayMillis: Long = 200, startDelay: Boolean=false,
        callback: ((Int) -> Boolean)? = null
    ) {
        // A single avatar stays in place: there is no other to take its turn.
        if (animator?.isStarted == true || avatars.size < 2) return
        postDelayed({
            // One 500 ms animator drives every view. Each helper below adds an update listener
            // that captures the view's start values at this moment.
            animator = ValueAnimator.ofFloat(0f, 1f).setDuration(500)
            avatars.traverse { imageView: ImageView, index: Int ->
                if (index == 0) {
                    // The left-centre pivot makes the outgoing view shrink toward its left edge.
                    imageView.pivotX = 0f
                    imageView.pivotY = imageView.layoutParams.height / 2f
                    createAlphaAnimator(animator!!, imageView, 0f)
                    createScaleAnimator(animator!!, imageView, 0.7f)
                } else if (index == avatars.size - 1) {
                    // The right-edge pivot makes the incoming view grow out from its right side
                    // while it slides left.
                    imageView.pivotX = imageView.layoutParams.width*1f
                    imageView.pivotY = imageView.layoutParams.height / 2f
                    createAlphaAnimator(animator!!, imageView, 1f)
                    createScaleAnimator(animator!!, imageView, 1f)
                    createTranslateAnimator(animator!!, imageView)
                } else {
                    createTranslateAnimator(animator!!, imageView)
                }
            }
            animator!!.addListener(object : Animator.AnimatorListener {
                private var canceled = false

                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    if (canceled) return
                    log("SLManual-- UserAvatarLayout animator onEnd")
                    // Moving the head makes the old leftmost view the last node. It has already
                    // faded to alpha 0 at scale 0.7, matching the hidden starting state.
                    avatars.translate()
                    avatars.traverse { imageView, i ->
                        imageView.translationZ = i.toFloat()
                        if (i == avatars.size - 1) {
                            // The recycled view jumps back to the rightmost offset, because its
                            // slide-out did not move it.
                            imageView.translationX =
                                i * 0.7f * imageView.layoutParams.width
                            loadAvatar(imageView)
                        }
                    }
                    // This continues when there is no callback or the callback returns false. It
                    // stops only when the callback returns true for the current rotation count.
                    if (callback?.invoke(avatars.translateCount)?.not() != false) {
                        this@UserAvatarLayout.postDelayed({
                            this@UserAvatarLayout.start(delayMillis, false, callback)
                        }, delayMillis)
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                    canceled = true
                }

                override fun onAnimationRepeat(animation: Animator) {

                }

            })
            animator!!.start()
        }, if (startDelay) delayMillis else 0)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        lastUrlIndex = 0
        init()
    }

    private fun createTranslateAnimator(
        animator: ValueAnimator,
        imageView: ImageView
    ): ValueAnimator {
        val translateXFrom = imageView.translationX
        animator.addUpdateListener {
            // This slides the view left by exactly one overlap step, 0.7 × width, from its
            // position at setup.
            val factor = it.animatedFraction * 0.7f * imageView.layoutParams.width
            imageView.translationX = translateXFrom - factor
        }
        return animator
    }

    private fun createAlphaAnimator(
        animator: ValueAnimator,
        imageView: ImageView,
        from: Float
    ) {
        val alphaFrom = imageView.alpha
        animator.addUpdateListener {
            // Alpha is interpolated linearly from the view's current alpha toward the value passed
            // as from.
            imageView.alpha = alphaFrom + (it.animatedFraction * (from - alphaFrom))
        }
    }

    private fun createScaleAnimator(
        animator: ValueAnimator,
        imageView: ImageView,
        from: Float
    ): ValueAnimator {
        val scaleFrom = imageView.scaleX
        animator.addUpdateListener {
            // Both axes use the same interpolation from the current scaleX, so any difference in
            // scaleY is dropped.
            imageView.scaleX = scaleFrom + (it.animatedFraction * (from - scaleFrom))
            imageView.scaleY = scaleFrom + (it.animatedFraction * (from - scaleFrom))
        }
        return animator
    }


    /**
     * The list is circular: head.prev is the tail, and a single node links to itself.
     */
    class DoublyCircularLinkedList<T> {
        private var head: Node<T>? = null
        var size = 0
            private set

        var translateCount = 0


        fun add(data: T) {
            val newNode = Node(data)
            if (head == null) {
                head = newNode
                head!!.prev = head
                head!!.next = head
            } else {
                // The new node is inserted between the tail and the head, which appends it at the
                // end.
                val tail = head!!.prev
                newNode.next = head
                newNode.prev = tail
                tail!!.next = newNode
                head!!.prev = newNode
            }
            size++
        }

        /**
         * Links are cleared node by node around the ring, and the rotation count is reset as well.
         */
        fun removeAll() {
            if (head == null) return
            var current = head!!
            do {
                val next = current.next
                current.prev = null
                current.next = null
                current = next!!
            } while (current != head)
            head = null
            size = 0
            translateCount = 0
        }

        fun translate() {

            // Advancing the head rotates the order by one: the old head becomes the last element
            // and every other index drops by one.
            head = head?.next
            translateCount += 1
        }

        fun traverse(callback: (T, Int) -> Unit) {
            // An empty list returns before the callback is called. Otherwise indices run from 0 to
            // size - 1, starting at the head.
            var current = head ?: return
            var index = 0
            do {
                callback(current.data, index)
                current = current.next!!
                index++
            } while (current != head)
        }
    }


    class Node<T>(var data: T) {
        var next: Node<T>? = null
        var prev: Node<T>? = null
    }
}
