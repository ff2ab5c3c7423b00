/*
 * Shows up to showCount overlapping square avatars from a url list and cycles through the list
 * with an endless slide animation. setDatas stores the urls, and init builds showCount+1 children
 * sized to the view height once the view is measured, with the last one hidden. start then runs
 * one 500 ms cycle: the first child fades and shrinks, the others slide left one step, and the
 * hidden one grows in. At the end the circular list rotates, so the old first child becomes the
 * hidden last one and gets the next url, and the next cycle starts 200 ms later.
 */
package com.soldedor.mine.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.soldedor.image.loadImage
import kotlin.math.min

/**
 * Based user portrait display
 */
class UserAvatarLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The animator for the current cycle; each cycle creates a new one.
     */
    private var animator: ValueAnimator? = null
    /**
     * The children in display order, with the head as the leftmost one.
     */
    private val avatars = DoublyCircularLinkedList<ImageView>()

    /**
     * Index of the next url to load; it wraps to 0 past the end of the list.
     */
    private var lastUrlIndex = 0
    private var urls: List<String>? = null
    private var showCount = 0

    /**
     *
     * @param showCount max avatar count show
     */
    fun setDatas(urls: List<String>?, showCount: Int) {
        // Stores the data. Child views are built in init, which runs from onSizeChanged or here once
        // measured, and lastUrlIndex restarts at the first url.
        this.urls = urls
        this.showCount = showCount
        this.lastUrlIndex = 0
        // A zero height means the view is not laid out yet, so the build waits for onSizeChanged.
        if (measuredHeight > 0) {
            init()
        }
    }

    private fun init() {
        removeAllViews()
        avatars.removeAll()
        val oAnimator = animator
        if (null != oAnimator) {
            // Listeners are removed before cancel because cancel also calls onAnimationEnd, which
            // would otherwise rotate the list and schedule another cycle.
            oAnimator.removeAllListeners()
            oAnimator.cancel()
        }
        if (null == urls || urls!!.isEmpty()) {
            return
        }
        // Example: showCount 3 with 5 urls gives min(5, 4) = 4 children, three visible and one
        // hidden; urls 0 to 3 load and lastUrlIndex ends at 4.
        val count = min(urls!!.size, showCount + 1)
        for (i in 0 until count) {
            val imageView = createChildView()
            // Each child sits 0.7 of the height right of the previous one, so neighbours overlap
            // by 30 percent; with a height of 100 the children sit at 0, 70, 140 and 210.
            imageView.translationX = i * 0.7f * imageView.layoutParams.width
            // Later children draw above earlier ones.
            imageView.translationZ = i.toFloat()
            //last one, unless it is the only one
            if (i == count - 1 && i > 0) {
                //starts hidden and shrunk, the animation brings it in
                imageView.alpha = 0f
                imageView.scaleX = 0.7f
                imageView.scaleY = 0.7f
            }
            avatars.add(imageView)
            addView(imageView)
            loadAvatar(imageView)
        }
    }

    /**
     * The child is square with the measured height as its side, so it needs the view to be
     * measured first.
     */
    private fun createChildView(): ImageView {
        val imageView = ImageView(context)
        val lp = generateDefaultLayoutParams()
        lp.width = measuredHeight
        lp.height = measuredHeight
        imageView.layoutParams = lp
        return imageView
    }

    internal fun loadAvatar(imageView: ImageView) {
        // Example: with 5 urls, index 5 wraps back to 0. urls is non-null here because init only
        // builds children for a non-empty list.
        if (lastUrlIndex >= urls!!.size) {
            lastUrlIndex = 0
        }
        imageView.loadImage(urls!![lastUrlIndex])
        lastUrlIndex++
    }

    fun start() {
        // A single avatar stays in place: there is no other to take its turn.
        if (animator?.isStarted == true || avatars.size < 2) {
            return
        }
        // One 0-to-1 animator drives every child through its own update listener; each helper
        // captures its child's starting value when it is set up.
        this.animator = ValueAnimator.ofFloat(0f, 1f).setDuration(500).apply {
            avatars.traverse { imageView, i ->
                if (i == 0) {
                    //shrink toward the left edge
                    imageView.pivotX = 0f
                    imageView.pivotY = (imageView.layoutParams.height / 2f)
                    // The first child is not translated; it fades to 0 and shrinks to 0.7 in
                    // place.
                    createAlphaAnimator(this, imageView, 0f)
                    createScaleAnimator(this, imageView, 0.7f)
                } else if (i == avatars.size - 1) {
                    //grow from the right edge
                    imageView.pivotX = imageView.layoutParams.width.toFloat()
                    imageView.pivotY = (imageView.layoutParams.height / 2f)
                    // The hidden last child goes from alpha 0 and scale 0.7 to full size while it
                    // slides one step left into view.
                    createAlphaAnimator(this, imageView, 1f)
                    createScaleAnimator(this, imageView, 1f)
                    createTranslateAnimator(this, imageView)
                } else {
                    // Middle children move from slot i to slot i-1, for example from 140 to 70 at
                    // a height of 100.
                    createTranslateAnimator(this, imageView)
                }
            }

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    // Rotating the head makes the old first child index size-1, and every other
                    // child moves down one index.
                    avatars.translate()
                    avatars.traverse { imageView, i ->
                        imageView.translationZ = i.toFloat()
                        if (i == avatars.size - 1) {
                            // The old first child ended at alpha 0 and scale 0.7, which is the
                            // same state the next cycle grows the last child from; here it only
                            // jumps to the rightmost slot and loads the next url.
                            imageView.translationX = i * 0.7f * imageView.layoutParams.width
                            loadAvatar(imageView)
                        }
                    }
                    postDelayed({ this@UserAvatarLayout.start() }, 200)
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
            // This starts the ValueAnimator in the apply scope, not the layout's own start.
            start()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Rebuilds every child at the new height. lastUrlIndex is not reset here, so loading
        // continues from where it stood.
        init()
    }

    private fun createTranslateAnimator(
        animator: ValueAnimator, imageView: ImageView
    ): ValueAnimator {
        // The start position is read once at setup; at fraction f the child sits f × 0.7 × width
        // left of it.
        val translationX = imageView.translationX
        return animator.apply {
            addUpdateListener {
                imageView.translationX =
                    translationX - animatedFraction * 0.7f * imageView.layoutParams.width
            }
        }
    }

    private fun createAlphaAnimator(
        animator: ValueAnimator, imageView: ImageView, target: Float
    ) {
        val currentValue = imageView.alpha
        animator.addUpdateListener {
            // Interpolates linearly from the alpha captured at setup toward target.
            imageView.alpha = currentValue + (target - currentValue) * it.animatedFraction
        }
    }

    private fun createScaleAnimator(
        animator: ValueAnimator, imageView: ImageView, target: Float
    ): ValueAnimator {
        // Only scaleX is captured, and the Y scale follows it because both axes scale together.
        val sourceX = imageView.scaleX
        return animator.apply {
            addUpdateListener {
                val distance = target - sourceX
                imageView.scaleX = sourceX + distance * animatedFraction
                imageView.scaleY = sourceX + distance * animatedFraction
            }
        }
    }

    /**
     * A ring with no ends: the head is position 0 and head.prev is the last node, so moving the
     * head one step shifts every index down and wraps the first node to the end.
     */
    internal class DoublyCircularLinkedList<T> {
        private var head: Node<T>? = null
        var size = 0
            private set

        fun add(data: T) {
            val newNode = Node(data)
            if (head == null) {
                head = newNode
                head!!.prev = head
                head!!.next = head
            } else {
                // The new node goes between the tail and the head, so it becomes the last
                // position.
                val tail = head!!.prev
                newNode.next = head
                newNode.prev = tail
                tail!!.next = newNode
                head!!.prev = newNode
            }
            size++
        }

        /**
         * Walks the ring once and clears every link. An empty list does nothing, and a single node
         * stops at once because its next is the head.
         */
        fun removeAll() {
            head?.run {
                var cur: Node<T>? = this@run
                while (true) {
                    val temp = cur?.next
                    cur?.next = null
                    cur?.prev = null

                    if (temp == head) {
                        head = null
                        size = 0
                        return
                    }

                    cur = temp
                }
            }
        }

        fun translate() {
            // Rotates the ring by one position; size stays the same.
            head = head?.next
        }

        fun traverse(callback: (data: T, index: Int) -> Unit) {
            // Visits each node once from the head with indexes 0 to size-1, and returns at once on
            // an empty list.
            head ?: return;
            var current: Node<T>? = head
            var index = 0
            do {
                callback(current!!.data, index)
                current = current.next
                index++
            } while (current != head)
        }
    }

    internal class Node<T>(var data: T) {
        var next: Node<T>? = null
        var prev: Node<T>? = null
    }
}
