/*
 * Holds one node's averages, its papers and a mutable expanded flag.
 */
package com.soldedor.tk.bean

data class PaperNode(
    val avg_score: Float,
    val avg_use_sec: Int,
    val id: Int,
    val name: String,
    val papers: List<Paper>,
    var isExpand: Boolean
)
