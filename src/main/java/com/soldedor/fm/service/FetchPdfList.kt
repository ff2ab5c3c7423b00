/*
 * Fetches one page of the PDF list for a category by calling getPdfList on the ApiService instance
 * returned by get().
 */
package com.soldedor.fm.service

import com.rensalia.net.ApiResponse
import com.soldedor.fm.api.ApiService
import com.soldedor.fm.entry.PdfList

suspend fun fetchPdfList(cateId: Int, page: Int): ApiResponse<PdfList> {
    return ApiService.get().getPdfList(cateId, page)
}
