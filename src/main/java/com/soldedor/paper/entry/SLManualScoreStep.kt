/*
 * One manual scoring step with its name, minutes and a list of sub-steps.
 */
package com.soldedor.paper.entry

data class SLManualScoreStep(
    val name: String,
    val minute: Int,
    val sub_steps: List<SLManualScoreSubStep>
)
