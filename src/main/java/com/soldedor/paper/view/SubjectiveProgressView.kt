/*
 * Shows one step of the progress bar as a title above a description, with the text, colors and
 * check icon set from the step's status.
 */
package com.soldedor.paper.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.soldedor.paper.entry.CorrectionStatus
import com.soldedor.sac.color
import com.soldedor.sac.dp
import com.soldedor.sac.baseres.R
import com.soldedor.sac.module.databinding.SubjectiveProgressViewBinding
import com.soldedor.sac.utils.Utils

class SubjectiveProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: SubjectiveProgressViewBinding

    init {

        orientation = VERTICAL
        gravity = Gravity.CENTER
        binding = SubjectiveProgressViewBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Status 0 shows title and description in dark gray. Status 1 appends 中... to the title and
     * colors both green. Status 2 replaces the description with 已完成, colors both green and adds a
     * check icon. Any other status keeps the plain texts but colors them green.
     */
    fun setData(data: CorrectionStatus) {

        binding.title.text = if (data.status == 1) "${data.title}中..." else data.title
        binding.title.setTextColor(if (data.status == 0) color("#333333") else color("#179E7E"))
        binding.desc.text = if (data.status == 2) "已完成" else data.desc
        binding.desc.setTextColor(if (data.status == 0) color("#333333") else color("#179E7E"))
        if (data.status == 2) {
            // setCompoundDrawables uses the drawable's bounds as given, so they are set to 8dp
            // here. If the drawable is null, run still executes with a null receiver and clears
            // the left icon.
            Utils.getDrawable(R.mipmap.ic_green_checked)?.apply {
                setBounds(0, 0, dp(8), dp(8))
            }.run {
                binding.title.setCompoundDrawables(this, null, null, null)
            }
        } else {
            binding.title.setCompoundDrawables(null, null, null, null)
        }
    }
}
