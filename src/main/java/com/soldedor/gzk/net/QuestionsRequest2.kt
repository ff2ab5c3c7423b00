/*
 * Runs a questions request, built by the caller's listener, inside the calling coroutine scope.
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import com.soldedor.gzk.bean.AATQuestions
import kotlinx.coroutines.CoroutineScope

/**
 * Has the same body as questionsRequest1: the receiver scope goes to mAsync.
 */
suspend fun CoroutineScope.questionsRequest2(listener: RequestListenerBuilder<AATQuestions>): ApiResponse<AATQuestions> =
    listener.mAsync(this)
