/*
 * Immutable value for one module; every field except the nullable url is required.
 */
package com.soldedor.paper.subjective

data class ManualRecommentModule(
    val id: Int,
    val name: String,
    val desc: String,
    val icon: String,
    val vip: Int,
    val code: String,
    val tagName: String,
    val color: String,
    val url:String?
)
