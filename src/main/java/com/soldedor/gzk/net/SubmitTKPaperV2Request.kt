package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.soldedor.gzk.bean.AATSubmitBean
import com.soldedor.paper.entry.PaperSubmitInfo

/**
 * 提交试卷
 */
suspend fun submitTKPaperV2Request(
    submitInfo: PaperSubmitInfo
): ApiResponse<AATSubmitBean> = ApiService.get().submitPaperV2(submitInfo)
