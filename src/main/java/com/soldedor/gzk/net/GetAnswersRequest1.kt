/*
 * Runs the listener's mAsync block in the supplied scope and returns its GzkAATQuestionResults
 * response with nothing added around the call.
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import com.soldedor.gzk.bean.GzkAATQuestionResults
import kotlinx.coroutines.CoroutineScope

suspend fun getAnswersRequest1(listener: RequestListenerBuilder<GzkAATQuestionResults>, scope: CoroutineScope): ApiResponse<GzkAATQuestionResults> = listener.mAsync.invoke(scope)
