/*
 * Paper entry; isLastDo is the only var and defaults to false.
 */
package com.soldedor.tk.bean

data class Paper(
    val id: Int,
    val last_score: Float,
    val last_use_sec: Int,
    val name: String,
    var isLastDo: Boolean = false
)
