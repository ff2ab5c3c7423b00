/*
 * Fetches one page for a category through getFmList, passing cateId and page with a fixed third
 * argument.
 */
package com.soldedor.fm.service

import com.rensalia.net.ApiResponse
import com.soldedor.fm.api.ApiService
import com.soldedor.fm.entry.FmList
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.fetchFmList(cateId: Int, page: Int): ApiResponse<FmList> {
    return ApiService.get().getFmList(cateId, page, "politics")
}
