package com.soldedor.fm.service

import com.rensalia.net.ApiResponse
import com.soldedor.fm.api.ApiService
import com.soldedor.fm.entry.FmList

/**
 * Loads more list data of the given category and page.
 */
suspend fun fetchCsList(cateId: Int, page: Int): ApiResponse<FmList> {
    // Both parameters pass through unchecked; the third argument never varies.
    return ApiService.get().getFmList(cateId, page, "common_sense")
}
