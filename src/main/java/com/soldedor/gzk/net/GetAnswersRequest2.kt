/*
 * Does the same as getAnswersRequest1: invokes the listener's mAsync block with the caller's scope
 * and returns its result.
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import com.soldedor.gzk.bean.GzkAATQuestionResults
import kotlinx.coroutines.CoroutineScope

suspend fun getAnswersRequest2(listener: RequestListenerBuilder<GzkAATQuestionResults>, scope: CoroutineScope): ApiResponse<GzkAATQuestionResults> = listener.mAsync.invoke(scope)
