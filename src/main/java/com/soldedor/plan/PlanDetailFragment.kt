/*
 * Shows the detail screen for one plan package. onViewCreated reads package_id and, only when
 * arguments exist, requests the user's plan state. On success that state is stored in info, plan
 * info is requested, the situation button and two task pages are bound, the intro animations run,
 * and isBindPlanUserState is set. The binders read info.next_plan to choose between the
 * target-exam case and the next-plan case. The Lottie animation replays on resume or unhide only
 * once that flag is set.
 */
package com.soldedor.plan

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.soldedor.plan.entry.PlanDetailInfo
import com.soldedor.plan.entry.PlanUserStateInfo
import com.soldedor.plan.request.ApiService
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.color
import com.soldedor.sac.dialog.LivePromptDialog
import com.soldedor.sac.dp
import com.soldedor.sac.net.request
import com.soldedor.sac.plan.databinding.FragmentPlanDetail2Binding
import com.soldedor.sac.router.SchemeService
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.Utils

class PlanDetailFragment : BaseFragment() {
    /**
     * Read from the "package_id" argument and 0 when it is absent; used by both requests and
     * passed to each task page.
     */
    internal var packageId = 0

    private lateinit var binding: FragmentPlanDetail2Binding

    /**
     * User state from the last successful request, null until then; a non-null next_plan selects
     * the next-plan branch in every binder.
     */
    private var info: PlanUserStateInfo? = null

    /**
     * Becomes true only after the state request has bound the screen, so resume or unhide never
     * replays the animation over an unbound view.
     */
    private var isBindPlanUserState = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPlanDetail2Binding.inflate(inflater, container, false)
        binding.toolBar.setPadding(0, Utils.getStatusBarHeight() - dp(10), 0, 0)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All setup, including the first request, happens only when arguments are present; an
        // instance created without newInstance stays unbound.
        arguments?.let {
            packageId = it.getInt("package_id", 0)
            (binding.ccContainer.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                dp(6) + Utils.getStatusBarHeight()

            binding.toolBar.background =
                ShapeUtils.createFillShape("#FFFFFF", floatArrayOf(20f, 20f, 0f, 0f))

            requestPlanUserState()
        }
    }

    private fun requestPlanInfo() {
        request<PlanDetailInfo> {
            async { ApiService.get().getPlanInfo(packageId, 0) }
            success { data ->
                bindPlanName(data.name, data.left_day)
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Replays only when the fragment is being shown again and the state is already bound.
        if (!hidden && isBindPlanUserState)
            binding.lottieCC.playAnimation()
    }

    override fun onResume() {
        super.onResume()
        // The isVisible check keeps a hidden fragment from playing the animation on resume.
        if (isBindPlanUserState && isVisible) {
            binding.lottieCC.playAnimation()
        }
    }

    private fun requestPlanUserState() {
        request<PlanUserStateInfo> {
            async { ApiService.get().getPlanUserState(packageId) }
            success {
                // info is assigned before the binders run, because they read it directly rather
                // than relying only on the passed value.
                info = it
                // Plan info is requested from inside this callback, so bindPlanName always finds
                // info already set.
                requestPlanInfo()
                bindSituation(it)
                showAnimator(it)
                bindTasks()
                isBindPlanUserState = true
            }
        }
    }

    /**
     * Slides and fades hiImage in from -100 px, styles the intro view, then types out the reminder
     * text over 1000 ms and scales the situation button in only after typing finishes.
     */
    private fun showAnimator(data: PlanUserStateInfo) {
        binding.lottieCC.playAnimation()
        binding.hiImage.translationX = -100f
        binding.hiImage.alpha = 0f
        binding.checkTestSituation.alpha = 0f
        binding.checkTestSituation.scaleX = 0f
        binding.checkTestSituation.scaleY = 0f

        binding.hiImage.animate().translationX(0f).start()
        binding.hiImage.animate().alpha(1f).start()

        binding.makePlanIntro.setTextSize(dp(12))
        binding.makePlanIntro.setTextColor(color("#0E1B3E"))
        binding.makePlanIntro.setLineHeight(dp(22))
        binding.makePlanIntro.setLineSpacing(dp(12))
        binding.makePlanIntro.setLineBothSideSpacing(dp(6))
        binding.makePlanIntro.setLineBackgroundColor(color("#CCFFFFFF"))

        // Uses the next plan's reminder when a next plan exists, otherwise the target exam's
        // reminder.
        val text = if (info?.next_plan == null) data.target_exam.remind else info?.next_plan?.remind!!
        // Animates the visible character count linearly. For 40 characters it runs from 1 to 40
        // over 1000 ms. Empty text runs from 0 to 0, so the view stays blank.
        ValueAnimator.ofInt(minOf(1, text.length), text.length).setDuration(1000).apply {
            interpolator = LinearInterpolator()
            addUpdateListener {
                val value = it.animatedValue as Int
                val substring = text.substring(0, value)
                binding.makePlanIntro.setText(substring)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                // The button starts at zero alpha and scale and becomes visible only here, after
                // typing ends.
                override fun onAnimationEnd(animation: Animator) {
                    binding.checkTestSituation.animate().alpha(1f).start()
                    binding.checkTestSituation.animate().scaleX(1f).start()
                    binding.checkTestSituation.animate().scaleY(1f).start()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }.start()
    }


    private fun bindPlanName(name: String, leftDay: Int) {
        binding.planName.text = name
        val isNextPlan = info?.next_plan != null
        // When a next plan exists the current exam is treated as finished, so the countdown is
        // replaced by a finished message.
        binding.leftDay.text = if (isNextPlan) "考试已结束" else "距离开考预计还有${leftDay}天"
        // The history entry is shown only when there is a next plan; tapping it opens the
        // "/mine/course" route with is_plan set.
        binding.historyPlan.visibility = if (info?.next_plan == null)  View.GONE else View.VISIBLE
        binding.historyPlan.setOnClickListener2 {
            ARouter.getInstance().build("/mine/course")
                .withBoolean("is_plan", true)
                .navigation()
        }
    }

    private fun bindSituation(data: PlanUserStateInfo) {
        // Without a next plan, the label comes from the target exam's btn_txt, with a fixed
        // fallback when that is null; with a next plan, a fixed evaluation label is used.
        val text = if (info?.next_plan == null) data.target_exam.btn_txt ?: "切换考试 >" else "立即测评 >"
        binding.checkTestSituation.text = text
        binding.checkTestSituation.background =
            ShapeUtils.createFillShape("#FFFFFF", 14)

        binding.checkTestSituation.setOnClickListener2 {
            // A next plan that is not open yet shows a prompt with its start_day instead of
            // navigating.
            if (info?.next_plan != null && info?.next_plan?.is_open == false) {
                LivePromptDialog(requireActivity(),  "计划更新中", "预计${info?.next_plan?.start_day}前上线").show()
                return@setOnClickListener2
            }

            // If the router returns no SchemeService, the tap does nothing. Otherwise it opens the
            // exam-situation page, or the next plan's evaluation page (an empty string when
            // missing).
            val service = ARouter.getInstance().build("/scheme/service").navigation() as? SchemeService ?: return@setOnClickListener2
            service.jump(requireContext(), if (info?.next_plan == null) data.exam_situation_h5 else info?.next_plan?.evaluation_h5 ?: "")
        }
    }

    private fun bindTasks() {
        // Two pages share the package id and next plan; true marks the first page and false the
        // second, matching the order of the tab titles below.
        val fragments = mutableListOf<Fragment>()
        fragments.add(PlanDetailItemFragment.newInstance(packageId, true, info?.next_plan))
        fragments.add(PlanDetailItemFragment.newInstance(packageId, false, info?.next_plan))

        // 绑定 Adapter
        binding.todayTasks.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = fragments.size
            override fun createFragment(position: Int): Fragment = fragments[position]
        }

        binding.tabLayout.setupWithViewPager(binding.todayTasks, listOf("今日学习", "往期学习"))
    }

    companion object {
        /**
         * Puts the id under "package_id", the key onViewCreated reads; without these arguments the
         * fragment loads nothing.
         */
        fun newInstance(packageId: Int): PlanDetailFragment {
            val args = Bundle()
            args.putInt("package_id", packageId)
            val fragment = PlanDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
