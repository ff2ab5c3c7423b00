package com.soldedor.sac.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.soldedor.sac.entry.AskOption
import com.soldedor.sac.utils.ShapeUtils

/**
 * One row of choices for the persona question "exam_num"; a tap selects one option, and examNum is
 * the selected option (null until the user picks one).
 */
class PersonaExamCountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var examNum: AskOption? = null
        private set

    private var datas: List<AskOption> = emptyList()

    init {
        orientation = HORIZONTAL
    }

    fun setDatas(options: List<AskOption>) {
        datas = options
        examNum = null
        removeAllViews()
        options.forEach { option ->
            val item = TextView(context).apply {
                text = option.label
                gravity = Gravity.CENTER
                setPadding(0, 24, 0, 24)
                setOnClickListener { select(option) }
            }
            addView(item, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        bindSelection()
    }

    private fun select(option: AskOption) {
        examNum = option
        bindSelection()
    }

    private fun bindSelection() {
        datas.forEachIndexed { i, option ->
            val item = getChildAt(i) as TextView
            val selected = option == examNum
            item.isSelected = selected
            item.setTextColor(if (selected) Color.parseColor("#FF3333") else Color.parseColor("#333333"))
            item.background = ShapeUtils.createStrokeShape(if (selected) "#FF3333" else "#E5E5E5", 8)
        }
    }
}
