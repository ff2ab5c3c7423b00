/*
 * Fetches reward users for one module, chosen by the view model passed in.
 */
package com.soldedor.gzk.activity

import com.rensalia.net.ApiResponse
import com.soldedor.gzk.bean.RewardUsers
import com.soldedor.gzk.net.ApiService
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.rewardUsersResponse(viewModel:ModuleRewardActivity_A): ApiResponse<RewardUsers> {
    // The module id is read once, when the call starts.
    val module_id = viewModel.module_id
    return ApiService.get().getRewardUsers(module_id)
}
