/*
 * Result of every lastExam call; last_exam is nullable, so check it.
 */
package com.soldedor.tk.bean

data class LastExamInfo(
    val last_exam: ExamInfo?
)
