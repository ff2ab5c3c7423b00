/*
 * Bundles left_num, a current step number and the list of manual scoring steps.
 */
package com.soldedor.paper.entry

data class SLManualScoreStatusV2(
    val left_num: Int,
    val step: Int,
    val steps: List<SLManualScoreStep>
)
