/*
 * Fetches the category list by calling getFmCate with argument 1.
 */
package com.soldedor.fm.service

import com.rensalia.net.ApiResponse
import com.soldedor.fm.api.ApiService
import com.soldedor.fm.entry.FmCateList

private suspend fun loadPdfCates(): ApiResponse<FmCateList> = ApiService.get().getFmCate(1)
