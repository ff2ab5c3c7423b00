/*
 * Builds one column of MatchOptionView cards from a list of options, replacing any earlier ones.
 * Each card's click goes to one shared callback with the card's index and column side.
 */
package com.soldedor.gzk.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.soldedor.sac.dp
import com.soldedor.sac.setOnClickListener2

class MatchOptionsLayout(context: Context, attributeSet: AttributeSet): LinearLayout(context, attributeSet) {

    fun setOptions(options: List<MatchOption>, isLeft: Boolean, onSelected: (Int, Boolean)->Unit) {
        removeAllViews()
        options.forEachIndexed { index, option ->
            val matchOptionView = MatchOptionView(context).apply {
                layoutParams = generateDefaultLayoutParams().apply {
                    width = LayoutParams.MATCH_PARENT
                    height = 80.dp
                    // Spacing goes only between cards. With three options, indices 0 and 1 get
                    // 20.dp below them and index 2 gets 0.
                    bottomMargin = if (index != options.size - 1) 20.dp else 0
                }
            }
            addView(matchOptionView)
            matchOptionView.setOption(option, isLeft)
            matchOptionView.setStatus(if (option.isSelected) MatchOptionStatus.SELECTED else MatchOptionStatus.DEF)
            matchOptionView.setOnClickListener2 {
                onSelected.invoke(index, isLeft)
            }
        }
    }

}
