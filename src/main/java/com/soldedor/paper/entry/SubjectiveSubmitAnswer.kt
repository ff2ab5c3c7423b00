package com.soldedor.paper.entry

/**
 * Holds one question's submitted answer, the seconds spent on it and its answering mode.
 */
data class SubjectiveSubmitAnswer(
    val question_id: Int,
    val answer: String,            //答案
    val use_sec: Int,                        //单题做答秒数
    val type_in_mode: Int,                      //答题模式
)
