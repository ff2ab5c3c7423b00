/*
 * Result of createExam and createPaperExam: new exam id, paper, type.
 */
package com.soldedor.tk.bean

data class CreateExamInfo(
    val exam_id: Int,
    val paper_id: Int,
    val exam_type: String
)
