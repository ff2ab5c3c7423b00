/*
 * Immutable value record pairing a question_id with a use_sec integer, compared by value.
 */
package com.soldedor.paper.subjective

data class QuestionSec(val question_id: Int, val use_sec: Int)
