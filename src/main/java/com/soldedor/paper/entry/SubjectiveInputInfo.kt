package com.soldedor.paper.entry

/**
 * The state of an essay answer box shared between the material and question pages: whether it
 * shows, the weights splitting the page between the box and the text above it, the text typed,
 * the word limit, whether the state comes from a question page, and whether the text should be saved.
 */
data class SubjectiveInputInfo(
    var visible: Boolean,
    var inputWeight: Float,
    var otherWeight: Float,
    var weightSum: Float,
    var text: String,
    val limit_words: Int,
    val fromQuestion: Boolean,
    val saveAnswer: Boolean = false
)
