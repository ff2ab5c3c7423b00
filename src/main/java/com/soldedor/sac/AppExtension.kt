/*
 * Extension and top-level helpers for the app, all reaching the Application and the current
 * activity through SacApplication's static fields. They cover: system, popup and dialog toasts;
 * clipboard access; color parsing; dp conversion; SpannableStringBuilder chains that style only
 * the text each call appends; a drawable that draws a string as a bordered tag; time formatting
 * and a second-based countdown; visibility changes over a binding's children; and debounced,
 * login-gated and scale-animated clicks. The @JvmName wrappers give Java callers plain static
 * names that forward to the extension forms. Every debounced click shares the single
 * lastClickTime, so a tap on one view within 500 ms of an accepted tap on any other view is
 * dropped.
 */
package com.soldedor.sac

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.soldedor.sac.common.databinding.PopToastBinding
import com.soldedor.sac.router.LoginService
import com.soldedor.sac.utils.DashedLineDrawable
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.Utils
import com.soldedor.sac.view.CenteredImageSpan
import com.soldedor.sac.view.FakeBoldSpan
import com.soldedor.sac.view.SacClickableSpan
import com.soldedor.sac.view.UnderlineSpan
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Time in milliseconds of the last accepted debounced click, shared by every view that uses
 * setOnClickListener2 anywhere in the app.
 */
var lastClickTime: Long = 0

/**
 * The application and its SacApplication delegate, read when used (set in SacApplication.onCreate).
 */
val app: Application
    get() = SacApplication.app

/**
 * Read on each access, so it must not be used before SacApplication has set its instance.
 */
val appInstance: SacApplication
    get() = SacApplication.instance

/**
 * Each wrapper from here down only forwards to its extension form, so behaviour changes belong in
 * the extension.
 */
@JvmName("application")
fun getApp(): Application = app

@JvmName("applicationInstance")
fun getAppInstance(): SacApplication = appInstance

@JvmName("toastOf")
fun toast(message: String) = message.toast()

@JvmName("popToastOf")
fun popToast(message: String) = message.popToast()

@JvmName("dialogToastOf")
fun dialogToast(message: String) = message.dialogToast()

@JvmName("colorOf")
fun color(color: String): Int = color.color()

@JvmName("copyOf")
fun copy(text: String) = text.copy()

@JvmName("logOf")
fun log(message: String) = message.log()

/**
 * Both overloads share the JVM name dpOf; their Int and Float parameters keep the JVM signatures
 * distinct.
 */
@JvmName("dpOf")
fun dp(value: Int): Int = value.dp()

@JvmName("dpOf")
fun dp(value: Float): Int = value.dp()

@JvmName("convertToMinutesOf")
fun convertToMinutes(value: Int): String = value.convertToMinutes()

@JvmName("addTouchAreaOf")
fun addTouchArea(view: View, add: Int) = view.addTouchArea(add)

/**
 * Property spelling of dp(), so 12.dp and 12.dp() give the same pixels.
 */
val Int.dp: Int
    get() = dp()

val Float.dp: Int
    get() = dp()

fun String.toast() {
    // Uses the application context, so it can show a toast even when no activity is on screen.
    Toast.makeText(app, this, Toast.LENGTH_SHORT).show()
}

/**
 * Returns null and shows nothing when there is no current activity.
 */
fun String.popToast() = appInstance.currentActivity?.let { activity ->
    BasePop.with(activity) {
        setBackgroundDrawable(ShapeUtils.createFillShape("#AF000000", 12))
        PopToastBinding.inflate(LayoutInflater.from(context)).apply {
            this@with.setContentView(root)
            textView.text = this@popToast
            // Runs after the rounded fill set above, so the popup background ends up transparent.
            this@with.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            textView.alpha = 0f
            // Fades the text in from alpha 0 to 1 over 200 ms once the content is set.
            textView.animate().alpha(1f).setDuration(200).start()
            this@with.showDelay {}
        }
    }
}

/**
 * Same flow as popToast but on a BaseDialog; nothing is shown without a current activity.
 */
fun String.dialogToast() {
    appInstance.currentActivity?.let { activity ->
        BaseDialog.with(activity) {
            window?.setBackgroundDrawable(background)
            PopToastBinding.inflate(layoutInflater).apply {
                this@with.setContentView(root)
                textView.text = this@dialogToast
                // Replaces the window background set earlier, leaving the dialog window
                // transparent.
                this@with.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                textView.alpha = 0f
                textView.animate().alpha(1f).setDuration(200).start()
                this@with.showDelay()
            }
        }
    }
}

/**
 * Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" (for example "#AF000000") and
 * throws IllegalArgumentException on an unknown string.
 */
fun String.color(): Int {
    return Color.parseColor(this)
}

/**
 * Replaces the primary clip with this text as a plain-text item labelled "label".
 */
fun String.copy() {
    val clipboardManager =
        app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clipData = ClipData.newPlainText("label", this)
    clipboardManager.setPrimaryClip(clipData)
}

/**
 * The receiver is the dash color string, parsed here, so a bad color throws; the defaults give a 1
 * dp line with 2 dp dashes and 2 dp gaps.
 */
fun String.dash(height: Int = 1.dp(), len: Int = 2.dp(), interval: Int = 2.dp()): DashedLineDrawable {
    return DashedLineDrawable(color(), height, len, interval)
}

fun clearClip() {
    val manager = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // clearPrimaryClip exists only from API 28; on older devices the clipboard is left unchanged.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        manager.clearPrimaryClip()
    }
}

/**
 * Returns the first item's text, or "" when there is no clip, no item, or an item with no text.
 */
fun getClip(): String {
    val manager = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val pd = manager.primaryClip
    var content = ""
    if ((pd?.itemCount ?: 0) > 0) {
        content = pd?.getItemAt(0)?.text?.toString() ?: ""
    }
    return content
}

fun SpannableStringBuilder.textColor(
    text: String,
    color: String,
    bold: Boolean = false
): SpannableStringBuilder {
    return textColor(text, Color.parseColor(color), bold)
}

/**
 * Marks the builder length before and after the append so the span covers only the new text; for
 * example, "ab" plus "cd" spans 2..4. SPAN_INCLUSIVE_EXCLUSIVE keeps text appended later by other
 * helpers out of this span.
 */
fun SpannableStringBuilder.textColor(
    text: String,
    color: Int,
    bold: Boolean = false
): SpannableStringBuilder {
    val start = this.length
    append(text)
    val end = this.length

    val foregroundColorSpan = ForegroundColorSpan(color)
    // The bold span is created on every call but attached only when bold is true.
    val boldStyleSpan = FakeBoldSpan()

    setSpan(foregroundColorSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    if (bold) {
        setSpan(boldStyleSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }
    return this
}

/**
 * Appends text with a click span whose default color is "#FF0E4DB5"; the passed TextView goes to
 * SacClickableSpan.
 */
fun SpannableStringBuilder.textClick(
    textView: TextView,
    text: String,
    color: String = "#FF0E4DB5",
    click: () -> Unit
): SpannableStringBuilder {
    val start = this.length
    append(text)
    val end = this.length
    setSpan(object : SacClickableSpan(textView, color.color()) {
        override fun onClick(widget: View) {
            click()
        }
    }, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

    return this
}

fun SpannableStringBuilder.textSize(
    text: String,
    size: Int
): SpannableStringBuilder {
    val start = this.length
    append(text)
    val end = this.length
    // The true flag makes AbsoluteSizeSpan read size as dp rather than pixels.
    setSpan(AbsoluteSizeSpan(size, true), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

fun SpannableStringBuilder.textColorSize(
    text: String,
    color: String,
    size: Int
): SpannableStringBuilder {
    val start = this.length
    append(text)
    val end = this.length
    val foregroundColorSpan = ForegroundColorSpan(Color.parseColor(color))

    setSpan(AbsoluteSizeSpan(size, true), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    setSpan(foregroundColorSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

/**
 * A textSize of 0 means no size span, so the text keeps the surrounding size; any other value is
 * in dp.
 */
fun SpannableStringBuilder.bold(
    text: String,
    textSize: Int = 0
): SpannableStringBuilder {
    val start = this.length
    append(text)
    val end = this.length

    val span = FakeBoldSpan()
    setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

    if (textSize != 0) {
        setSpan(
            AbsoluteSizeSpan(textSize, true),
            start,
            end,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }
    return this
}

/**
 * Appends nothing and styles an existing range instead, so start and end must lie within the
 * current length or setSpan throws.
 */
fun SpannableStringBuilder.underLine(
    color: Int,
    strokeWidth: Int,
    start: Int,
    end: Int
): SpannableStringBuilder {
    val span = UnderlineSpan(color, strokeWidth)
    setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

fun SpannableStringBuilder.strikeThrough(text: String): SpannableStringBuilder {
    val start = this.length
    append(text)
    val end = this.length
    setSpan(StrikethroughSpan(), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

/**
 * A single space is appended as the placeholder character that the ImageSpan draws over.
 */
fun SpannableStringBuilder.image(
    resourceId: Int,
    verticalAlignment: Int = ImageSpan.ALIGN_BASELINE
): SpannableStringBuilder {
    val start = this.length
    append(" ")
    val end = this.length
    val span = ImageSpan(app, resourceId, verticalAlignment)
    setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

fun SpannableStringBuilder.image(
    resourceId: Int,
    widthDp: Int,
    heightDp: Int,
    verticalAlignment: Int = ImageSpan.ALIGN_BASELINE
): SpannableStringBuilder {
    val start = this.length
    append(" ")
    val end = this.length
    // If the resource yields no drawable, the space is still appended but carries no image.
    val drawable = AppCompatResources.getDrawable(app, resourceId)
    if (drawable != null) {
        // Set the bounds of the drawable based on the specified width and height
        drawable.setBounds(0, 0, widthDp.dp(), heightDp.dp())
        // Create and set the ImageSpan with the modified drawable
        val span = ImageSpan(drawable, verticalAlignment)
        setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

    }

    return this
}

/**
 * Appends a space carrying a CenteredImageSpan built from the drawable, margin and TextView.
 */
fun SpannableStringBuilder.imageCenter(
    drawable: Drawable,
    margin: Int,
    textView: TextView
): SpannableStringBuilder {
    val start = this.length
    append(" ")
    val end = this.length
    val span = CenteredImageSpan(drawable, margin, textView)
    setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}


/**
 * Builds a Drawable that draws this string centred in a rounded rectangle, sized from the measured
 * text. Sizes and paddings are in dp. cornerColor is used for the border, or for the fill when
 * isFill is true.
 */
fun String.tag(
    textColor: String,           // 字体颜色
    textSize: Int = 12,          // 字体大小
    verticalPadding: Int = 1,    // 垂直padding
    horizontalPadding: Int = 4,  // 水平padding
    cornerColor: String = "#27C29A",
    cornerRadius: Int = 2,
    isFill: Boolean = false
): Drawable {
    return object : Drawable() {
        private val paint = Paint()
        private val tmpRect = Rect()

        init {
            paint.apply {
                this.textSize = textSize.dp().toFloat()
                strokeWidth = 1.dp().toFloat()
                textAlign = Paint.Align.CENTER
            }
            // The text bounds are measured once, here, with the final text size; the intrinsic
            // size methods reuse them.
            paint.getTextBounds(this@tag, 0, this@tag.length, tmpRect)
        }

        override fun draw(canvas: Canvas) {
            paint.color = cornerColor.color()
            paint.style = if (isFill) Paint.Style.FILL else Paint.Style.STROKE
            // Insetting by half the stroke width keeps the whole stroke inside the drawable's
            // area.
            canvas.drawRoundRect(
                paint.strokeWidth / 2,
                paint.strokeWidth / 2,
                intrinsicWidth - paint.strokeWidth / 2,
                intrinsicHeight - paint.strokeWidth / 2,
                cornerRadius.dp().toFloat(),
                cornerRadius.dp().toFloat(),
                paint
            )
            // The text is drawn after the frame, so with isFill it sits on top of the filled
            // rectangle.
            paint.color = textColor.color()
            paint.style = Paint.Style.FILL
            val fontMetrics = paint.fontMetrics
            // Centres the glyphs vertically; ascent is negative, so with height 20, ascent -11 and
            // descent 3 the baseline is 10 - (-8 / 2) = 14.
            val baseline =
                intrinsicHeight / 2F - (fontMetrics.descent + fontMetrics.ascent) / 2F
            canvas.drawText(
                this@tag,
                intrinsicWidth / 2F,
                baseline,
                paint
            )
        }

        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }

        override fun getOpacity(): Int {
            return PixelFormat.TRANSLUCENT
        }

        override fun getIntrinsicWidth(): Int {
            // Text width plus both side paddings, the stroke and one extra pixel; with 30 px of
            // text, 4.dp() of 8 and a 2 px stroke this gives 30 + 16 + 2 + 1 = 49.
            return tmpRect.width() + horizontalPadding.dp() * 2 + paint.strokeWidth.toInt() + 1
        }

        override fun getIntrinsicHeight(): Int {
            // Height follows the same rule with the vertical padding.
            return tmpRect.height() + verticalPadding.dp() * 2 + paint.strokeWidth.toInt() + 1
        }
    }
}

fun Int.dp(): Int {
    return Utils.dp2px(this.toFloat())
}

fun Float.dp(): Int {
    return Utils.dp2px(this)
}

/**
 * Drops a zero fraction: 3.0f gives "3", while 3.5f gives "3.5".
 */
fun Float.beautiful(): String {
    val temp = toInt()
    return if (this - temp == 0F) {
        "$temp"
    } else {
        "$this"
    }
}

@JvmName("beautifulOf")
fun beautiful(value: Float): String = value.beautiful()

/**
 * The receiver is seconds since the epoch, turned into milliseconds; the formatter uses the
 * device's default locale and time zone.
 */
fun Long.date(): String {
    val dateFormat = "yyyy-MM-dd HH:mm:ss"
    val date = Date(this * 1000L)
    val simpleDateFormat = SimpleDateFormat(dateFormat)
    return simpleDateFormat.format(date)
}

/**
 * formatReg is a SimpleDateFormat pattern; an invalid pattern throws IllegalArgumentException.
 */
fun Long.date(formatReg: String): String {
    val date = Date(this * 1000L)
    val simpleDateFormat = SimpleDateFormat(formatReg)
    return simpleDateFormat.format(date)
}

/**
 * Minutes are not wrapped into hours: 45 gives "45秒", 125 gives "2分5秒", 3725 gives "62分5秒".
 */
fun Int.convertToMinutes(): String {
    val min = this / 60
    val sec = this % 60
    return if (min == 0) {
        "${sec}秒"
    } else {
        "${min}分${sec}秒"
    }
}

/**
 * Zero parts are left out: 3725 gives "1小时2分钟5秒" and 3600 gives "1小时"; only an input of exactly 0
 * yields "0秒".
 */
fun Int.convertToHour(): String {
    if (this == 0) {
        return "0秒"
    }

    val hours = this / 3600
    val minutes = this % 3600 / 60
    val seconds = this % 60

    val result = StringBuilder()
    if (hours != 0) {
        result.append(hours).append("小时")
    }
    if (minutes != 0) {
        result.append(minutes).append("分钟")
    }
    if (seconds != 0) {
        result.append(seconds).append("秒")
    }
    return result.toString()
}

/**
 * Always H:M:S with each part padded to two digits, so 3725 gives "01:02:05"; hours of 100 or more
 * print in full.
 */
fun Int.convertToHour2(): String {
    val hours = this / 3600
    val minutes = this % 3600 / 60
    val seconds = this % 60

    val result = StringBuilder()
    if (hours < 10) {
        result.append("0")
    }
    result.append(hours).append(":")

    if (minutes < 10) {
        result.append("0")
    }
    result.append(minutes).append(":")

    if (seconds < 10) {
        result.append("0")
    }
    result.append(seconds)

    return result.toString()
}

/**
 * Like convertToHour2, but the hour part is left out when it is zero: 125 gives "02:05" and 3725
 * gives "01:02:05".
 */
fun Int.convertToHour3(): String {
    val hours = this / 3600
    val minutes = this % 3600 / 60
    val seconds = this % 60

    val result = StringBuilder()
    if (hours > 0) {
        if (hours < 10) {
            result.append("0")
        }
        result.append(hours).append(":")
    }

    if (minutes < 10) {
        result.append("0")
    }
    result.append(minutes).append(":")

    if (seconds < 10) {
        result.append("0")
    }
    result.append(seconds)

    return result.toString()
}

/**
 * The receiver counts seconds, and the timer ticks every second. The callback receives the
 * remaining hours, minutes and seconds; 3725 s left gives (1, 2, 5). onFinish reports (0, 0, 0).
 * The started timer is returned so the caller can cancel it.
 */
fun Long.countDown(updateTime: (Long, Long, Long) -> Unit) = object : CountDownTimer(this * 1000, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        val hour = millisUntilFinished / 1000 / 3600
        val minute = millisUntilFinished / 1000 % 3600 / 60
        val second = millisUntilFinished / 1000 % 60
        updateTime(hour, minute, second)
    }

    override fun onFinish() {
        updateTime(0, 0, 0)
    }
}.start()

/**
 * Acts only on the root's direct children: excluded views are made VISIBLE and all others GONE. A
 * root that is not a ViewGroup is left untouched.
 */
fun ViewBinding.hide(vararg excludes: View) {
    (root as? ViewGroup)?.let { group ->
        (0..<group.childCount).forEach { index ->
            group.getChildAt(index).visibility =
                if (excludes.contains(group.getChildAt(index))) View.VISIBLE else View.GONE
        }
    }
}

/**
 * Excluded children keep their current alpha.
 */
fun ViewBinding.alpha(alpha: Float, vararg excludes: View) {
    (root as? ViewGroup)?.let { group ->
        (0..<group.childCount).forEach { index ->
            if (!excludes.contains(group.getChildAt(index))) {
                group.getChildAt(index).alpha = alpha
            }
        }
    }
}

/**
 * The reverse of hide: excluded children become GONE and all others VISIBLE.
 */
fun ViewBinding.show(vararg excludes: View) {
    (root as? ViewGroup)?.let { group ->
        (0..<group.childCount).forEach { index ->
            group.getChildAt(index).visibility =
                if (excludes.contains(group.getChildAt(index))) View.GONE else View.VISIBLE
        }
    }
}

/**
 * When logged out, the click opens login through the LoginService at "/login/service" instead of
 * running the listener. Its callbacks are empty, so the listener does not run after a successful
 * login. Without a current activity the click is ignored.
 */
fun View.setOnClickLoginListener(listener: View.OnClickListener) {
    setOnClickListener2 {
        if (!Utils.isLogin()) {
            (ARouter.getInstance().build("/login/service").navigation() as? LoginService)?.login(
                appInstance.currentActivity
                    ?: return@setOnClickListener2,
                {}, {})
        } else {
            listener.onClick(it)
        }
    }
}

/**
 * A call that passes only a listener resolves to the overload above, because Kotlin prefers the
 * candidate that needs no default argument. Here a successful login runs loginSuccess, not the
 * listener.
 */
fun View.setOnClickLoginListener(listener: View.OnClickListener, loginSuccess: () -> Unit = {}) {
    setOnClickListener2 {
        if (!Utils.isLogin()) {
            (ARouter.getInstance().build("/login/service").navigation() as? LoginService)?.login(
                appInstance.currentActivity
                    ?: return@setOnClickListener2,
                { loginSuccess() }, {})
        } else {
            listener.onClick(it)
        }
    }
}

/**
 * Starts login on every click regardless of the current login state, and passes the string from
 * the success callback to onSuccess.
 */
fun View.setOnClickLogin(onSuccess: (String) -> Unit = {}) {
    setOnClickListener2 {
        (ARouter.getInstance().build("/login/service").navigation() as? LoginService)?.login(
            appInstance.currentActivity
                ?: return@setOnClickListener2,
            { onSuccess(it) }, {})
    }
}

/**
 * The same debounced click for Java callers (a void lambda) and for calls written with the view as
 * the first argument.
 */
fun View.setOnClickListener2(listener: View.OnClickListener) = setOnClickListener2 { listener.onClick(it) }

@JvmName("setOnClickListener2Of")
fun setOnClickListener2(view: View, callback: (view: View) -> Unit) = view.setOnClickListener2(callback)

/**
 * Replaces any existing click listener. A click within 500 ms of the last accepted click, on any
 * view, is ignored, and only accepted clicks move lastClickTime forward.
 */
fun View.setOnClickListener2(callback: (view: View) -> Unit) {
    setOnClickListener {
        if (System.currentTimeMillis() - lastClickTime < 500) return@setOnClickListener
        lastClickTime = System.currentTimeMillis()
        callback(this)
    }
}


/**
 * Reports true on the first scroll change and false once the view stops moving. Each change posts
 * a check 100 ms later; a check that still sees the same scroll position ends the scroll, and
 * older checks find scrollY moved and do nothing. Setting this replaces any earlier scroll
 * listener.
 */
fun NestedScrollView.addOnScrollStateChanged(stateListener: (scrolling: Boolean) -> Unit) {
    setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
        private var isScrolling = false
        private val handler = Handler(Looper.getMainLooper())

        override fun onScrollChange(
            v: NestedScrollView,
            scrollX: Int,
            newScrollY: Int,
            oldScrollX: Int,
            oldScrollY: Int
        ) {
            if (!isScrolling) {
                stateListener(true)
            }
            isScrolling = true

            handler.postDelayed({
                if (scrollY == newScrollY) {
                    isScrolling = false
                    stateListener(false)
                }
            }, 100)
        }
    })
}

fun View.addTouchArea(add: Int) {
    // Posted so that it runs after layout, when the hit rectangle holds real bounds in the
    // parent's coordinates.
    post {
        val actionRect = Rect()
        val viewRect = Rect()
        getHitRect(viewRect)
        // The add value is in pixels and is applied on all four sides.
        actionRect.set(
            viewRect.left - add,
            viewRect.top - add,
            viewRect.right + add,
            viewRect.bottom + add
        )

        (parent as? ViewGroup)?.touchDelegate = TouchDelegate(
            actionRect, this
        )
    }
}

/**
 * Widens the touch area by 10 px and plays a 1 → 0.8 → 1 scale pulse before running the callback.
 */
fun View.setOnClickScale(callback: View.OnClickListener) {
    addTouchArea(10)
    setOnClickListener2 { view ->
        ValueAnimator.ofFloat(1f, 0.8f, 1f).apply {
            addUpdateListener {
                (it.animatedValue as Float).let { scale ->
                    this@setOnClickScale.scaleX = scale
                    this@setOnClickScale.scaleY = scale
                }
            }

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                // Animator also calls onAnimationEnd after a cancel, so the callback still runs if
                // the pulse is cancelled.
                override fun onAnimationEnd(animation: Animator) {
                    callback.onClick(view)
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })

            start()
        }
    }
}

fun String.log() {
}
