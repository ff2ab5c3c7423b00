/*
 * Draws a rounded-rectangle outline as a track and, over it, a stroke along the same outline whose
 * length is the fraction currentPosition / totalDuration. onSizeChanged builds the outline path
 * and measures its perimeter. onDraw then cuts the matching segment from the path's start.
 * updateProgress and setTotalDuration only store a value and invalidate, so their call order does
 * not matter.
 */
package com.soldedor.sac.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.soldedor.sac.common.R
import com.soldedor.sac.dp

class RoundRectProgressView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    styleAttributeId: Int = 0
) : View(
    context, attributeSet, styleAttributeId
) {

    // 背景画笔（未播放部分）
    private val backgroundPaint = Paint()

    // 进度画笔（已播放部分）
    private val progressPaint = Paint()

    // 完整的圆角矩形路径
    private val fullPath = Path()

    //进度路径
    private val progressPath = Path()

    // 路径测量器
    private val pathMeasure = PathMeasure()

    // 总时长
    private var totalDuration: Float = 10000f

    // 当前播放位置
    private var currentPosition = 0f

    // 路径总长度
    private var pathLength = 0f

    // 圆角半径
    private var cornerRadius = 0f

    init {
        val typedArray = context.obtainStyledAttributes(
            attributeSet, R.styleable.RoundRectProgressView
        )

        // By default the track is transparent, so only the red progress stroke is visible, drawn
        // 2dp wide.
        val bgColor = typedArray.getColor(R.styleable.RoundRectProgressView_round_rect_progress_bg_color, Color.TRANSPARENT)
        val progressColor = typedArray.getColor(R.styleable.RoundRectProgressView_round_rect_progress_color, Color.parseColor("#FF3333"))
        val progressWidth = typedArray.getDimensionPixelSize(R.styleable.RoundRectProgressView_round_rect_progress_stroke_width, dp(2))

        backgroundPaint.apply {
            color = bgColor
            style = Paint.Style.STROKE
            strokeWidth = progressWidth.toFloat()
            isAntiAlias = true
        }

        progressPaint.apply {
            color = progressColor
            style = Paint.Style.STROKE
            strokeWidth = progressWidth.toFloat()
            isAntiAlias = true
            // Round caps give the moving end a rounded tip.
            strokeCap = Paint.Cap.ROUND
        }

        // -1 marks an unset radius; onSizeChanged replaces it with half the height and stores the
        // result, so later size changes keep that radius.
        cornerRadius = typedArray.getDimensionPixelSize(R.styleable.RoundRectProgressView_round_rect_progress_radius,-1).toFloat()

        typedArray.recycle()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // For example, a height of 40 gives a radius of 20, making the outline a pill.
        if (cornerRadius < 0){
            cornerRadius = (h / 2F)
        }

        // Insets the rectangle by half the stroke so the stroke stays inside the view; a 4px
        // stroke insets each edge by 2px.
        val strokeOffset = backgroundPaint.strokeWidth / 2
        val rect = RectF(
            strokeOffset, // left
            strokeOffset, // top
            w - strokeOffset, // right
            h - strokeOffset // bottom
        )

        fullPath.reset()
        fullPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)

        // forceClosed makes the length cover the whole perimeter, which onDraw scales by the
        // progress fraction.
        pathMeasure.setPath(fullPath, true)
        pathLength = pathMeasure.length
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Skips drawing entirely when the total is not positive, which also avoids dividing by
        // zero.
        if (totalDuration <= 0) return

        canvas.drawPath(fullPath, backgroundPaint)


        // Clamping keeps the fraction in 0..1; for example, 2500 of 10000 gives 0.25, so a quarter
        // of the perimeter is drawn.
        val progress = currentPosition.coerceIn(0f, totalDuration) / totalDuration

        val progressLength = pathLength * progress

        progressPath.reset()

        pathMeasure.setPath(fullPath,true)
        // Takes the segment from distance 0 to progressLength, so progress grows clockwise from
        // the path's start point.
        pathMeasure.getSegment(0f,progressLength,progressPath,true)
        canvas.drawPath(progressPath,progressPaint)
    }

    /**
     * The position must use the same units as setTotalDuration.
     */
    fun updateProgress(position: Int) {
        currentPosition = position.toFloat()
        invalidate()
    }

    fun setTotalDuration(duration: Int) {
        totalDuration = duration.toFloat()
        invalidate()
    }
}
