package com.soldedor.gzk.bean

/**
 * How many essay corrections the user has left.
 */
data class CorrectLeftNumResult(
    val num: Int
)
