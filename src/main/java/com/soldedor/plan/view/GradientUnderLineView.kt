/*
 * Draws a text label above an underline view from one inflated layout, and setText restyles both
 * at once. The underline is a separate view, so its background can be any drawable. When no
 * drawable is passed, it gets a left-to-right three-color gradient.
 */
package com.soldedor.plan.view

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.soldedor.sac.color
import com.soldedor.sac.plan.databinding.GradientUnderlineViewBinding
import com.soldedor.sac.utils.ShapeUtils

class GradientUnderLineView : RelativeLayout {
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        // Passing this as the parent attaches the inflated views directly under this
        // RelativeLayout. Property initializers such as orientation have already run by this
        // point.
        binding = GradientUnderlineViewBinding.inflate(LayoutInflater.from(context), this)
    }

    private val orientation = GradientDrawable.Orientation.LEFT_RIGHT
    private var binding: GradientUnderlineViewBinding

    /**
     * The default gradient is built again on every call that omits it, so each label gets its own
     * drawable.
     */
    fun setText(
        text: String,
        textColor: Int = color("#FF282828"),
        textSize: Int = 18,
        bold: Boolean = true,
        gradientDrawable: Drawable = ShapeUtils.createGradientColor(
            arrayOf(
                "#FFFF6363",
                "#FFFFB171",
                "#FFFFC8C8"
            ), orientation
        )
    ) {
        binding.textView.text = text
        binding.textView.setTextColor(textColor)
        // Assigning the Kotlin textSize property treats the value as sp, so the default 18 means
        // 18sp, not pixels.
        binding.textView.textSize = textSize.toFloat()
        binding.textView.typeface = if (bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        binding.underLine.background = gradientDrawable
    }
}
