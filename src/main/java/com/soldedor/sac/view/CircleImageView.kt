/*
 * Shows a network image cropped to a circle with an optional ring border, or a filled circle while
 * no image is ready, or a plain background resource instead. loadImage(url) stores the address
 * and, once the view has a size, fetches a bitmap at that size, crops it round and redraws.
 * onSizeChanged repeats the fetch for an address stored before layout. onDraw paints nothing of
 * its own while a background is set, so the two loadImage overloads switch modes by clearing or
 * setting the background.
 */
package com.soldedor.sac.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.soldedor.sac.color
import com.soldedor.sac.common.R
import com.soldedor.sac.dp

class CircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * In pixels; defaults to 1dp, and 0 turns the ring off.
     */
    private var borderWidth: Int
    private var borderColor: Int
    private var fillColor: Int
    /**
     * Circular crop of the last fetched image, drawn centred by onDraw; while null, the fill
     * circle is drawn instead.
     */
    private var bitmap: Bitmap? = null
    /**
     * Kept so onSizeChanged can fetch again; the resource overload sets it to null so a resize
     * does not replace the resource.
     */
    private var url: String? = null

    init {
        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.CircleImageView)
        borderWidth =
            typedArray.getDimensionPixelSize(R.styleable.CircleImageView_civ_border_width, 1.dp())
        borderColor =
            typedArray.getColor(R.styleable.CircleImageView_civ_border_color, "#D3D3D3".color())
        fillColor =
            typedArray.getColor(R.styleable.CircleImageView_civ_fill_color, "#D8D8D8".color())
        // Hands the attribute array back once all three values are read; nothing may be read from
        // it after this.
        typedArray.recycle()
    }

    fun loadImage(url: String) {
        // Cleared because onDraw draws nothing while a background exists.
        background = null
        // Before layout the size is unknown, so the address is only stored and onSizeChanged
        // fetches it later.
        if (width <= 0 || height <= 0) {
            this.url = url
        } else {
            this.url = url
            Glide.with(context)
                .asBitmap()
                .load(url)
                .override(width, height)
                .centerCrop()
                .into(object : CustomViewTarget<CircleImageView, Bitmap>(this@CircleImageView) {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        bitmap = getCircularBitmap(resource)
                        invalidate()
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) = Unit

                    override fun onResourceCleared(placeholder: Drawable?) = Unit
                })
        }
    }

    fun loadImage(resourceId: Int) {
        url = null
        setBackgroundResource(resourceId)
    }

    private fun getCircularBitmap(bitmap: Bitmap): Bitmap {
        // Offsets are zero or negative and centre the square on the image: a 300x200 image gives a
        // 200 side, left -50 and top 0, so 50 pixels are cut from each side.
        val minSideLength = minOf(bitmap.width, bitmap.height)
        val left = (minSideLength - bitmap.width) / 2f
        val top = (minSideLength - bitmap.height) / 2f
        val output = Bitmap.createBitmap(minSideLength, minSideLength, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint()
        paint.isAntiAlias = true
        val path = Path()
        path.addCircle(
            minSideLength / 2f,
            minSideLength / 2f,
            minSideLength / 2f,
            Path.Direction.CCW
        )
        // Pixels outside the circle stay transparent in the ARGB output.
        canvas.clipPath(path)
        canvas.drawBitmap(bitmap, left, top, paint)
        return output
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (background != null) return

        if (bitmap == null) {
            paint.style = Paint.Style.FILL
            paint.color = fillColor
            canvas.drawCircle(
                width / 2f,
                height / 2f,
                minOf(width * 1f, height * 1f) / 2,
                paint
            )
        } else {
            canvas.drawBitmap(
                bitmap!!,
                (width - bitmap!!.width) / 2f,
                (height - bitmap!!.height) / 2f,
                null
            )
        }

        if (borderWidth > 0) {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = borderWidth.toFloat() * 1f
            paint.color = borderColor
            canvas.drawCircle(
                width / 2f,
                height / 2f,
                minOf(width * 1f, height * 1f) / 2 - borderWidth / 2f,
                paint
            )
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Refetches at the new size; an empty or null address does nothing.
        url?.takeIf { it.isNotEmpty() }?.let { loadImage(it) }
    }
}
