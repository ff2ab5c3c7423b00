/*
 * Groups a list of Cate entries under a type string and a name.
 */
package com.soldedor.fm.entry

data class Cates(
    val type: String,
    val name: String,
    val cates: List<Cate>
)
