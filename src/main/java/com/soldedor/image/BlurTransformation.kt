/*
 * Blurs a bitmap with RenderScript's intrinsic blur as a Glide transformation, so blurred results
 * can be cached and chained with other transforms. Each instance takes the process-wide
 * RenderScript context from the companion when it is built. Each transform call then creates and
 * destroys its own script and allocations.
 */
package com.soldedor.image

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.security.MessageDigest

class BlurTransformation(private val context: Context) : BitmapTransformation() {
    private val rs: RenderScript

    init {
        rs = sharedRenderScript(context)
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // The radius is fixed. The intrinsic blur accepts values above 0 and up to 25, and equals
        // and the cache key depend on the radius never changing.
        val radius = 20
        // The output keeps the source's size rather than outWidth/outHeight, so any resizing must
        // come from an earlier transform such as CenterCrop. ARGB_8888 matches the U8_4 element.
        val bitmap: Bitmap = pool.get(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
        @Suppress("DEPRECATION")
        val blur: ScriptIntrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        val desiredBitmap: Bitmap = Bitmap.createBitmap(toTransform)
        @Suppress("DEPRECATION")
        val input: Allocation = Allocation.createFromBitmap(rs, desiredBitmap)
        @Suppress("DEPRECATION")
        val output: Allocation = Allocation.createTyped(rs, input.type)
        blur.setRadius(radius.toFloat())
        blur.setInput(input)
        blur.forEach(output)
        output.copyTo(bitmap)
        // The objects made for this call are freed here, while the shared RenderScript stays alive
        // for later calls.
        input.destroy()
        output.destroy()
        blur.destroy()
        return bitmap
    }

    override fun equals(other: Any?): Boolean {
        return other is BlurTransformation
    }

    override fun hashCode(): Int {
        return javaClass.name.hashCode()
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(javaClass.name.toByteArray(Charsets.UTF_8))
    }

    private companion object {
        private var shared: RenderScript? = null

        /**
         * This is synchronized so that parallel decodes create only one context. The application
         * context keeps it from holding on to an Activity.
         */
        @Synchronized
        fun sharedRenderScript(context: Context): RenderScript =
            shared ?: RenderScript.create(context.applicationContext).also { shared = it }
    }
}
