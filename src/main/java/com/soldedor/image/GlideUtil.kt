/*
 * Extension helpers that start Glide loads into ImageViews and view backgrounds. Each loader first
 * calls isDestroyed, which walks the context chain through getActivity, and returns without a
 * request if the hosting Activity is already destroyed. The loaders differ in source (URL, file,
 * resource id, Uri, Bitmap, GIF), placeholder colour and transformation chain, such as CenterCrop
 * with rounded corners or the RenderScript BlurTransformation. Custom targets are used where the
 * result must go somewhere other than the image drawable, or where a callback is needed. Top-level
 * wrappers at the end expose the same loaders to Java under JvmName names.
 */
package com.soldedor.image

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.transition.Transition

import java.io.File
import java.util.Locale

/**
 * 得到当前所在的activity
 */
fun getActivity(context: Context): Activity? {
    // Activity must be tested before ContextWrapper because Activity is itself a ContextWrapper.
    // Otherwise the recursion unwraps base contexts until one is an Activity, and yields null when
    // the chain ends without one.
    var activity: Activity? = null
    if (context is Activity) {
        activity = context
    } else if (context is ContextWrapper) {
        activity = getActivity(context.baseContext)
    }
    return activity
}

/**
 * 判断当前的activity是否是destroyed的
 */
fun View.isDestroyed(): Boolean {
    val activity = getActivity(this.context)
    // When no Activity is found, the view counts as alive and the load still goes ahead.
    if (activity != null) {
        return activity.isDestroyed
    }
    return false
}

/**
 * 成功加载图片需要执行一个回调
 */
fun ImageView.loadImageWithCallback(url: String, success: () -> Unit, fail: () -> Unit) {
    if (isDestroyed())return
    Glide.with(this)
        .asBitmap()
        .load(url)
        .into(object : CustomViewTarget<ImageView, Bitmap>(this) {
            override fun onLoadFailed(errorDrawable: Drawable?) {
                fail.invoke()
            }

            override fun onResourceReady(
                resource: Bitmap,
                transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?
            ) {
                view.setImageBitmap(resource)
                success.invoke()
            }

            // Nothing happens on clear, so the last bitmap stays set on the view.
            override fun onResourceCleared(placeholder: Drawable?) {
            }
        })
}

fun ImageView.loadOriginImage(url: String) {

    if (this.isDestroyed()) return
    // A URL carrying size=300X200 gives wh = [300, 200], and the load is then told to decode at
    // 300 by 200. A missing parameter, a lowercase x, a count other than two or any non-number
    // leaves Glide's own sizing in place.
    val size = Uri.parse(url).getQueryParameter("size")
    val wh = size?.split("X")
        ?.map<String, Int?> { it.toIntOrNull() }
    Glide.with(this)
        .load(url)
        .apply {
            if (wh?.size == 2 && wh[0] != null && wh[1] != null) {
                override(wh[0] ?: 0, wh[1] ?: 0)
            }
        }.
        into(this)
}

fun ImageView.loadLocalImage(imagePath: String) {
    if (isDestroyed()) {
        return
    }
    Glide.with(this)
        .load(File(imagePath))
        .into(this)
}

fun ImageView.loadImage(url: String) {
    if (isDestroyed()) {
        return
    }
    Glide.with(this)
        .load(url)
        .into(this)
}

fun ImageView.loadImage(url: String, placeholderColor: String = "#FFF4F4F4") {
    if (isDestroyed()) {
        return
    }
    // Placeholder and error both use the same colour, which Color.parseColor reads in #AARRGGBB
    // form. The default has alpha FF, so it is opaque.
    Glide.with(this)
        .load(url)
        .placeholder(ColorDrawable(Color.parseColor(placeholderColor)))
        .error(ColorDrawable(Color.parseColor(placeholderColor)))
        .into(this)
}

fun ImageView.loadImage(url: String, radius: Int, placeholderColor: String = "#FFF4F4F4") {
    if (isDestroyed()) {
        return
    }
    // CenterCrop runs first, so the corners are rounded on the cropped shape that fills the view.
    // The radius is in pixels.
    val multi = MultiTransformation(CenterCrop(), RoundedCorners(radius))
    Glide.with(this)
        .load(url)
        .placeholder(ColorDrawable(Color.parseColor(placeholderColor)))
        .error(ColorDrawable(Color.parseColor(placeholderColor)))
        .apply(RequestOptions.bitmapTransform(multi))
        .into(this)
}

/**
 * 加载本地bitmap
 */
fun ImageView.loadImage(bitmap: Bitmap, radius: Int) {
    if (isDestroyed()) {
        return
    }
    val multi = MultiTransformation(CenterCrop(), RoundedCorners(radius))
    Glide.with(this)
        .load(bitmap)
        .apply(RequestOptions.bitmapTransform(multi))
        .into(this)
}

fun ImageView.loadImage(resourceId: Int) {
    if (isDestroyed()) {
        return
    }
    Glide.with(this)
        .load(resourceId)
        .into(this)
}

fun ImageView.loadImage(resourceId: Int, radius: Int, placeholderColor: String = "#FFF4F4F4") {
    if (isDestroyed()) {
        return
    }
    val multi = MultiTransformation(CenterCrop(), RoundedCorners(radius))
    Glide.with(this)
        .load(resourceId)
        .placeholder(ColorDrawable(Color.parseColor(placeholderColor)))
        .error(ColorDrawable(Color.parseColor(placeholderColor)))
        .apply(RequestOptions.bitmapTransform(multi))
        .into(this)
}

fun ImageView.loadImage(
    url: String,
    topLeft: Int,
    topRight: Int,
    bottomLeft: Int,
    bottomRight: Int,
    placeholderColor: String = "#FFF4F4F4"
) {
    if (isDestroyed()) {
        return
    }
    // Each corner radius is passed to GranularRoundedCorners as a float. Unlike the single-radius
    // overloads, no CenterCrop is applied first.
    Glide.with(this)
        .load(url)
        .placeholder(ColorDrawable(Color.parseColor(placeholderColor)))
        .error(ColorDrawable(Color.parseColor(placeholderColor)))
        .apply(
            RequestOptions.bitmapTransform(
                GranularRoundedCorners(
                    topLeft.toFloat(),
                    topRight.toFloat(),
                    bottomLeft.toFloat(),
                    bottomRight.toFloat()
                )
            )
        ).into(this)
}

fun ImageView.loadImage(uri: Uri) {
    if (isDestroyed()) {
        return
    }
    // AUTOMATIC lets Glide choose what to keep in the disk cache for this source, and
    // skipMemoryCache(false) keeps the memory cache in use.
    Glide.with(this)
        .load(uri)
        .fitCenter()
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .skipMemoryCache(false)
        .into(this)
}

fun ImageView.loadImage(uri: Uri, radius: Int) {
    if (isDestroyed()) {
        return
    }
    val multi = MultiTransformation(CenterCrop(), RoundedCorners(radius))
    Glide.with(this)
        .load(uri)
        .fitCenter()
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .skipMemoryCache(false)
        .apply(
            RequestOptions.bitmapTransform(multi)
        )
        .into(this)
}


/**
 * The result is set as the view's background rather than an image drawable, so this works on any
 * View. The placeholder and error reach the background through onResourceCleared and onLoadFailed.
 * The default colour has alpha 00, which makes it fully transparent.
 */
fun View.loadBackground(imageUrl: String, placeholderColor: String = "#00FFFFFF") {
    if (isDestroyed()) return
    Glide.with(this)
        .load(imageUrl)
        .placeholder(ColorDrawable(Color.parseColor(placeholderColor)))
        .error(ColorDrawable(Color.parseColor(placeholderColor)))
        .into(object : CustomViewTarget<View, Drawable>(this) {
            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                view.background = resource
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                view.background = errorDrawable
            }

            override fun onResourceCleared(placeholder: Drawable?) {
                view.background = placeholder
            }
        })
}

fun ImageView.loadGif(drawableID: Int) {
    if (isDestroyed()) {
        return
    }
    // Builds an android.resource URI from the numeric drawable id under the fixed package name,
    // and Glide resolves that URI.
    val url = String.format(
        Locale.getDefault(),
        "android.resource://com.soldedor.sac/drawable/%d",
        drawableID
    )
    // Unlike the other loaders, this request is bound to the view's context rather than to the
    // view.
    Glide.with(this.context)
        .asGif()
        .load(url)
        .fitCenter()
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .skipMemoryCache(false)
        .into(this)
}

fun ImageView.loadGifOnce(drawableID: Int) {
    if (isDestroyed()) {
        return
    }
    val url = String.format(
        Locale.getDefault(),
        "android.resource://com.soldedor.sac/drawable/%d",
        drawableID
    )
    Glide.with(this)
        .asGif()
        .load(url)
        .into(object: ImageViewTarget<GifDrawable>(this) {
            // super.onResourceReady calls setResource, so the loop count is set to one before
            // start plays the GIF. The animation then stops after a single pass.
            override fun setResource(resource: GifDrawable?) {
                this@loadGifOnce.setImageDrawable(resource)
                resource?.setLoopCount(1)
            }

            override fun onResourceReady(
                resource: GifDrawable,
                transition: Transition<in GifDrawable>?
            ) {
                super.onResourceReady(resource, transition)
                resource.start()
            }
        })

}

fun ImageView.loadBlur(imageUrl: String) {
    if (isDestroyed()) {
        return
    }
    // The blur runs after the crop, so it works on the cropped bitmap and keeps that bitmap's
    // size.
    val multi = MultiTransformation(
        CenterCrop(),
        BlurTransformation(context)
    )
    Glide.with(this)
        .load(imageUrl)
        .apply(RequestOptions.bitmapTransform(multi))
        .into(this)
}

fun ImageView.loadBlur(imageUrl: String, radius: Int) {
    if (isDestroyed()) {
        return
    }
    // Rounding comes after blurring, so the rounded corners stay sharp instead of being blurred
    // along with the image.
    Glide.with(this)
        .asBitmap()
        .load(imageUrl)
        .apply(
            RequestOptions()
                .transform(
                    CenterCrop(),
                    BlurTransformation(context),
                    RoundedCorners(radius)
                )
        )
        .into(this)
}

fun ImageView.loadImageAdjust(url: String) {
    if (isDestroyed()) {
        return
    }
    // Only CenterCrop is applied, so the image fills the view and any overflow is cut off.
    Glide.with(this)
        .load(url)
        .transform(CenterCrop())
        .into(this)
}

/*
 * Plain-function forms of the loaders above, for callers that pass the view as the first argument.
 */

@JvmName("loadImageOf")
fun loadImage(view: ImageView, url: String) = view.loadImage(url)

/**
 * Several wrappers share the Java name loadImageOf. Their parameter lists differ, so their JVM
 * signatures stay distinct.
 */
@JvmName("loadImageOf")
fun loadImage(view: ImageView, url: String, cornerRadius: Int) = view.loadImage(url, cornerRadius)

/**
 * A null uri loads nothing (Glide shows no image for Uri.EMPTY).
 */
@JvmName("loadImageOf")
fun loadImage(view: ImageView, uri: Uri?) = view.loadImage(uri ?: Uri.EMPTY)

/**
 * A null uri becomes Uri.EMPTY before the rounded Uri overload runs.
 */
@JvmName("loadImageOf")
fun loadImage(view: ImageView, uri: Uri?, radius: Int) = view.loadImage(uri ?: Uri.EMPTY, radius)

@JvmName("loadGifOf")
fun loadGif(view: ImageView, drawableID: Int) = view.loadGif(drawableID)

@JvmName("loadImageAdjustOf")
fun loadImageAdjust(view: ImageView, url: String) = view.loadImageAdjust(url)

@JvmName("loadLocalImageOf")
fun loadLocalImage(view: ImageView, imagePath: String) = view.loadLocalImage(imagePath)

/**
 * The callbacks are forwarded unchanged, and success runs only after the bitmap has been set on
 * the view.
 */
@JvmName("loadImageWithCallbackOf")
fun loadImageWithCallback(view: ImageView, url: String, success: () -> Unit, fail: () -> Unit) =
    view.loadImageWithCallback(url, success, fail)
