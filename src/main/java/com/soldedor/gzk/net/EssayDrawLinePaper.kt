/*
 * Suspends until ApiService.get() returns the EssayDLPaper for one paper id.
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.soldedor.gzk.bean.EssayDLPaper

suspend fun essayDrawLinePaper(
    paper_id: Int
): ApiResponse<EssayDLPaper> = ApiService.get().essayDrawLinePaper(paper_id)
