/*
 * Draws a horizontal step bar. setDatas adds one SubjectiveProgressView per CorrectionStatus,
 * sized by weight, and records the step index up to which the bar is highlighted. dispatchDraw
 * paints a gray background over the whole bar and a green background up to the end of that step.
 * Between steps it adds a green triangular tip for highlighted steps and a white chevron outline,
 * then draws the children on top. The progress index is shared by both methods, and the paths are
 * rebuilt for the current height on every draw.
 */
package com.soldedor.paper.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import com.soldedor.paper.entry.CorrectionStatus
import com.soldedor.sac.color
import com.soldedor.sac.dp
import com.soldedor.sac.utils.ShapeUtils

class SubjectiveProgressLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val greenColor = color("#E3FDF6")
    private val lineWidth = dp(4)
    /**
     * Index of the last highlighted step; after setDatas it lies between 0 and childCount - 1.
     */
    private var progress: Int = 0
    private var trianglePath = Path()
    private var arrowPath = Path()
    /**
     * Right edge in pixels of the partial green fill, recomputed on each draw.
     */
    private var offsetX = 0f
    private val tmpPath = Path()
    /**
     * Tip width; the gap between children is triangleWidth + lineWidth, so the tip and chevron fit
     * in it.
     */
    private val triangleWidth = dp(7)

    private var grayBg: GradientDrawable
    private var greenBg: GradientDrawable
    private var greenBg2: GradientDrawable

    init {

        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        grayBg = ShapeUtils.createFillShape(
            "#EEEEEE", floatArrayOf(10f, 10f, 0f, 0f)
        )
        greenBg = ShapeUtils.createFillShape(
            "#E3FDF6", floatArrayOf(10f, 0f, 0f, 0f)
        )
        greenBg2 = ShapeUtils.createFillShape(
            "#E3FDF6", floatArrayOf(10f, 10f, 0f, 0f)
        )
        paint.style = Paint.Style.STROKE
        // Half of lineWidth is the stroke width used for the white chevrons.
        paint.strokeWidth = lineWidth / 2f
    }

    /**
     * progress becomes the step just before the first step with status 0. For statuses [2, 1, 0,
     * 0], firstProgress is 2 and progress is 1, so steps 0 and 1 are green. If the first step has
     * status 0, or no step does, progress falls back to 0.
     */
    fun setDatas(datas: List<CorrectionStatus>) {
        this.removeAllViews()
        var firstProgress = -1
        datas.forEachIndexed { i, data ->
            val lp = generateDefaultLayoutParams()
            val v = SubjectiveProgressView(context)
            v.setData(data)
            // Width 0 plus weight makes the layout share its width in proportion to each item's
            // weight.
            lp.width = 0
            if (i != 0) {
                // Every child but the first leaves a left gap where the previous step's tip and
                // chevron are drawn.
                lp.marginStart = triangleWidth + lineWidth
            }
            lp.weight = data.weight.toFloat()
            addView(v, lp)
            if (firstProgress == -1 && data.status == 0) {
                firstProgress = i
            }
        }
        progress = if (firstProgress > 0) firstProgress - 1 else 0
        // Schedules a redraw so dispatchDraw uses the new progress and children.
        postInvalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (childCount == 0) {
            return
        }
        grayBg.setBounds(0, 0, width, height)
        grayBg.draw(canvas)

        // When the last step is highlighted, the whole bar is filled with greenBg2 instead of a
        // partial fill.
        if (progress == childCount - 1) {
            greenBg2.setBounds(0, 0, width, height)
            greenBg2.draw(canvas)
        } else {
            offsetX = 0f
            // Sums the width and left margin of each highlighted child. Children 120 px and 90 px
            // wide with a 33 px gap and progress 1 give offsetX = 120 + 33 + 90 = 243, the right
            // edge of step 1.
            for (index in 0..progress) {
                offsetX += (getChildAt(index).width + (getChildAt(index).layoutParams as ViewGroup.MarginLayoutParams).marginStart)
            }
            greenBg.setBounds(0, 0, offsetX.toInt(), height)
            greenBg.draw(canvas)
        }
        resetPath(height)
        for (index in 0 until childCount) {
            tmpPath.reset()
            // The filled triangle carries the green past each highlighted step's right edge into
            // the following gap.
            if (index <= progress) {
                tmpPath.set(trianglePath)
                tmpPath.offset(getChildAt(index).right.toFloat(), 0f)
                paint.color = greenColor
                paint.style = Paint.Style.FILL
                canvas.drawPath(tmpPath, paint)
            }
            // The last step gets no chevron because no step follows it.
            if (index < childCount - 1) {
                tmpPath.set(arrowPath)
                tmpPath.offset(getChildAt(index).right.toFloat(), 0f)
                paint.color = Color.WHITE
                paint.style = Paint.Style.STROKE
                canvas.drawPath(tmpPath, paint)
            }
        }
        // Children are drawn last, so their text sits above the backgrounds and arrows.
        super.dispatchDraw(canvas)
    }

    /**
     * Builds both shapes with their left edge at x = 0, and dispatchDraw offsets copies to each
     * child's right edge. The triangle spans the full height, and its tip is at triangleWidth +
     * lineWidth, the full gap width. The chevron is the same two segments shifted right by half a
     * line width.
     */
    private fun resetPath(h: Int) {
        trianglePath.reset()
        trianglePath.moveTo(0f, 0f)
        trianglePath.lineTo((triangleWidth + lineWidth).toFloat(), h / 2f)
        trianglePath.lineTo(0f, h.toFloat())
        arrowPath.reset()
        arrowPath.set(trianglePath)
        arrowPath.offset(lineWidth / 2f, 0f)
        // The triangle is closed only after being copied, so arrowPath stays an open two-segment
        // stroke while trianglePath is filled.
        trianglePath.close()
    }
}
