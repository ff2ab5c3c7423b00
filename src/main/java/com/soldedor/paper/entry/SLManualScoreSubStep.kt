package com.soldedor.paper.entry

/**
 * One sub step of a manual scoring step.
 */
data class SLManualScoreSubStep(
    val name: String?,
    val minute: Int
)
