package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import com.soldedor.gzk.bean.AATSubmitBean
import kotlinx.coroutines.CoroutineScope

suspend inline fun submitPaperAsyncInlined1(listener: RequestListenerBuilder<AATSubmitBean>, viewModelScope: CoroutineScope):ApiResponse<AATSubmitBean> {
    // The generic type is erased, so this cast checks only ApiResponse; an AATSubmitBean mismatch
    // fails when read.
    return listener.mAsync.invoke(viewModelScope) as ApiResponse<AATSubmitBean>
}
