/*
 * Submits a paper through ApiService; the fragment extension only forwards to the top-level
 * function and returns its response unchanged.
 */
package com.soldedor.paper.objective

import com.rensalia.net.ApiResponse
import com.soldedor.gzk.bean.AATSubmitBean
import com.soldedor.gzk.net.ApiService
import com.soldedor.paper.entry.PaperSubmitInfo

internal suspend fun submitPaper(info: PaperSubmitInfo): ApiResponse<AATSubmitBean> =
    ApiService.get().submitPaperV2(info)

internal suspend fun ObjectivePaperFragment.submitAnswers(info: PaperSubmitInfo) = submitPaper(info)
