/*
 * Loads the module detail for the activity's current mId through the shared ApiService, as an
 * ApiResponse.
 */
package com.soldedor.main.activity

import com.rensalia.net.ApiResponse
import com.soldedor.main.request.ApiService
import com.soldedor.sac.entry.ModuleDetail

internal suspend fun ModuleDetailActivity.getModuleDetailFetch(): ApiResponse<ModuleDetail> {
  return ApiService.get().getModuleDetail(mId)
}
