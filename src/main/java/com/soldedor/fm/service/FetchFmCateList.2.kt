package com.soldedor.fm.service

import com.rensalia.net.ApiResponse
import com.soldedor.fm.api.ApiService
import com.soldedor.fm.entry.FmCateList

/**
 * Always passes a fixed 1 to getFmCate; callers cannot change it.
 */
suspend fun fetchFmCateList(): ApiResponse<FmCateList> {
    return ApiService.get().getFmCate(1)
}
