/*
 * Live entry where only is_live is var, so it can change later.
 */
package com.soldedor.main.entry

data class Live(
    val id: Int,
    val name: String,
    val ico: String,
    var is_live:Boolean
)
