/*
 * Exam nested in CreateSLExamInfo; score and paper_score are whole Ints.
 */
package com.soldedor.tk.bean

data class Exam(
    val exam_type: String,
    val id: Int,
    val node_id: Int,
    val paper_id: Int,
    val paper_score: Int,
    val score: Int,
    val status: Int
)
