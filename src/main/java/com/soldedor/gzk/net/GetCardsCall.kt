package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.soldedor.gzk.bean.GzkCardInfo
import kotlinx.coroutines.CoroutineScope

/**
 * ids may be null; getCards then gets an empty string, as API.getCards sends it.
 */
internal suspend fun CoroutineScope.getCardsCall(ids: String?): ApiResponse<GzkCardInfo> =
    ApiService.get().getCards(ids.orEmpty())
