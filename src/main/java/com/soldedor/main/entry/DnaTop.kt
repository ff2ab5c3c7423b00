/*
 * Plain data record with id, name, icon, type, vid and view_num fields.
 */
package com.soldedor.main.entry

data class DnaTop(
    val ico: String,
    val id: Int,
    val name: String,
    val type: String,
    val vid: String,
    val view_num: Int
)
