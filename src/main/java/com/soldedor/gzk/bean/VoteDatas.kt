/*
 * A vote question, its options and a mutable selectId, which must be supplied.
 */
package com.soldedor.gzk.bean

data class VoteDatas(
    val question: String,
    val options: List<VoteOption>,
    var selectId: Int
)
