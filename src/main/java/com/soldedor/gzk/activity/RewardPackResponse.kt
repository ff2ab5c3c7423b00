/*
 * Fetches reward packs through the service instance from ApiService.get() and returns the response
 * unchanged.
 */
package com.soldedor.gzk.activity

import com.rensalia.net.ApiResponse
import com.soldedor.gzk.bean.RewardPacks
import com.soldedor.gzk.net.ApiService
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.rewardPackResponse(): ApiResponse<RewardPacks> = ApiService.get().getRewardPack()
