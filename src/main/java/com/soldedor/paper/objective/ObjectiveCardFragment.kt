/*
 * Shows an answer-sheet card for the objective questions held in an activity-scoped
 * ObjectiveViewModel, using a layout chosen by the "mode" argument. onViewCreated reads the
 * arguments, labels the submit button and installs either a five-column grid adapter or a
 * per-section list adapter. onResume then rebuilds every question's status, the answered and
 * unanswered counts and the adapter's list. Taps on a question or on submit are not handled here;
 * they are posted as commands to the view model's cmd for the host to act on.
 */
package com.soldedor.paper.objective

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.soldedor.gzk.utils.ShapeUtils
import com.soldedor.paper.entry.PaperCard
import com.soldedor.paper.entry.PaperCards
import com.soldedor.paper.entry.PaperInfo
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.dp
import com.soldedor.sac.module.databinding.FragmentObjectiveCardBinding
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.view.GridCenterDecoration
import com.soldedor.sac.view.MarginItemDecoration

class ObjectiveCardFragment : BaseFragment() {

    companion object {
        /**
         * The keys stored here are read back in onViewCreated. A mode other than MODE_MULTIPLE or
         * MODE_PAPER leaves the button text empty and installs no adapter.
         */
        fun newInstance(mode: Int, isAnalysis: Boolean, paperInfo: PaperInfo?) = ObjectiveCardFragment().apply {
            arguments = Bundle().apply {
                putInt("mode", mode)
                putBoolean("isAnalysis", isAnalysis)
                putParcelable("paperInfo", paperInfo)
            }
        }
    }

    private lateinit var binding: FragmentObjectiveCardBinding

    private val objectiveViewModel by activityViewModels<ObjectiveViewModel>()

    private var mode = 0 // 1 查看客观题答题卡作答
    // 2 查看试卷答题卡作答

    private var isAnalysis = false

    private var paperInfo: PaperInfo? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentObjectiveCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments no adapter is installed, so the safe casts in onResume yield null and
        // no list is submitted.
        val bundle = arguments ?: return
        mode = bundle.getInt("mode")
        isAnalysis = bundle.getBoolean("isAnalysis")
        paperInfo = bundle.getParcelable("paperInfo")
        binding.tvSubmit.text = when (mode) {
            ObjectivePaperFragment.MODE_MULTIPLE -> "提交答案"
            ObjectivePaperFragment.MODE_PAPER -> "交卷"
            else -> ""
        }
        binding.tvSubmit.background = ShapeUtils.createFillShape("#FF3333", 20)
        when (mode) {
            ObjectivePaperFragment.MODE_MULTIPLE -> {
                setMultipleCard()
            }

            ObjectivePaperFragment.MODE_PAPER -> {
                setPaperCard()
            }
        }
        binding.tvSubmit.setOnClickListener2 {
            // Submitting is only signalled as the pair ("submit", null); the receiver of cmd
            // decides what happens.
            objectiveViewModel.cmd.value = "submit" to null
        }
    }

    override fun onResume() {
        super.onResume()
        // Recomputed on every resume, so answers changed elsewhere show up when the card is shown
        // again; the adapter was already set in onViewCreated.
        val questions = objectiveViewModel.questions.value?.questions ?: return
        var done = 0
        val papers = ArrayList<PaperCard>()
        questions.forEach {
            // Status codes are 0 for unanswered, 1 for answered and right, and 2 for answered and
            // wrong. The done counter counts unanswered questions: 10 questions with 3 unanswered
            // give 已答7 and 未答3.
            val status = if (it.isDone()) {
                if (it.isRight()) {
                    1
                } else 2
            }else {
                done++
                0
            }
            papers.add(PaperCard(it.id, status))
        }
        binding.completedNum.text = "已答${questions.size - done}"
        binding.unCompletedNum.text = "未答$done"
        if (mode == ObjectivePaperFragment.MODE_PAPER) {
            if (paperInfo == null)
                return
            val newCards = ArrayList<PaperCards>()
            var per = 0
            // Sections take consecutive slices of the question list, with per as each slice's
            // start. With ti_num values of 5 and 3, the slices are 0..4 and 5..7. The ti_num
            // values must not add up to more than the number of questions, because questions and
            // papers are indexed directly.
            paperInfo?.sections?.forEach { section ->
                var nextPer = section.ti_num + per
                var secDone = 0
                var time = 0
                (per until nextPer).forEach {
                    if (questions[it].isDone()) {
                        secDone++
                        time += questions[it].use_seconds
                    }
                }
                // Average time counts answered questions only and uses integer division. Two
                // answered questions taking 30 s and 45 s give 37, and a section with no answers
                // gives 0.
                newCards.add(
                    PaperCards(
                        section.name,
                        papers.subList(per, per + section.ti_num),
                        if (secDone == 0) 0 else time / secDone
                    )
                )
                per += section.ti_num
            }
            (binding.recyclerView.adapter as? BaseQuickAdapter<PaperCards, *>)?.submitList(newCards)
            return
        }
        if (mode == ObjectivePaperFragment.MODE_MULTIPLE) {
            (binding.recyclerView.adapter as? BaseQuickAdapter<PaperCard, *>)?.submitList(papers)
        }
    }

    private fun setPaperCard() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(MarginItemDecoration(14, Rect(16, 14, 16, 14)))
        // The callback receives the tapped position and forwards it as "select_question" with a
        // "position" extra. The multiple-card adapter below does the same.
        binding.recyclerView.adapter = ObjectivePaperCardAdapter(mode, false, isAnalysis) {
            val bundle = Bundle()
            bundle.putInt("position", it)
            objectiveViewModel.cmd.value = "select_question" to bundle
        }
    }

    private fun setMultipleCard() {
        // Five fixed columns; GridCenterDecoration receives 24 dp item spacing and 28 dp outer
        // margins.
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 5)
        binding.recyclerView.addItemDecoration(GridCenterDecoration(24.dp, Rect(28.dp, 28.dp, 28.dp, 28.dp)))
        binding.recyclerView.adapter = ObjectiveMultipleCardAdapter(mode, isAnalysis) {
            val bundle = Bundle()
            bundle.putInt("position", it)
            objectiveViewModel.cmd.value = "select_question" to bundle
        }
    }
}
