/*
 * Fetches the category list by calling getFmCate with argument 2.
 */
package com.soldedor.fm.service

import com.rensalia.net.ApiResponse
import com.soldedor.fm.api.ApiService
import com.soldedor.fm.entry.FmCateList

private suspend fun loadCsCates(): ApiResponse<FmCateList> = ApiService.get().getFmCate(2)
