package com.soldedor.paper.subjective

import com.rensalia.net.ApiResponse
import com.soldedor.gzk.bean.EssayPaper
import com.soldedor.gzk.net.ApiService

// TK_ZX papers are loaded by exam id, all others by paper id.
internal suspend fun getPaperFetch(
    viewModel: SubjectiveViewModel,
    examId: Int,
    paperId: Int
): ApiResponse<EssayPaper> = if (viewModel.getType() == SubjectiveType.TK_ZX) {
    // paperId is unused on this branch; only examId selects the paper.
    ApiService.get().getTKEssayPaperV2(examId, false)
} else {
    // examId is unused here; the paper is selected by paperId alone.
    ApiService.get().getEssayPaperV2(paperId, 1)
}
