/*
 * Wraps the list of PaperNode rows in one object.
 */
package com.soldedor.tk.bean

data class PaperNodes(
    val nodes: List<PaperNode>
)
