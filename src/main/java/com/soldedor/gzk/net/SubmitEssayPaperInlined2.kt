package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import com.soldedor.gzk.bean.EssaySubmit
import kotlinx.coroutines.CoroutineScope

suspend inline fun submitEssayPaperAsyncInlined2(listener: RequestListenerBuilder<EssaySubmit>, viewModelScope: CoroutineScope):ApiResponse<EssaySubmit> {
    // The generic type is erased, so this cast checks only ApiResponse; an EssaySubmit mismatch
    // fails when read.
    return listener.mAsync.invoke(viewModelScope) as ApiResponse<EssaySubmit>
}
