/*
 * Response of getExamTypes: a Subjects value plus the type groups.
 */
package com.soldedor.tk.bean

data class ExamTypes(
    val subjects: Subjects,
    val group: List<ExamType>
)
