/*
 * Requests the FM category list from the API service, always passing 1.
 */
package com.soldedor.fm.service

import com.rensalia.net.ApiResponse
import com.soldedor.fm.api.ApiService
import com.soldedor.fm.entry.FmCateList

suspend fun getAllPdfListCateBlock(): ApiResponse<FmCateList> =
    ApiService.get().getFmCate(1)
