/*
 * Suspend function that fetches module detail through ApiService and returns the ApiResponse
 * unchanged.
 */
package com.soldedor.gzk.activity

import com.rensalia.net.ApiResponse
import com.soldedor.gzk.net.ApiService
import com.soldedor.sac.entry.ModuleDetail
import kotlinx.coroutines.CoroutineScope

internal class GetModuleDetailFetch(private val activity: ModuleLiveActivity) : suspend (CoroutineScope) -> ApiResponse<ModuleDetail> {
  override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModuleDetail> {
    // activity.mId is read on each call, so every fetch uses its current value.
    return ApiService.Companion.get().getModuleDetail(activity.mId)
  }
}
