package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import com.soldedor.gzk.bean.EssayNewPaper
import kotlinx.coroutines.CoroutineScope

suspend inline fun requestEssayNewPaperAsyncInlined(listener: RequestListenerBuilder<EssayNewPaper>, viewModelScope: CoroutineScope):ApiResponse<EssayNewPaper> {
    // The generic type is erased, so this cast checks only ApiResponse; a wrong payload fails
    // later when read.
    return listener.mAsync.invoke(viewModelScope) as ApiResponse<EssayNewPaper>
}
