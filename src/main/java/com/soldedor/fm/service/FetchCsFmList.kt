/*
 * Fetches one page of the list for category cateId, paging by fmService.csPage with type
 * "common_sense".
 */
package com.soldedor.fm.service

import com.rensalia.net.ApiResponse
import com.soldedor.fm.api.ApiService
import com.soldedor.fm.entry.FmList

suspend fun fetchCsFmList(fmService: FmService, cateId: Int): ApiResponse<FmList> {
    return ApiService.get().getFmList(cateId, fmService.csPage, "common_sense")
}
