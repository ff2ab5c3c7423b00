/*
 * Suspends on ApiService's componentFinish with the stored id and trailId, returning that response
 * unchanged.
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse

internal class ComponentFinishCall (
    private val id: Int,
    private val trailId: String,
) {
    suspend fun invokeSuspend(): ApiResponse<Any> {
        return ApiService.get().componentFinish(id, trailId)
    }
}
