/*
 * Loads an essay paper, then its answers, then an AI score, through three requests that are
 * chained so each one starts only after the previous one succeeds. The results go into the three
 * LiveData fields. Once the paper request succeeds, every later path publishes paper, but aiScore
 * is set only on full success. A loading popup is created in getAnswer and handed to
 * getAiScoreResult, which dismisses it in complete, while getAnswer's fallback paths dismiss it
 * themselves.
 */
package com.soldedor.paper.subjective

import android.app.Activity
import android.view.LayoutInflater
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.soldedor.gzk.bean.EssayPaper
import com.soldedor.gzk.bean.EssayPaperAnswer
import com.soldedor.gzk.bean.SubjectScoreResult
import com.soldedor.gzk.net.ApiService
import com.soldedor.sac.BasePop
import com.soldedor.sac.baseres.databinding.PopLoadingBinding
import com.soldedor.sac.hide
import com.soldedor.sac.module.databinding.ActivitySubjectiveAnalysisBinding
import com.soldedor.sac.net.request
import com.soldedor.sac.show
import com.soldedor.sac.utils.ShapeUtils

class SubjectiveAnalysisViewModel : ViewModel() {
    val paper = MutableLiveData<EssayPaper>()
    val answers = MutableLiveData<EssayPaperAnswer>()
    val aiScore = MutableLiveData<SubjectScoreResult>()
    /**
     * Read inside getPaper's async block to pick the endpoint, so set it before calling getPaper.
     */
    var type = SubjectiveType.MODULE_ZJ

    fun getPaper(activity: Activity, binding: ActivitySubjectiveAnalysisBinding, paperId: Int, examId: Int) =
            activity.request<EssayPaper> {
                before {
                    binding.hide(binding.toolBar)
                }
                async {
                    // With TK_ZX the paper is looked up by examId and paperId goes unused. Any
                    // other type, including the default MODULE_ZJ, looks it up by paperId with the
                    // fixed argument 1.
                    if (type ==  SubjectiveType.TK_ZX) ApiService.get().getTKEssayPaperV2(examId, false)
                    else ApiService.get().getEssayPaperV2(paperId, 1)
                }
                success {
                    // The screen is shown again only through this callback, and every outcome
                    // handler in getAnswer and getAiScoreResult invokes it.
                    getAnswer(activity, examId, it) {
                        binding.show()
                    }
                }
            }

    fun getAnswer(activity: Activity, examId: Int, paper: EssayPaper, callback: () -> Unit = {}) {
        val loading = BasePop.with(activity) {
            setBackgroundDrawable(ShapeUtils.createFillShape("#AF000000", 12))
            // Inflate the loading layout through the binding's static inflate method
            val binding = PopLoadingBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, LayoutInflater.from(context)) as PopLoadingBinding
            setContentView(binding.root)
        }
        loading.show()
        activity.request<EssayPaperAnswer> {
            async {
                ApiService.get().getEssayPaperAnswer(examId)
            }
            success {
                // The popup is passed on instead of dismissed here, because getAiScoreResult now
                // owns it.
                getAiScoreResult(activity, examId, paper, it, loading, callback)
            }
            // On empty, failure or an exception, only paper is published; answers and aiScore stay unset.
            val withoutAnswers = {
                loading.dismiss()
                callback()
                this@SubjectiveAnalysisViewModel.paper.value = paper
            }
            empty { withoutAnswers() }
            fail { _, _ -> withoutAnswers() }
            exception { withoutAnswers() }
        }
    }

    private fun getAiScoreResult(
        activity: Activity, examId: Int, paper: EssayPaper, answers: EssayPaperAnswer,
        loading: BasePop, callback: () -> Unit = {}
    ) {
        activity.request<SubjectScoreResult> {
            async {
                ApiService.get().getSLAiScore(examId)
            }
            success {
                // The callback runs before the values are set, so the view is shown first and
                // observers then get paper, answers and score in that order.
                callback()

                this@SubjectiveAnalysisViewModel.paper.value = paper
                this@SubjectiveAnalysisViewModel.answers.value = answers
                this@SubjectiveAnalysisViewModel.aiScore.value = it
            }
            // Empty, failure or an exception publish paper and answers without a score.
            val withoutScore = {
                callback()

                this@SubjectiveAnalysisViewModel.paper.value = paper
                this@SubjectiveAnalysisViewModel.answers.value = answers
            }
            empty { withoutScore() }
            fail { _, _ -> withoutScore() }
            exception { withoutScore() }
            // Dismissal sits here rather than in each outcome block above.
            complete {
                loading.dismiss()
            }
        }
    }
}
