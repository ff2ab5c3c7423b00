/*
 * A paper submission: exam id, seconds used, and per-question answers, which may be null.
 */
package com.soldedor.paper.entry

data class PaperSubmitInfo(
    val exam_id: Int,
    val use_sec: Int,
    val answers: List<PaperSubmitAnswer>?
)
