package com.soldedor.sac.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.soldedor.image.loadImage
import com.soldedor.sac.color
import com.soldedor.sac.dp
import com.soldedor.sac.utils.ShapeUtils

/**
 * 模块图标：标签图标，底部是带标签颜色的标签名，右上角是 VIP 或未解锁标记
 */
class ModuleIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val icon = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private val tag = TextView(context).apply {
        textSize = 9f
        gravity = Gravity.CENTER
        setTextColor(color("#FFFFFF"))
    }
    private val mark = TextView(context).apply {
        textSize = 8f
        setTextColor(color("#FFFFFF"))
        visibility = View.GONE
    }

    init {
        addView(icon, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(tag, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        addView(mark, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
    }

    fun bind(tagName: String?, tagIco: String?, tagColor: String?, isVip: Boolean, isLock: Boolean) {
        icon.loadImage(tagIco ?: "", 4.dp)
        tag.text = tagName ?: ""
        tag.visibility = if (tagName.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!tagColor.isNullOrEmpty()) {
            tag.background = ShapeUtils.createFillShape(tagColor, floatArrayOf(0f, 0f, 4f, 4f))
        }
        mark.visibility = if (isLock || isVip) View.VISIBLE else View.GONE
        mark.text = if (isLock) "未解锁" else "VIP"
        mark.background = ShapeUtils.createFillShape(if (isLock) "#999999" else "#FF8C2F", 4)
    }
}
