/*
 * Wraps a list of Cates groups in a single data object.
 */
package com.soldedor.fm.entry

data class FmCateList(
    val cates: List<Cates>
)
