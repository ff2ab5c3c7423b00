/*
 * A single step tab showing a title and a step subtitle, whose look is switched by isTabSelected.
 * When selected it shows a white title and red subtitle over the red step image, which is set as
 * the whole view's background. When unselected it shows grey text on a light rounded fill on the
 * inner container. Text comes from XML attributes or from setTitle and setSubTitle.
 */
package com.soldedor.paper.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.soldedor.sac.color
import com.soldedor.sac.module.R
import com.soldedor.sac.module.databinding.ViewSlGuideTabBinding
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.Utils

class SLGuideTableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewSlGuideTabBinding.inflate(LayoutInflater.from(context), this)

    var isTabSelected: Boolean = false
        set(value) {
            field = value
            binding.title.setTextColor(if (value) color("#FFFFFF") else color("#4D4D4D"))
            binding.subTitle.setTextColor(color(if (value) "#FF3333" else "#4D4D4D"))
            // The container fill is cleared when selected so the red background image shows
            // through.
            binding.container.background = if (value) null else ShapeUtils.createFillShape("#FAF7F7", 6)
            background = if (value) Utils.getDrawable(R.mipmap.ic_manual_guide_red_step) else null
        }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SLGuideTableView, 0, 0)
        val title = typedArray.getString(R.styleable.SLGuideTableView_sl_guide_tab_title)
        val subTitle = typedArray.getString(R.styleable.SLGuideTableView_sl_guide_tab_subtitle)
        binding.title.text = title
        binding.subTitle.text = subTitle
        binding.subTitle.background = ShapeUtils.createFillShape("#FFFFFF", 7)
        // Runs the setter so a new tab starts in the unselected style.
        isTabSelected = false
        typedArray.recycle()
    }

    fun setTitle(title: String) {
        binding.title.text = title
    }

    fun setSubTitle(subTitle: String) {
        binding.subTitle.text = subTitle
    }
}
