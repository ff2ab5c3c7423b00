package com.soldedor.fm.service

import com.rensalia.net.ApiResponse
import com.soldedor.fm.api.ApiService
import com.soldedor.fm.entry.FmCateList

suspend fun fetchFmCateList(): ApiResponse<FmCateList> {
    // The argument is always 0, so callers cannot choose the category.
    return ApiService.get().getFmCate(0)
}
