package com.soldedor.main.entry

/**
 * Titled list of question videos together with a url string.
 */
data class QuestionVideos(
    val list: List<QuestionVideo>,
    val title: String,
    val url: String
)
