/*
 * Runs the stored request of the listener builder within the given scope and returns it typed as a
 * response of Any.
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import kotlinx.coroutines.CoroutineScope

suspend inline fun saveVideoChoiceQuestionAsyncInlined2(listener: RequestListenerBuilder<String>, viewModelScope: CoroutineScope):ApiResponse<Any> {
    // Because of erasure, this cast performs no runtime check.
    return listener.mAsync.invoke(viewModelScope) as ApiResponse<Any>
}
