/*
 * Holds a MaterialPoints listener and a coroutine scope fixed at construction, so invoke takes no
 * arguments.
 */
package com.soldedor.paper.subjective

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import com.soldedor.gzk.bean.MaterialPoints
import kotlinx.coroutines.CoroutineScope

class MaterialPointsRequest(private val listener: RequestListenerBuilder<MaterialPoints>, private val scope: CoroutineScope) {
    suspend fun invoke(): ApiResponse<MaterialPoints> {
        // Returned as is, with no executeHttp call and no LiveData update.
        return listener.mAsync(scope)
    }
}
