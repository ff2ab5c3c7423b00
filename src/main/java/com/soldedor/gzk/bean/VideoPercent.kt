/*
 * Pairs a percent question with a mutable selectId that defaults to 0.
 */
package com.soldedor.gzk.bean

data class VideoPercent(
    val question: PercentQuestion,
    var selectId: Int = 0
)
