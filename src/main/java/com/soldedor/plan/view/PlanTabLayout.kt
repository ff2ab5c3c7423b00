/*
 * Builds a horizontal row of equal-width tabs, one per stage, and tracks the selected tab as a
 * 1-based stage number. initStages must run first: it clears old tabs, adds one PlanTabItem per
 * stage and wires each click to update currentStage, re-mark the children through onClickTab, then
 * invoke the caller's callback. isInitStages reports whether setup has produced any tabs.
 */
package com.soldedor.plan.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import com.soldedor.plan.entry.Stage
import com.soldedor.sac.dp
import com.soldedor.sac.setOnClickListener2

class PlanTabLayout : LinearLayout {

    /**
     * 1-based stage number of the selected tab, compared in the click handler so that clicking the
     * selected tab again is ignored.
     */
    private var currentStage = 1

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        orientation = LinearLayout.HORIZONTAL
    }

    fun initStages(currentStage: Int, stages: List<Stage>?, callback: (selectedStage: Int) -> Unit) {
        // A null list leaves the existing tabs and currentStage as they are, while an empty list
        // clears every tab, so isInitStages then returns false.
        stages ?: return
        this.removeAllViews()
        this.currentStage = currentStage
        stages.forEachIndexed { index, stage ->
            val stageNumber = index + 1
            val item = PlanTabItem(context).also {
                val lp = generateDefaultLayoutParams().apply {
                    // Zero width with weight 1 splits the row evenly: three stages each get a
                    // third of the width left after the two 9dp gaps.
                    width = 0
                    height = LayoutParams.MATCH_PARENT
                    weight = 1F
                    marginStart = if (index == 0) 0 else 9.dp
                }
                addView(it, lp)
            }
            item.bindTab(stageNumber, stage.name)
            // Only the initial selection is marked here; if currentStage matches no stage number,
            // no tab starts selected.
            if (stageNumber == currentStage) {
                item.setSelect(true)
            }
            item.setOnClickListener2 {
                // Returning early means callback fires only when the stage actually changes.
                if (this.currentStage == stageNumber) return@setOnClickListener2
                this.currentStage = stageNumber
                onClickTab(stageNumber)
                callback(stageNumber)
            }
        }
    }

    fun isInitStages(): Boolean {
        return childCount != 0
    }

    private fun onClickTab(stage: Int) {
        children.forEachIndexed { index, child ->
            val stageIndex = index + 1
            (child as? PlanTabItem)?.setSelect(stage == stageIndex)
        }
    }
}
