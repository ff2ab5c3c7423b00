/*
 * Pill-shaped toggle showing whether a module is collected, as an icon, a label and a stroked
 * rounded outline that are red for "add" and grey once collected. setCollect swaps all three
 * together.
 */
package com.soldedor.sac.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.soldedor.sac.baseres.R
import com.soldedor.sac.color
import com.soldedor.sac.common.databinding.ViewCollectButtonBinding
import com.soldedor.sac.dp
import com.soldedor.sac.utils.ShapeUtils

class CollectButton(context: Context, attributeSet: AttributeSet) :
    LinearLayout(context, attributeSet) {
    /**
     * Starts true so the setCollect(false) in init passes the unchanged-state check and applies
     * the "not collected" look on creation.
     */
    private var isCollect = true
    private var binding: ViewCollectButtonBinding

    init {
        gravity = Gravity.CENTER
        orientation = HORIZONTAL
        val offset = 14.dp()
        setPadding(offset, 0, offset, 0)
        val inflater = LayoutInflater.from(context)
        binding = ViewCollectButtonBinding.inflate(inflater, this)
        setCollect(false)
    }

    /**
     *是否收藏了
     */
    fun setCollect(isCollect: Boolean) {
        // Repeated calls with the same value leave the views untouched.
        if (this.isCollect == isCollect) return
        this.isCollect = isCollect
        if (!isCollect) {
            binding.collectIcon.setImageResource(R.mipmap.ic_module_collect_add)
            binding.collectText.text = "收藏模块"
            binding.collectText.setTextColor("#FFFF3333".color())
            binding.root.background =
                ShapeUtils.createStrokeShape("#FFFF3333".color(), 16)
        } else {
            binding.collectIcon.setImageResource(R.mipmap.ic_module_collect_added)
            binding.collectText.text = "已收藏"
            binding.collectText.setTextColor("#FF808080".color())
            binding.root.background =
                ShapeUtils.createStrokeShape("#FFCCCCCC".color(), 16)
        }
    }
}
