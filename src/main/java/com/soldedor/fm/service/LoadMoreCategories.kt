/*
 * Requests the category list from the API service through getFmCate, always passing zero as the
 * argument.
 */
package com.soldedor.fm.service

import com.rensalia.net.ApiResponse
import com.soldedor.fm.api.ApiService
import com.soldedor.fm.entry.FmCateList
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.loadMoreCategories(): ApiResponse<FmCateList> {
    return ApiService.get().getFmCate(0)
}
