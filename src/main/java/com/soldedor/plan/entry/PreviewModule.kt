/*
 * Describes one module: difficulty, minutes estimate, star count and tag display strings, none
 * nullable.
 */
package com.soldedor.plan.entry

data class PreviewModule (
    val code:String,
    val difficulty:String,
    val id:Int,
    val must_learn_star:Int,
    val name:String,
    val predict_minute:Int,
    val study_mum:Int,
    val tag_name:String,
    val tag_ico:String,
    val tag_color: String
)
