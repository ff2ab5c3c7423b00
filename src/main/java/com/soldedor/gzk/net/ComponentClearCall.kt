/*
 * Suspends on ApiService's componentClear for the stored id and returns that response unchanged.
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse

internal class ComponentClearCall (
    private val id: Int,
) {
    suspend fun invokeSuspend(): ApiResponse<Any> {
        return ApiService.get().componentClear(id)
    }
}
