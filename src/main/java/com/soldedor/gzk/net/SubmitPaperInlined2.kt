/*
 * Runs the paper submit request stored in the listener builder, using the caller's scope, and
 * returns its response.
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import com.soldedor.gzk.bean.AATSubmitBean
import kotlinx.coroutines.CoroutineScope

suspend inline fun submitPaperAsyncInlined2(listener: RequestListenerBuilder<AATSubmitBean>, viewModelScope: CoroutineScope):ApiResponse<AATSubmitBean> {
    // The builder's stored request determines what is sent, since no arguments are passed.
    return listener.mAsync.invoke(viewModelScope)
}
