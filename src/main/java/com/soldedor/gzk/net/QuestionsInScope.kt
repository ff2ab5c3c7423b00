/*
 * Fetches questions for an integer id through ApiService getQuestions.
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.soldedor.gzk.bean.AATQuestions
import kotlinx.coroutines.CoroutineScope

/**
 * The id is passed through unchanged.
 */
suspend fun CoroutineScope.questionsInScope(id: Int): ApiResponse<AATQuestions> = ApiService.get().getQuestions(id)
