/*
 * A progress bar: after the first layout it sets a filled background shape sized to the view
 * height. onDraw then fills a rounded bar from the left whose width is progress / maxProgress of
 * the view width. Colors and limits come from XML, and setProgress stores the new value and
 * redraws.
 */
package com.soldedor.sac.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.LinearLayout
import com.soldedor.sac.color
import com.soldedor.sac.common.R
import com.soldedor.sac.log
import com.soldedor.sac.utils.ShapeUtils

class SacProgressView(context: Context,attributeSet: AttributeSet) : LinearLayout(context,attributeSet) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var maxProgress = 0
    private var progress: Int = 0
    private var bgColor = 0
    private var foregroundColor = 0

    init {
        val typedArray = context.obtainStyledAttributes(attributeSet,R.styleable.SacProgressView)
        maxProgress = typedArray.getInt(R.styleable.SacProgressView_maxProgress,100)
        progress = typedArray.getInt(R.styleable.SacProgressView_progress,0)
        bgColor = typedArray.getColor(R.styleable.SacProgressView_bgColor, color("#FFF2F2F2"))
        foregroundColor = typedArray.getColor(R.styleable.SacProgressView_foregroundColor, color("#FF179E7E"))
        typedArray.recycle()
        paint.style = Paint.Style.FILL
        // Posted so the shape is built once layout has given the view a height.
        post {
            background = ShapeUtils.createFillShape(bgColor,height)
        }
    }

    fun setProgress(progress:Int) {
        log("SacProgressView---------------setProgress------")
        this.progress = progress
        requestLayout()
        post { invalidate() }

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = foregroundColor
        // Multiplying by 1f makes the division fractional. For example, progress 30 of 100 in a
        // 200px view gives a 60px bar whose ends are rounded by half the height.
        canvas.drawRoundRect(0f,0f,progress * 1f/maxProgress * width,height.toFloat(),height/2f,height/2f,paint)
    }
}
