package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.soldedor.gzk.bean.GzkCardInfo
import kotlinx.coroutines.CoroutineScope

/**
 * ids may be null and goes to getCards unchanged. Nothing here checks it.
 */
internal suspend fun CoroutineScope.getCardsCall(ids: String?): ApiResponse<GzkCardInfo> =
    ApiService.get().getCards(ids)
