/*
 * Fetches one page for category cateId with type "politics", paging by fmService.audioPage rather
 * than csPage.
 */
package com.soldedor.fm.service

import com.rensalia.net.ApiResponse
import com.soldedor.fm.api.ApiService
import com.soldedor.fm.entry.FmList

suspend fun fetchPoliticsFmList(fmService: FmService, cateId: Int): ApiResponse<FmList> {
    return ApiService.get().getFmList(cateId, fmService.audioPage, "politics")
}
