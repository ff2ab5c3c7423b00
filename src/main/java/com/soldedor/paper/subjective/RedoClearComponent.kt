/*
 * Clears a component by id through ApiService, returning its untyped response.
 */
package com.soldedor.paper.subjective

import com.rensalia.net.ApiResponse
import com.soldedor.gzk.net.ApiService

internal suspend fun redoClearComponent(id: Int): ApiResponse<Any> {
    return ApiService.get().componentClear(id)
}
