/*
 * Suspends until ApiService.get() returns an EssayNewPaper for the given paper and component ids.
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.soldedor.gzk.bean.EssayNewPaper

suspend fun essayDLNewPaper(paper_id: Int,component_id: Int): ApiResponse<EssayNewPaper> = ApiService.get().essayDLNewPaper(paper_id, component_id)
