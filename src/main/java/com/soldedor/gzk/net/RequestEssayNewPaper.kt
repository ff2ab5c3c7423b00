/*
 * Suspends while the shared API service fetches a new essay paper for the given paper and
 * component IDs.
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.soldedor.gzk.bean.EssayNewPaper

/**
 * 获取新试卷
 */
suspend fun requestEssayNewPaper(
    paper_id: Int,      // 试卷ID
    component_id: Int   // 组件ID
): ApiResponse<EssayNewPaper> {
    return ApiService.get().requestEssayNewPaper(paper_id, component_id)
}
