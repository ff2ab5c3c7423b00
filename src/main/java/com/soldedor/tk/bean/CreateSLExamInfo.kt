/*
 * Result of the sl create calls: created Exam plus its node_id.
 */
package com.soldedor.tk.bean

data class CreateSLExamInfo(
    val exam: Exam,
    val node_id: Int
)
