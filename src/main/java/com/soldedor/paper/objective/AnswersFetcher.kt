/*
 * Fetches answer results for the fragment's current exam id through the shared API service.
 */
package com.soldedor.paper.objective

import com.soldedor.gzk.net.ApiService

class AnswersFetcher(private val fragment: ObjectivePaperFragment)  {
    suspend fun fetch() = ApiService.get().getAnswers(fragment.mExamId)
}

internal suspend fun ObjectivePaperFragment.fetchQuestionResults() = AnswersFetcher(this).fetch()
