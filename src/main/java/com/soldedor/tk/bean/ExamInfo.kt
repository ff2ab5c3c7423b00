/*
 * Earlier attempt inside LastExamInfo; score is Float, unlike Exam's Int.
 */
package com.soldedor.tk.bean

data class ExamInfo(
    val id: Int,
    val paper_id: Int,
    val paper_score: Int,
    val score: Float,
    val status: Int,
    val `is_submit`: Boolean
)
