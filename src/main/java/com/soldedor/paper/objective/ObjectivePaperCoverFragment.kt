/*
 * Shows a cover screen for an objective paper. The factory packs a title, subtitle and description
 * into the fragment's arguments, and onViewCreated reads them back, displays them and styles the
 * buttons. The content container starts hidden and is revealed only once that setup is done. The
 * phone-answer button sets a flag on a ViewModel scoped to the host activity, the paper-answer
 * button opens a prompt dialog, and back finishes the activity.
 */
package com.soldedor.paper.objective

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.dash
import com.soldedor.sac.dialog.LivePromptDialog
import com.soldedor.sac.module.databinding.FragmentObjectivePaperCoverBinding
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.ShapeUtils

class ObjectivePaperCoverFragment : BaseFragment() {

    companion object {

        fun newInstance(
            title: String,
            subTitle: String,
            desc: String,
        ): ObjectivePaperCoverFragment {
            // These keys must match the ones read back in onViewCreated.
            val data = Bundle().apply {
                putString("title", title)
                putString("sub_title", subTitle)
                putString("desc", desc)
            }
            return ObjectivePaperCoverFragment().apply {
                arguments = data
            }
        }
    }

    private lateinit var binding: FragmentObjectivePaperCoverBinding

    /**
     * activityViewModels scopes this to the host activity, so other fragments of that activity see
     * the same showPaper value.
     */
    private val objectiveViewModel: ObjectiveViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentObjectivePaperCoverBinding.inflate(inflater, container, false)

        binding.divider.background = "#D8D8D8".dash()

        // Kept hidden until onViewCreated has filled and styled it.
        binding.container.visibility = View.GONE

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setStatusBar(binding.toolBar, "#F2F2F2")

        // Missing arguments fall back to empty strings, so an absent subtitle ends up hidden
        // below.
        val title = arguments?.getString("title") ?: ""
        val subTitle = arguments?.getString("sub_title") ?: ""
        val desc = arguments?.getString("desc") ?: ""

        binding.title.text = title

        binding.subTitle.text = subTitle
        if (subTitle.isEmpty()) {
            binding.subTitle.visibility = View.GONE
        } else {
            binding.subTitle.visibility = View.VISIBLE
        }

        binding.desc.text = desc

        binding.container.background = ShapeUtils.createFillShape("#FFFFFF", 10)
        binding.phoneAnswer.background = ShapeUtils.createFillShape("#FF3333", 24)
        binding.paperAnswer.background = ShapeUtils.createStrokeShape("#000000", 24)

        // Back closes the whole activity rather than popping this fragment.
        binding.toolBar.setBackListener { requireActivity().finish() }
        binding.phoneAnswer.setOnClickListener2 {
            objectiveViewModel.showPaper.value = true
        }
        binding.paperAnswer.setOnClickListener2 {
            onClickPaperAnswer()
        }

        binding.container.visibility = View.VISIBLE
    }

    private fun onClickPaperAnswer() {
        val dialog = LivePromptDialog(
            requireActivity(),
            "暂未开放",
            "纸质答题正在研发中"
        )
        // The toolbar's status bar setup is applied again once the dialog closes.
        dialog.setOnDismissListener { setStatusBar(binding.toolBar, "#F2F2F2") }
        dialog.show()
    }

}
