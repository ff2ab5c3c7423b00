/*
 * Returns the API service's getFmInfo response for the given id, unchanged.
 */
package com.soldedor.fm.service

import com.rensalia.net.ApiResponse
import com.soldedor.fm.api.ApiService
import com.soldedor.fm.entry.FmInfo

suspend fun fetchFmInfo(id: Int): ApiResponse<FmInfo> =
    ApiService.get().getFmInfo(id)
