/*
 * Lays out a list of values as non-overlapping circles, treating each value as a radius, and then
 * animates them. setBubbleData computes the positions on an IO coroutine. It then switches to the
 * main thread, adds one numbered TextView per circle and runs a staggered pop-in followed by an
 * endless small circular drift. Each new circle is placed touching an earlier one, at the free
 * spot nearest the first circle's center, within the view's measured width. Drift animators are
 * kept in a list so window attach and detach can start and cancel them.
 */
package com.soldedor.gzk.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.soldedor.sac.log
import com.soldedor.sac.utils.ShapeUtils
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.random.Random
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 气泡图
 */
class BubbleChatLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val scope: CoroutineScope by lazy {
        CoroutineScope(Dispatchers.IO + job)
    }
    private val job: CompletableJob = Job()

    /**
     * Holds every drift animator made by startAnimator, so attach and detach can restart or cancel
     * them.
     */
    private val animators = mutableListOf<ValueAnimator>()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Animators cancelled by an earlier detach report not started, so reattaching restarts
        // them.
        animators.forEach { if (!it.isStarted) it.start() }
    }

    override fun onDetachedFromWindow() {
        animators.forEach { it.cancel() }
        super.onDetachedFromWindow()
    }


    fun setBubbleData(datas: List<Int>) {
        scope.launch {
            val bubbles = calcBubbles(datas)
            if (bubbles.isEmpty()) return@launch
            withContext(Dispatchers.Main) {
                addBubbleView(bubbles)
                startBubbleAnimator(bubbles)
            }
        }
    }

    /**
     * Places each radius in order in a coordinate space centered on the first circle, then
     * converts the results to view coordinates. The first value is read directly, so the list must
     * hold at least one value. A value that finds no free spot is dropped.
     */
    private fun calcBubbles(datas: List<Int>): List<Bubble> {
        val bubbles = mutableListOf<Bubble>()
        val firstRadius = datas[0]
        bubbles.add(Bubble(0, 0, firstRadius))

        for (i in 1 until datas.size) { // 从第二个数据开始生成、计算坐标
            val possibleBubbles = mutableListOf<Bubble>() // 存储所有可能的坐标位置
            var point2 = Bubble(0, 0, 0) // 存储最终选定的坐标位置
            var distance = Double.MAX_VALUE
            val newRadius = datas[i]

            for (b in bubbles) {
                // Around each placed circle, 72 candidate centers are tried every 5 degrees at
                // distance newRadius + b.radius, so each candidate just touches that circle. For
                // example, radius 50 at the origin and a new radius of 30 give (80, 0) at 0
                // degrees.
                for (angle in 0 until 360 step 5) {
                    val newCenterX =
                        b.x + (newRadius + b.radius) * cos(angle * PI / 180)
                    val newCenterY =
                        b.y + (newRadius + b.radius) * sin(angle * PI / 180)

                    point2 = Bubble(newCenterX.toInt(), newCenterY.toInt(), newRadius)
                    // Only the horizontal edges are bounded here; vertical extent is left free and
                    // fixed by the later shift.
                    if (!isBubblesOverlapping(point2, bubbles) && !isBubblesOverSide(point2)) {
                        possibleBubbles.add(point2)
                    }
                }

            }
            // Among the valid candidates, the one whose center lies closest to the origin (the
            // first circle's center) wins, which keeps the cluster compact.
            for (p: Bubble in possibleBubbles) {
                val d = sqrt((p.x * p.x + p.y * p.y).toDouble())
                if (d < distance) {
                    point2 = p
                    distance = d
                }
            }
            if (possibleBubbles.isNotEmpty()) bubbles.add(point2)
        }

        // x moves the origin to the horizontal middle, y is flipped to screen direction, and the
        // circle with the highest top edge is tracked. For example, after flipping, y=0 r=50 and
        // y=-80 r=30 have tops -50 and -110, so the second one is kept.
        var toTopY = Int.MAX_VALUE // 找到最顶上的坐标值
        var includeRadius = 0 // 找到最顶上点的半径
        bubbles.forEach {
            it.x = it.x + measuredWidth / 2
            it.y = -it.y
            if (it.y - it.radius < toTopY - includeRadius) {
                toTopY = it.y
                includeRadius = it.radius
            }
        }
        // Shifting by that top edge (+110 in the example) puts the highest circle's top at y = 0.
        bubbles.forEach {
            it.y -= toTopY - includeRadius
        }
        return bubbles
    }

    /**
     * 判断两个气泡坐标是否存在交叉
     */
    private fun isBubblesOverlapping(bubble: Bubble, bubbles: List<Bubble>): Boolean {
        for (b in bubbles) {
            val distance =
                sqrt((b.x - bubble.x).toDouble().pow(2) + (b.y - bubble.y).toDouble().pow(2))
            // A distance exactly equal to the radius sum counts as not overlapping, which lets the
            // touching candidates pass.
            if (distance < b.radius + bubble.radius) {
                return true
            }
        }
        return false
    }

    /**
     * 判断气泡的坐标是否溢出
     */
    private fun isBubblesOverSide(bubble: Bubble): Boolean {
        // The bound is half the measured width on each side of the origin, matching the coordinate
        // space before the shift.
        return bubble.x + bubble.radius > measuredWidth / 2
                || bubble.x - bubble.radius < -measuredWidth / 2
    }

    internal fun addBubbleView(bubbles: List<Bubble>) {
        val colors =
            arrayOf("#EA58C8", "#6E7FED", "#F0B546", "#3C83DC", "#F07795", "#76C285", "#B6BFF5")
        for ((index, bubble) in bubbles.withIndex()) {
            // Labels are one-based positions in the placed list.
            val showValue = index + 1
            log("${bubble.radius}(${bubble.x}, ${bubble.y}))")
            val textView = TextView(context).apply {
                text = "$showValue"
                setTextColor(Color.WHITE)
                setTextSize(24f)
                gravity = Gravity.CENTER
                // The color is picked at random from the seven entries, so neighbouring circles
                // may share a color.
                background = ShapeUtils.createFillShape(
                    colors[Random.nextInt(0, 7)],
                    bubble.radius
                )
                // Views start invisible and at zero scale so that startBubbleAnimator can pop them
                // in.
                alpha = 0f
                scaleX = 0f
                scaleY = 0f
            }
            val layoutParams =
                LayoutParams(bubble.radius * 2 - 20, bubble.radius * 2 - 20).apply {
                    topMargin = bubble.y - bubble.radius
                    leftMargin = bubble.x - bubble.radius
                }
            addView(textView, layoutParams)
        }
    }

    internal fun startBubbleAnimator(bubbles: List<Bubble>) {
        scope.launch {
            withContext(Dispatchers.Main) {
                // Each child pops in over 200 ms, and delay suspends the main-thread coroutine
                // between children to stagger them; drift starts only after every child has
                // appeared.
                for (i in 0 until childCount) {
                    getChildAt(i).animate().alpha(1f).scaleX(1f).scaleY(1f)
                        .setDuration(200L).start()
                    delay(200L)
                }
                for (i in 0 until childCount) {
                    startAnimator(getChildAt(i))
                }
            }
        }
    }

    internal fun startAnimator(view: View) {
        // Animates an angle through one full turn from a random start, moving the view on a 20 px
        // circle around its laid-out position every 2 seconds, forever. A random start delay under
        // 2 s keeps the bubbles out of step.
        val startAngle = Random.nextInt(0, 360)
        ValueAnimator.ofInt(startAngle, startAngle + 360).apply {
            addUpdateListener {
                val angle = (it.animatedValue as Int) * Math.PI / 180
                val radius = 20f
                view.translationX = cos(angle).toFloat() * radius
                view.translationY = radius * sin(angle).toFloat()
            }
            startDelay = Random.nextInt(0, 2000).toLong()
            repeatMode = ValueAnimator.RESTART
            repeatCount = -1
            duration = 2000L
        }.also { animators.add(it) }.start()
    }

    /**
     * Fields are mutable so calcBubbles can shift coordinates in place; x and y are the center.
     */
    internal class Bubble(var x: Int, var y: Int, var radius: Int)

}
