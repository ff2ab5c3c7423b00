/*
 * Returns ApiService's getModuleComplete response for the given id, typed as a GzkModuleStatus
 * ApiResponse.
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.soldedor.gzk.bean.GzkModuleStatus

suspend fun moduleCompleteRequest(id: Int): ApiResponse<GzkModuleStatus> {
    return ApiService.get().getModuleComplete(id)
}
