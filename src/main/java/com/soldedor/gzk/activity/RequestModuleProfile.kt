/*
 * Fetches the module profile for the activity's module_id through ApiService.
 */
package com.soldedor.gzk.activity

import com.rensalia.net.ApiResponse
import com.soldedor.gzk.bean.ModuleProfile
import com.soldedor.gzk.net.ApiService

suspend inline fun ModuleRewardActivity_A.requestModuleProfile():
  ApiResponse<ModuleProfile> {
  return ApiService.get().getModuleProfile(module_id)
}
