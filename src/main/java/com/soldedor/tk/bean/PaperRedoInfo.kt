/*
 * Groups an exam id and type with node and paper ids in one value.
 */
package com.soldedor.tk.bean

data class PaperRedoInfo(
    val exam_id: Int,
    val exam_type: String,
    val node_id: Int,
    val paper_id: Int
)
