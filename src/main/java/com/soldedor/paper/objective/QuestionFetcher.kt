package com.soldedor.paper.objective

import com.soldedor.gzk.net.ApiService

class QuestionFetcher(private val fragment: ObjectivePaperFragment)  {
    // Mode 2 loads either the exam's analysis or the paper's questions; other modes load the plain question list.
    suspend fun fetch() = if (fragment.mMode == 2) {
        if (fragment.isAnalysis) {
            // Analysis is looked up by exam id, while both question lists use the paper id.
            ApiService.get().getPaperAnalysis(fragment.mExamId)
        } else {
            ApiService.get().getPaperQuestions(fragment.mPaperId)
        }
    } else {
        ApiService.get().getQuestions(fragment.mPaperId)
    }
}

internal suspend fun ObjectivePaperFragment.fetchQuestions() = QuestionFetcher(this).fetch()
