/*
 * Returns ApiService's getModuleAreas response for the given module id, unchanged.
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.soldedor.sac.entry.Areas

suspend fun moduleAreasRequest(moduleId: Int): ApiResponse<Areas> {
    return ApiService.get().getModuleAreas(moduleId)
}
