/*
 * Shows a placeholder message when a plan has nothing to display, using a NextPlan taken from the
 * fragment arguments. If is_open is true, it says there is no study scheduled today. Otherwise it
 * says the exam has ended and a new plan is expected to go online before start_day.
 */
package com.soldedor.plan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.soldedor.plan.entry.NextPlan
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.plan.databinding.FragmentPlanEmpty2Binding

class PlanEmptyFragment : BaseFragment() {
    private lateinit var binding: FragmentPlanEmpty2Binding

    companion object {
        fun newInstance(info: NextPlan): PlanEmptyFragment {
            val args = Bundle().apply {
                putParcelable("next_plan", info)
            }
            return PlanEmptyFragment().apply { arguments = args }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentPlanEmpty2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no NextPlan in the arguments, the text keeps its inflated value.
        arguments?.getParcelable<NextPlan>("next_plan")?.also { info ->
            binding.textView.text = if (info.is_open) {
                "今日无学习安排"
            } else {
                "本场考试已结束\n新计划预计${info.start_day}前上线"
            }
        }
    }
}
