package com.soldedor.paper.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import com.soldedor.sac.dp
import com.soldedor.sac.imageCenter

/**
 * One analysis line: a small icon in front of the text.
 */
class ObjectiveAnalysisTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    /**
     * Shows [content] led by the icon [iconRes], drawn [iconWidth] x [iconHeight] dp with [margin]
     * dp between icon and text.
     */
    fun setContent(content: String?, iconRes: Int, iconWidth: Int, iconHeight: Int, margin: Int) {
        val builder = SpannableStringBuilder()
        val drawable = AppCompatResources.getDrawable(context, iconRes)
        if (drawable != null) {
            drawable.setBounds(0, 0, iconWidth.dp(), iconHeight.dp())
            builder.imageCenter(drawable, margin.dp(), this)
        }
        text = builder.append(content ?: "")
    }
}
