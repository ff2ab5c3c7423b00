/*
 * Sends the current question's chosen answers, its time spent and the exam id to the save
 * endpoint.
 */
package com.soldedor.gzk.fragment

import com.rensalia.net.ApiResponse
import com.soldedor.gzk.bean.AATQuestions
import com.soldedor.gzk.net.ApiService

internal suspend fun GzkAATQuestionFragment.savePaperAnswerRequest(): ApiResponse<AATQuestions> {
    // The chosen answers are sent joined by "&"
    val sb = StringBuilder()
    question?.myAnswer?.forEach {
        sb.append(it)
        sb.append("&")
    }
    // The trailing separator is dropped: answers "A","C" build "A&C&", which becomes "A&C". With
    // no answers the string stays empty.
    if (sb.contains("&")) {
        sb.deleteCharAt(sb.length - 1)
    }
    return ApiService.get().savePaperAnswer(
        mExamId, question?.id ?: 0, question!!.use_seconds, sb.toString()
    )
}
