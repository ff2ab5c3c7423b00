/*
 * Shows one stage tab with a "第N阶段" label, a subtitle and a stage image. Selection swaps between a
 * filled look and a gray outlined look. bindTab fills the content and hides the selected
 * background and the image. It does not set the unselected background's visibility, so setSelect
 * is what settles both states.
 */
package com.soldedor.plan.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.soldedor.sac.color
import com.soldedor.sac.dp
import com.soldedor.sac.plan.R
import com.soldedor.sac.plan.databinding.ViewPlanTabLayoutItemBinding
import com.soldedor.sac.utils.ShapeUtils

class PlanTabItem : RelativeLayout {
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        binding = ViewPlanTabLayoutItemBinding.inflate(LayoutInflater.from(context), this)
    }

    private var binding: ViewPlanTabLayoutItemBinding
    private val bgs =
        arrayOf(R.mipmap.ic_plan_tab_stage_1, R.mipmap.ic_plan_tab_stage_2, R.mipmap.ic_plan_tab_stage_3)


    fun bindTab(stage: Int, subTitle: String) {
        binding.stage.text = "第" + stage + "阶段"
        binding.subTitle.text = subTitle
        // Images cycle by stage. Stage 1 uses index 0, and stage 4 gives (4 - 1) % 3 = 0 again.
        // Stage must be at least 1, because 0 gives index -1 and throws.
        binding.stageImage.setImageResource(bgs[(stage - 1) % bgs.size])
        // Draws the unselected outline as a gray stroke 1dp wide.
        binding.unSelectBg.background = ShapeUtils.createStrokeShape("#B3B3B3", dp(1), 6)
        binding.selectBg.visibility = GONE
        binding.stageImage.visibility = GONE
    }


    fun setSelect(select: Boolean) {
        binding.selectBg.visibility = if (select) VISIBLE else GONE
        binding.unSelectBg.visibility = if (select) GONE else VISIBLE
        binding.stageImage.visibility = if (select) VISIBLE else GONE
        binding.stage.setTextColor(color(if (select) "#FFFFFF" else "#333333"))
        // The subtitle uses translucent colors: CC alpha is about 80% white when selected, and 99
        // alpha is 60% black otherwise.
        binding.subTitle.setTextColor(color(if (select) "#CCFFFFFF" else "#99000000"))
    }
}
