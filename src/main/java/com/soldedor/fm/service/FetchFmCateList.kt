/*
 * Fetch category lists from the same getFmCate endpoint; fetchFmCates passes 0 and fetchPdfCates
 * passes 1.
 */
package com.soldedor.fm.service

import com.rensalia.net.ApiResponse
import com.soldedor.fm.api.ApiService
import com.soldedor.fm.entry.FmCateList

suspend fun fetchFmCates(): ApiResponse<FmCateList> {
    return ApiService.get().getFmCate(0)
}

suspend fun fetchPdfCates(): ApiResponse<FmCateList> {
    return ApiService.get().getFmCate(1)
}
