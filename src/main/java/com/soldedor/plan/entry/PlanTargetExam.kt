/*
 * Immutable exam target record; only the button text may be null.
 */
package com.soldedor.plan.entry

data class PlanTargetExam(
        val exam_type: String,
        val province: String,
        val year: String,
        val remind: String,
        val btn_txt: String?
)
