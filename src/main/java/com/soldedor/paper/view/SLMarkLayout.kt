package com.soldedor.paper.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.soldedor.sac.module.databinding.LayoutSlManualMarkBinding

/**
 * The three mark tabs under a manual-corrected answer (0 enlightening, 1 easy, 2 worthless). The
 * chosen tab is selected; a tap selects it and reports its position.
 */
class SLMarkLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutSlManualMarkBinding.inflate(LayoutInflater.from(context), this)
    private val tabs = listOf(binding.tab1, binding.tab2, binding.tab3)
    private var listener: ((tab: Int) -> Unit)? = null

    init {
        tabs.forEachIndexed { i, tab ->
            tab.setOnClickListener {
                selectTab(i)
                listener?.invoke(i)
            }
        }
    }

    /**
     * -1 (or any other value out of 0..2) selects none.
     */
    fun selectTab(position: Int) {
        tabs.forEachIndexed { i, tab -> tab.isSelected = i == position }
    }

    fun setOnClickTabListener(listener: (tab: Int) -> Unit) {
        this.listener = listener
    }
}
