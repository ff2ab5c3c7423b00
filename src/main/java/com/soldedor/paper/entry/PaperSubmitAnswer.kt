/*
 * One question's answer strings and seconds spent, for submitting a paper.
 */
package com.soldedor.paper.entry

data class PaperSubmitAnswer(
    val question_id: Int,
    val use_sec: Int,
    val answer: List<String>
)
