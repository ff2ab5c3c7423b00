/*
 * Saves the current question's chosen answers for the exam, along with the given time.
 */
package com.soldedor.paper.objective

import com.rensalia.net.ApiResponse
import com.soldedor.gzk.bean.AATQuestions
import com.soldedor.gzk.net.ApiService

internal suspend fun ObjectiveQuestionFragment.loadOptionAnswerSave(time: Int): ApiResponse<AATQuestions> {
    // Answers are joined with '&', without a trailing separator
    val answers = StringBuilder()
    question?.myAnswer?.forEach {
        answers.append("$it&")
    }
    // E.g. answers A and C build "A&C&", which is trimmed to "A&C"; no answers leave the string
    // empty, and a null question sends id 0.
    if (answers.contains("&")) answers.deleteCharAt(answers.length - 1)
    return ApiService.get().savePaperAnswer(mExamId, question?.id ?: 0, time, answers.toString())
}
