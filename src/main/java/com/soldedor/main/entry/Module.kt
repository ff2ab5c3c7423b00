/*
 * Named group of Module2 items, with null_ico, null_title and null_desc all optional.
 */
package com.soldedor.main.entry

data class Module(
    val id: Int,
    val name: String,
    val null_ico: String?,
    val null_title: String?,
    val null_desc: String?,
    val list: List<Module2>
)
