package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.soldedor.gzk.bean.AATSubmitBean

/**
 * 提交试卷
 */
suspend fun submitPaperRequest(
    paperId: Int, answers: String, useSec: Int
): ApiResponse<AATSubmitBean> = ApiService.get().submitPaper(paperId, answers, useSec)
