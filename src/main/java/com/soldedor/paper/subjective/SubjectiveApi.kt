package com.soldedor.paper.subjective

import com.rensalia.net.ApiResponse
import com.soldedor.gzk.bean.CorrectLeftNumResult
import com.soldedor.gzk.bean.EssayNewPaper
import com.soldedor.gzk.bean.EssayPaper
import com.soldedor.gzk.bean.EssayPaperAnswer
import com.soldedor.gzk.bean.ManualCompletedResult
import com.soldedor.gzk.bean.MaterialPoints
import com.soldedor.gzk.bean.SubjectScoreResult
import com.soldedor.gzk.net.ApiService
import com.soldedor.paper.entry.SLManualScoreStatusV2
import com.soldedor.tk.bean.CreateSLExamInfo

/**
 * The essay endpoints the trial essay (SLManualViewModule) calls, each one of the gzk and tk
 * ApiService calls that the request helpers beside it name.
 */
object SubjectiveApi {

    suspend fun createNewExam(resourceId: Int, paperId: Int): ApiResponse<EssayNewPaper> =
        ApiService.get().requestEssayNewPaper(paperId, resourceId)

    suspend fun getPaper(paperId: Int): ApiResponse<EssayPaper> = fetchEssayPaper(paperId)

    suspend fun getAnswer(examId: Int): ApiResponse<EssayPaperAnswer> =
        ApiService.get().getEssayPaperAnswer(examId)

    suspend fun getManualCompleted(examId: Int, qid: Int): ApiResponse<ManualCompletedResult> =
        ApiService.get().getManualScoreIsComplete(examId, qid)

    suspend fun getManualScoreStatus(examId: Int, qid: Int): ApiResponse<SLManualScoreStatusV2> =
        ApiService.get().getManualScoreStatusV2(examId, qid)

    suspend fun getScoreResult(examId: Int): ApiResponse<SubjectScoreResult> =
        ApiService.get().getSLAiScoreV2(examId)

    suspend fun submitAnswer(examId: Int, qid: Int, answer: String, seconds: Int): ApiResponse<Any> =
        ApiService.get().essaySaveAnswer(examId, qid, answer, null, seconds)

    suspend fun componentFinish(resourceId: Int, examId: Int): ApiResponse<Any> =
        ApiService.get().componentFinish(resourceId, examId.toString())

    suspend fun mark(examId: Int, qid: Int, mark: String): ApiResponse<Any> =
        ApiService.get().markQuestion(qid, mark)

    suspend fun getMaterialPoints(materialId: Int): ApiResponse<MaterialPoints> =
        ApiService.get().materialPoints(materialId)

    suspend fun getSuggestModules(examId: Int, qid: Int): ApiResponse<ManualRecommentModules> =
        ApiService.get().aiScoreRecommendModule(qid)

    @Suppress("UNCHECKED_CAST")
    suspend fun resetExam(examId: Int): ApiResponse<Any> =
        ApiService.get().tkSlReDo(examId) as ApiResponse<Any>

    suspend fun createExam(resourceId: Int, paperId: Int): ApiResponse<CreateSLExamInfo> =
        com.soldedor.tk.api.ApiService.get().createSLPaperExam(paperId)

    suspend fun getCorrectLeftNum(examId: Int, qid: Int): ApiResponse<CorrectLeftNumResult> =
        ApiService.get().leftCorrectNum(examId, qid)
}
