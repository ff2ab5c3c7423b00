/*
 * Fetches the category list by calling getFmCate with argument 0.
 */
package com.soldedor.fm.service

import com.rensalia.net.ApiResponse
import com.soldedor.fm.api.ApiService
import com.soldedor.fm.entry.FmCateList

private suspend fun loadFmCates(): ApiResponse<FmCateList> = ApiService.get().getFmCate(0)
