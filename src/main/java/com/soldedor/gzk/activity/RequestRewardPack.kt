/*
 * Runs the reward-pack request held by the listener builder in the given scope and returns its
 * response.
 */
package com.soldedor.gzk.activity

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import com.soldedor.gzk.bean.RewardPacks
import kotlinx.coroutines.CoroutineScope

suspend fun requestRewardPack(
  listenerBuilder: RequestListenerBuilder<RewardPacks>,
  scope: CoroutineScope
): ApiResponse<RewardPacks> {
  return listenerBuilder.mAsync(scope)
}
