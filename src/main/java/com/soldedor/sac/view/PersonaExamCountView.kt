/*
 * Holds one equal-width button per option in a horizontal row. A tap on a button restyles every
 * button and stores the tapped option in examNum.
 */
package com.soldedor.sac.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.soldedor.sac.color
import com.soldedor.sac.dp
import com.soldedor.sac.entry.AskOption
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.ShapeUtils

/**
 * The "how many exams" question of the persona page: one button per option, a tap picks it;
 * examNum is the picked option, null until one is picked.
 */
class PersonaExamCountView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    var examNum: AskOption? = null
        private set

    init {
        orientation = HORIZONTAL
    }

    fun setDatas(options: List<AskOption>) {
        removeAllViews()
        // Calling setDatas again clears any earlier pick, even if the option list is the same.
        examNum = null
        options.forEachIndexed { index, option ->
            val item = TextView(context).apply {
                text = option.label
                gravity = Gravity.CENTER
                textSize = 14f
                // The listener keeps this index and this options list, so a tap picks from the
                // list that built the button.
                setOnClickListener2 { select(index, options) }
            }
            // Width 0 with weight 1 gives every button an equal share of the row, and only buttons
            // after the first get a left gap.
            addView(item, LayoutParams(0, dp(40), 1f).apply {
                if (index > 0) marginStart = dp(8)
            })
        }
        // Position -1 matches no button, so every button gets the unselected style, and
        // getOrNull(-1) leaves examNum null.
        select(-1, options)
    }

    private fun select(position: Int, options: List<AskOption>) {
        examNum = options.getOrNull(position)
        for (i in 0 until childCount) {
            // The cast holds because setDatas adds only TextViews as children.
            val item = getChildAt(i) as TextView
            val selected = i == position
            item.setTextColor(color(if (selected) "#FFFF3333" else "#FF333333"))
            item.background = if (selected) {
                ShapeUtils.createShape("#FFFFF5F5", floatArrayOf(8f, 8f, 8f, 8f), dp(1), "#FFFF3333")
            } else {
                ShapeUtils.createFillShape("#FFF7F7F7", 8)
            }
        }
    }
}
