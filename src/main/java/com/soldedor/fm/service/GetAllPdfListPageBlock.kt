/*
 * Fetches a category's PDF list at the page held in fmService.pdfPage when called.
 */
package com.soldedor.fm.service

import com.rensalia.net.ApiResponse
import com.soldedor.fm.api.ApiService
import com.soldedor.fm.entry.PdfList

suspend fun getAllPdfListPageBlock(cateId: Int, fmService: FmService): ApiResponse<PdfList> =
    ApiService.get().getPdfList(cateId, fmService.pdfPage)
