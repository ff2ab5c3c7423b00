package com.soldedor.fm.entry

/**
 * One selectable category inside a Cates group.
 */
data class Cate(
    val id: Int,
    val name: String
)
