/*
 * Holds a comment tag group: title, icon, tag, and difficulty, harvest and star option lists.
 */
package com.soldedor.main.entry

data class CommentTags(
    val difficulty: List<Difficulty>,
    val harvest: List<Difficulty>,
    val ico: String,
    val star: List<Star>,
    val tag: String,
    val title: String
)
