/*
 * Holds a user's plan state; next_plan may be null, but target_exam may not.
 */
package com.soldedor.plan.entry

data class PlanUserStateInfo (
    val is_join_plan: Boolean,
    val target_exam: PlanTargetExam,
    val exam_situation_h5: String,
    val next_plan: NextPlan?
)
