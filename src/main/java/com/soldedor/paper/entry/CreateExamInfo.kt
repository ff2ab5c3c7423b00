/*
 * Holds only the exam ID, as one immutable data class.
 */
package com.soldedor.paper.entry

data class CreateExamInfo(
    val exam_id: Int    //考卷ID
)
