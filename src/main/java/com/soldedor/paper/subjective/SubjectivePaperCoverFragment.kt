/*
 * Shows the cover of a subjective paper and lets the user choose how to answer it. The paper id
 * comes from the fragment arguments and is 0 if they are missing. The fragment asks the
 * activity-scoped view model for the cover, and each emission of paper_cover refills the views
 * through bindView. The content container stays hidden until that first fill. Phone answering
 * switches the shared view model to the PAPER page. Paper answering only shows a notice dialog.
 */
package com.soldedor.paper.subjective

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.soldedor.paper.entry.SubjectivePaperInfo
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.bold
import com.soldedor.sac.dash
import com.soldedor.sac.dialog.LivePromptDialog
import com.soldedor.sac.module.databinding.FragmentObjectivePaperCoverBinding
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.ShapeUtils

class SubjectivePaperCoverFragment : BaseFragment() {

    companion object {
        /**
         * Stores the id under the "paperId" key that onViewCreated reads back.
         */
        fun newInstance(paperId: Int): SubjectivePaperCoverFragment {
            val bundle = Bundle()
            bundle.putInt("paperId", paperId)
            val fragment = SubjectivePaperCoverFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Scoped to the host activity, so the instance outlives this fragment and setPage acts on
     * state the activity shares.
     */
    private val subjectiveViewModel: SubjectiveViewModel by activityViewModels()
    private var paperId = 0
    private lateinit var binding: FragmentObjectivePaperCoverBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentObjectivePaperCoverBinding.inflate(inflater, container, false)
        binding.divider.background = "#D8D8D8".dash()
        // Kept hidden so the unfilled layout is never shown before bindView runs.
        binding.container.visibility = View.GONE
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStatusBar(binding.toolBar, "#F2F2F2")
        paperId = arguments?.getInt("paperId") ?: 0
        // Bound to the view lifecycle, so updates stop once the view is destroyed.
        subjectiveViewModel.paper_cover.observe(viewLifecycleOwner) {
            bindView(it)
        }
        subjectiveViewModel.requestCover(requireActivity(), paperId)
    }

    private fun bindView(info: SubjectivePaperInfo) {
        binding.title.text = info.name
        binding.subTitle.text = info.sub_title
        binding.subTitle.visibility = if (info.sub_title.isEmpty()) View.GONE else View.VISIBLE
        // The divider and the description are shown or hidden together, depending on whether the
        // text is empty.
        if (info.desc.isEmpty()) {
            binding.divider.visibility = View.GONE
            binding.desc.visibility = View.GONE
        } else {
            binding.divider.visibility = View.VISIBLE
            binding.desc.visibility = View.VISIBLE
            binding.desc.text = SpannableStringBuilder().bold("【说明】", 14).append(info.desc)
        }
        binding.container.background = ShapeUtils.createFillShape("#FFFFFF", 10)
        binding.phoneAnswer.background = ShapeUtils.createFillShape("#FF3333", 24)
        binding.paperAnswer.background = ShapeUtils.createStrokeShape("#000000", 24)
        // These listeners are set again on each emission, replacing the earlier ones.
        binding.toolBar.setBackListener {
            requireActivity().finish()
        }
        binding.phoneAnswer.setOnClickListener2 {
            subjectiveViewModel.setPage(SubjectiveViewModel.Page.PAPER)
        }
        binding.paperAnswer.setOnClickListener2 {
            onClickPaperAnswer()
        }
        binding.container.visibility = View.VISIBLE
    }

    private fun onClickPaperAnswer() {
        LivePromptDialog(requireActivity(), "暂未开放", "纸质答题正在研发中").apply {
            // Reapplies the status bar styling once the dialog closes.
            setOnDismissListener {
                setStatusBar(binding.toolBar, "#F2F2F2")
            }
        }.show()
    }
}
