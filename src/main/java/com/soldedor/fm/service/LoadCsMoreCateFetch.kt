package com.soldedor.fm.service

import com.rensalia.net.ApiResponse
import com.soldedor.fm.api.ApiService
import com.soldedor.fm.entry.FmCateList

/**
 * Loads more category data.
 */
suspend fun loadCsMoreCateFetch(): ApiResponse<FmCateList> {
    // The argument is fixed, so every call sends the same request.
    return ApiService.get().getFmCate(2)
}
