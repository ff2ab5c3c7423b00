/*
 * Passes id straight to ApiService.get().getEssayCard and returns its response; the CoroutineScope
 * receiver goes unused.
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.soldedor.gzk.bean.EssayCardBean
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.getEssayCardCall(id: Int): ApiResponse<EssayCardBean> =
    ApiService.get().getEssayCard(id)
