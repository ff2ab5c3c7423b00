/*
 * Rebuilds a row of small stars for a fractional score on each setScore call. getStar draws the
 * default star and tints its left part gold up to the given fraction.
 */
package com.soldedor.sac.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout

import com.soldedor.sac.baseres.R
import com.soldedor.sac.color
import com.soldedor.sac.dp
import com.soldedor.sac.utils.Utils

class StarLayout(context: Context,attributeSet: AttributeSet) : LinearLayout(context,attributeSet){
    fun setScore(score: Float,total :Int){
        removeAllViews()
        // wholeScore is the score rounded up, and stars at or past it stay empty. For a score of
        // 3.5 out of 5, stars 0 to 2 are full, star 3 is half filled and star 4 is empty.
        var wholeScore = score.toInt()
        val mod = (score  - wholeScore) != 0f
        if(mod) wholeScore++
        for(i in 0 until total){
            addImageView().setImageBitmap(

                if(i >= wholeScore) getStar(0f)
                else if(i < score.toInt()) getStar(1f)
                else getStar(score - score.toInt())
            )
        }

    }

    private fun addImageView() = ImageView(context).apply {
        addView(this,LayoutParams(dp(8),dp(8)).apply {
            marginEnd = dp(4)
        })
    }

    private fun getStar(diff:Float):Bitmap{
        val bitmap = (Utils.getDrawable(R.mipmap.ic_module_diff_star_def) as BitmapDrawable).bitmap
        val vectorBitmap = Bitmap.createBitmap(bitmap.width,bitmap.height,Bitmap.Config.ARGB_8888)
        val canvas = Canvas(vectorBitmap)

        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
        // SRC_ATOP paints only over the star's existing pixels, so the gold fill keeps the star
        // shape. A fraction of 0 gives a zero-width rect and an unfilled star.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
        paint.color = color("#FFFFBD23")
        canvas.drawRect(Rect(0,0,(bitmap.width * diff).toInt(),bitmap.height), paint)

        return vectorBitmap
    }
}
