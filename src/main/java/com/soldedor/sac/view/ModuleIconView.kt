/*
 * Stacks four child views in one FrameLayout: the icon, a translucent lock overlay, the tag label
 * and the VIP label. bind refreshes all of them from one module's values. When the view is bound
 * again, every visibility and the tag background are reset, but the image is only replaced when a
 * new icon is given.
 */
package com.soldedor.sac.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.soldedor.image.loadImage
import com.soldedor.sac.dp
import com.soldedor.sac.utils.ShapeUtils

/**
 * A module's icon with its tag on top: the tag text on the tag colour at the top left, a VIP mark
 * at the top right for VIP modules, and a lock over the icon while the module is locked.
 */
class ModuleIconView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val iconView = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private val tagView = TextView(context).apply {
        textSize = 9f
        setTextColor(Color.WHITE)
        setPadding(dp(4), 0, dp(4), 0)
    }
    private val vipView = TextView(context).apply {
        text = "VIP"
        textSize = 9f
        setTextColor(Color.parseColor("#FF6B3A00"))
        background = ShapeUtils.createFillShape("#FFFFD580", dp(2))
        setPadding(dp(3), 0, dp(3), 0)
    }
    private val lockView = TextView(context).apply {
        text = "未解锁"
        textSize = 10f
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        setBackgroundColor(Color.parseColor("#80000000"))
    }

    init {
        // Children are drawn in the order added, so the lock covers the icon, and the tag and VIP
        // labels sit above both.
        addView(iconView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(lockView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(tagView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START))
        addView(vipView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
    }

    fun bind(tagName: String?, tagIco: String?, tagColor: String?, isVip: Boolean, isLock: Boolean) {
        // When tagIco is null or empty, the old image is left in place rather than cleared.
        if (!tagIco.isNullOrEmpty()) {
            iconView.loadImage(tagIco)
        }
        tagView.text = tagName
        tagView.visibility = if (tagName.isNullOrEmpty()) GONE else VISIBLE
        // Color.parseColor throws for a null or unreadable tagColor, and both cases fall back to
        // the fixed red. For example, "#FF00AA00" gives green, and "abc" gives the fallback.
        val color = try {
            Color.parseColor(tagColor)
        } catch (e: Exception) {
            Color.parseColor("#FFFF3333")
        }
        // The tag background is rebuilt even when the tag is hidden.
        tagView.background = ShapeUtils.createFillShape(color, dp(2))
        vipView.visibility = if (isVip) VISIBLE else GONE
        lockView.visibility = if (isLock) VISIBLE else GONE
    }
}
