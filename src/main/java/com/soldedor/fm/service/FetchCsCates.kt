/*
 * Wraps one getFmCate call on the ApiService instance, passing the fixed argument 2.
 */
package com.soldedor.fm.service

import com.rensalia.net.ApiResponse
import com.soldedor.fm.api.ApiService
import com.soldedor.fm.entry.FmCateList

/**
 * Loads the 常识 categories (group 2).
 */
suspend fun fetchCsCates(): ApiResponse<FmCateList> {
    return ApiService.get().getFmCate(2)
}
