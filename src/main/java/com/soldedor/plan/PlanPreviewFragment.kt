/*
 * Shows a plan preview screen with the plan name, the days left before the exam, one tab and child
 * page per stage, a coupon offer and a buy button whose price drops while a claimed coupon is
 * active. Each resume reloads plan detail, which rebinds the header, reset, filter and current
 * stage. User state and coupon status are fetched only until they first bind, which the
 * isBindPlanUserState and isBindCoupon flags record. A filter choice refetches stages with the
 * chosen option and rebuilds the tabs at stage 1. The fragment must be created through
 * newInstance, because onViewCreated reads makePlanInfo from the arguments and the other methods
 * rely on it being set.
 */
package com.soldedor.plan

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.core.view.isVisible
import com.alibaba.android.arouter.launcher.ARouter
import com.soldedor.image.loadGif
import com.soldedor.plan.entry.GetCouponInfo
import com.soldedor.plan.entry.PlanCouponInfo
import com.soldedor.plan.entry.PlanDetailInfo
import com.soldedor.plan.entry.PlanUserStateInfo
import com.soldedor.plan.entry.Stage
import com.soldedor.sac.BaseDialog
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.BasePop
import com.soldedor.sac.baseres.databinding.PopLoadingBinding
import com.soldedor.sac.color
import com.soldedor.sac.dialog.FilterDialog
import com.soldedor.sac.dp
import com.soldedor.sac.entry.FilterOptions
import com.soldedor.sac.entry.MakePlanInfo
import com.soldedor.sac.log
import com.soldedor.sac.net.Api
import com.soldedor.sac.net.request
import com.soldedor.sac.plan.R
import com.soldedor.sac.plan.databinding.DialogGetCouponBinding
import com.soldedor.sac.plan.databinding.DialogGetCouponSuccessBinding
import com.soldedor.sac.plan.databinding.DialogResetProvincePlanBinding
import com.soldedor.sac.plan.databinding.FragmentPlanPreviewBinding
import com.soldedor.sac.router.SchemeService
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.textSize
import com.soldedor.sac.utils.EventBusUtils
import com.soldedor.sac.utils.Message
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.Utils
import com.tencent.mmkv.MMKV

class PlanPreviewFragment : BaseFragment() {

    companion object {
        /**
         * Stores the id and plan info under the same keys that onViewCreated reads back.
         */
        fun newInstance(package_id: Int, makePlanInfo: MakePlanInfo): PlanPreviewFragment {
            val bundle = Bundle()
            bundle.putInt("package_id", package_id)
            bundle.putParcelable("makePlanInfo", makePlanInfo)
            return PlanPreviewFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Stays null until requestPlanFilterOptions succeeds, and bindFilter uses that to choose
     * between fetching the options and binding the click.
     */
    private var planFilterOptions: FilterOptions? = null
    /**
     * Replaced on every plan-info success, then read by bindStage to build the tabs and one page
     * per stage.
     */
    private var stages: List<Stage>? = null
    private lateinit var makePlanInfo: MakePlanInfo
    /**
     * Sent with the plan info and user-state requests and passed to each stage page, defaulting to
     * 0 when the argument is absent.
     */
    var packageId = 0
    private lateinit var binding: FragmentPlanPreviewBinding
    /**
     * Set only in checkCoupon's success and empty branches, so any other outcome leaves it false
     * and a later resume or show asks again.
     */
    private var isBindCoupon = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPlanPreviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments return before the layout tweaks and buy button setup.
        val args = arguments ?: return
        packageId = args.getInt("package_id", 0)
        makePlanInfo = arguments?.getParcelable<MakePlanInfo>("makePlanInfo") ?: return
        binding.toolBar.background = ShapeUtils.createFillShape(
            Color.WHITE,
            floatArrayOf(20f, 20f, 0f, 0f),
        )
        // Adds 6.dp to the status bar height so the container starts below the status bar.
        val topMargin = 6.dp + Utils.getStatusBarHeight()
        (binding.ccContainer.layoutParams as ViewGroup.MarginLayoutParams).topMargin = topMargin
        initBuyBtn()
        bindWxKf()
        log("PlanPreviewFragment--onViewCreated")
    }

    /**
     * A plain load (isFilter false) rebinds the whole view, while a filter load shows the loading
     * popup and rebuilds only the stages.
     */
    private fun requestPlanInfo(optionId: Int, isFilter: Boolean) {
        // The popup is built on every call but shown and dismissed only for filter loads.
        val popup = BasePop.with(requireContext()) {
            setBackgroundDrawable(ShapeUtils.createFillShape("#AF000000", 12))
            val binding = PopLoadingBinding.inflate(LayoutInflater.from(context))
            setContentView(binding.root)
        }
        request<PlanDetailInfo> {
            before {
                if (isFilter) {
                    popup.show()
                }
            }
            async {
                Api.planService.getPlanInfo(packageId, optionId)
            }
            success {
                stages = it.stages
                if (isFilter) {
                    // Jumps to stage 1 and forces the tabs and pages to be rebuilt for the
                    // filtered list.
                    bindStage(true, 1)
                } else {
                    bindView(it)
                }
            }
            complete {
                if (isFilter) {
                    popup.dismiss()
                }
            }
        }
    }

    /**
     * On becoming shown again, user state is fetched until it first binds, after which only the
     * lottie replays; the coupon is rechecked until the first answer arrives.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        log("PlanPreviewFragment--onHiddenChanged--${hidden}")
        if (!hidden) {
            if (!isBindPlanUserState) {
                requestPlanUserState()
            } else {
                binding.lottieCC.playAnimation()
            }
            if (!isBindCoupon) {
                checkCoupon()
            }
        }
    }

    /**
     * Applies the same state and coupon checks as onHiddenChanged, but only while visible, then
     * reloads plan info unconditionally.
     */
    override fun onResume() {
        super.onResume()
        log("PlanPreviewFragment--onResume--${isVisible}")
        if ((!isBindPlanUserState) && isVisible) {
            requestPlanUserState()
        } else if (isBindPlanUserState && isVisible) {
            binding.lottieCC.playAnimation()
        }
        if ((!isBindCoupon) && isVisible) {
            checkCoupon()
        }
        requestPlanInfo(0, false)
    }

    /**
     * On success the tag is kept so getCoupon can send it later, and an empty answer is treated as
     * no coupon.
     */
    private fun checkCoupon() {
        request<PlanCouponInfo> {
            async {
                Api.planService.checkCoupon()
            }
            success {
                couponTag = it.tag
                bindCoupon(it)
                isBindCoupon = true
            }
            empty {
                bindCoupon(null)
                isBindCoupon = true
            }
        }
    }

    /**
     * Picks one of three states. An unclaimed coupon shows the claim banner, a claimed coupon with
     * time left shows a countdown, and an expired or missing coupon shows neither. cent stays 0
     * outside the countdown case, so the buy button shows a discount only while the coupon is
     * live.
     */
    private fun bindCoupon(data: PlanCouponInfo?) {
        var cent = 0
        if (data == null) {
            binding.getCouponContainer.isVisible = false
            binding.leftTimeContainer.isVisible = false
        } else {
            if (data.is_receive) {
                if (data.left_time > 0) {
                    binding.getCouponContainer.isVisible = false
                    binding.leftTimeContainer.isVisible = true
                    binding.leftTimeText.text = "距离${data.cent}元优惠劵失效仅剩"
                    // When the countdown ends, the coupon state is fetched again so the views
                    // switch away from the countdown.
                    binding.leftTime.start(data.left_time) {
                        checkCoupon()
                    }
                    cent = data.cent
                } else {
                    binding.getCouponContainer.isVisible = false
                    binding.leftTimeContainer.isVisible = false
                }
            } else {
                binding.leftTimeContainer.isVisible = false
                binding.getCouponContainer.isVisible = true
                binding.getCouponBtn.loadGif(R.drawable.gif_plan_coupon)
                binding.getCouponContainer.setOnClickListener2 {
                    showGetCouponDialog()
                }
                // The coupon dialog pops up by itself only once
                if (!MMKV.defaultMMKV().getBoolean("PLAN_SHOW_COUPON_DIALOG", false)) {
                    showGetCouponDialog()
                    MMKV.defaultMMKV().putBoolean("PLAN_SHOW_COUPON_DIALOG", true)
                }
            }
        }
        bindBuyBtn(cent)
    }

    /**
     * For example, price 99 and cent 20 give "￥79 立即开通" followed by a 12-size "（已省￥20）". With cent
     * 120 the pay price is clamped to 0. With cent 0 the plain price and btn_txt are shown.
     */
    private fun bindBuyBtn(cent: Int) {
        if (cent > 0) {
            val payPrice = if ((makePlanInfo.price - cent) < 0) {
                0
            } else {
                makePlanInfo.price - cent
            }
            binding.buyBtn.text = SpannableStringBuilder("￥${payPrice} 立即开通")
                .textSize(
                    "（已省￥${cent}）",
                    12,
                )
            binding.pastLightLottie.isVisible = true
        } else {
            binding.buyBtn.text = "￥${makePlanInfo.price} ${makePlanInfo.btn_txt}"
            binding.pastLightLottie.isVisible = false
        }
    }

    /**
     * Empty until checkCoupon succeeds; getCoupon sends whatever value it holds at that moment.
     */
    var couponTag = ""

    /**
     * The claim button closes the dialog before asking the server for the coupon.
     */
    private fun showGetCouponDialog() {
        BaseDialog.with(requireContext()) {
            this.window?.setBackgroundDrawable(background)
            val binding = DialogGetCouponBinding.inflate(layoutInflater)
            setContentView(binding.root)
            this.window?.setBackgroundDrawable(null)
            binding.closeBtn.setOnClickListener2 {
                dismiss()
            }
            binding.fingerView.loadGif(R.drawable.gif_get_coupon_finger)
            binding.getCouponBtn.setOnClickListener2 {
                dismiss()
                this@PlanPreviewFragment.getCoupon()
            }
            show()
        }
    }

    /**
     * Only a response whose success is true opens the success dialog; any other result shows
     * nothing.
     */
    private fun getCoupon() {
        request<GetCouponInfo> {
            async {
                Api.planService.getCoupon(couponTag)
            }
            success {
                if (it.success) {
                    showGetCouponSuccessDialog()
                }
            }
        }
    }

    /**
     * The dismiss listener rechecks the coupon whether the dialog is closed or the buy button is
     * used. That way the banner turns into a countdown and the buy price picks up the discount.
     */
    private fun showGetCouponSuccessDialog() {
        BaseDialog.with(requireContext()) {
            this.window?.setBackgroundDrawable(background)
            val binding = DialogGetCouponSuccessBinding.inflate(layoutInflater)
            setContentView(binding.root)
            this.window?.setBackgroundDrawable(null)
            this.setOnDismissListener {
                this@PlanPreviewFragment.checkCoupon()
            }
            binding.closeBtn.setOnClickListener2 {
                dismiss()
            }
            binding.buyBtn.setOnClickListener2 {
                dismiss()
                this@PlanPreviewFragment.onClickBuy()
            }
            show()
        }
    }

    /**
     * Becomes true after the first user-state success, so later shows replay the lottie instead of
     * refetching and rerunning the intro.
     */
    private var isBindPlanUserState = false

    private fun requestPlanUserState() {
        request<PlanUserStateInfo> {
            async {
                Api.planService.getPlanUserState(packageId)
            }
            success {
                planUserStateInfo = it
                bindSituation(it)
                showAnimator(it)
                isBindPlanUserState = true
            }
        }
    }

    /**
     * Resets the greeting image off to the left and transparent, and shrinks the situation button
     * to nothing. The greeting then slides and fades in while the remind text is typed out, and
     * the button pops back only after typing ends.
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
        binding.makePlanIntro.setTextSize(12.dp)
        binding.makePlanIntro.setTextColor("#0E1B3E".color())
        binding.makePlanIntro.setLineHeight(22.dp)
        binding.makePlanIntro.setLineSpacing(12.dp)
        binding.makePlanIntro.setLineBothSideSpacing(6.dp)
        binding.makePlanIntro.setLineBackgroundColor("#CCFFFFFF".color())
        val remind = data.target_exam.remind
        // Types the remind text out character by character
        val animator = ValueAnimator.ofInt(minOf(1, remind.length), remind.length)
            .setDuration(1000)
        // Linear timing spaces the characters evenly. A 10-character remind runs from 1 to 10 over
        // 1000 ms, about one character per 100 ms, while an empty remind runs 0 to 0 and shows
        // nothing.
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener {
            val value = it.animatedValue as Int
            binding.makePlanIntro.setText(remind.substring(0, value))
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // Plays only once the typing has finished, so the button appears after the full text.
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
        animator.start()
    }

    /**
     * Passes the remembered stage position, so a reload from onResume stays on the tab the user
     * last picked.
     */
    private fun bindView(planDetail: PlanDetailInfo) {
        bindPlanName(planDetail.name, planDetail.left_day)
        bindResetPlan()
        bindFilter()
        stages = planDetail.stages
        bindStage(false, currentStagePosition)
    }

    private var planUserStateInfo: PlanUserStateInfo? = null

    private fun bindPlanName(name: String, leftDay: Int) {
        binding.planName.text = name
        binding.leftDay.text = "距离开考预计还有${leftDay}天"
    }

    /**
     * Falls back to "切换考试 >" when btn_txt is null. A click routes exam_situation_h5 through the
     * scheme service and does nothing if no SchemeService is returned.
     */
    private fun bindSituation(data: PlanUserStateInfo) {
        binding.checkTestSituation.apply {
            text = data.target_exam.btn_txt ?: "切换考试 >"
            background = ShapeUtils.createFillShape("#FFFFFF", 14)
            setOnClickListener2 {
                (ARouter.getInstance().build("/scheme/service").navigation()
                        as? SchemeService)?.jump(requireContext(), data.exam_situation_h5)
            }
        }
    }

    /**
     * Confirming clears the flag that marks the coupon dialog as already shown, so it can pop up
     * by itself again after the reset, and then calls the reset API.
     */
    private fun bindResetPlan() {
        binding.resetPlanBtn.background = ShapeUtils.createFillShape("#FFFFFF", 14)
        binding.resetPlanBtn.setOnClickListener2 {
            BaseDialog.with(requireContext()) {
                this.window?.setBackgroundDrawable(background)
                val binding = DialogResetProvincePlanBinding.inflate(layoutInflater)
                setContentView(binding.root)
                this.window?.setBackgroundDrawable(ShapeUtils.createFillShape("#FFFFFF", 8))
                binding.cancelBtn.background = ShapeUtils.createFillShape(
                    "#F5F5F5",
                    24,
                )
                binding.sureBtn.background = ShapeUtils.createFillShape(
                    "#FF3333",
                    24,
                )
                binding.cancelBtn.setOnClickListener2 {
                    dismiss()
                }
                binding.sureBtn.setOnClickListener2 {
                    dismiss()
                    MMKV.defaultMMKV().putBoolean("PLAN_SHOW_COUPON_DIALOG", false)
                    requestResetPlan()
                }
                show()
            }
        }
    }

    /**
     * The first call, made with no options loaded, fetches them and passes itself as the callback.
     * The second call attaches the click, so the listener never appears if that fetch does not
     * succeed.
     */
    fun bindFilter() {
        if (planFilterOptions == null) {
            // Load the options first, then bind again
            requestPlanFilterOptions(::bindFilter)
        } else {
            binding.filterContainer.setOnClickListener2 {
                FilterDialog(requireActivity(), planFilterOptions!!) { position, value ->
                    binding.filterText.text = value
                    // Position 0 is styled as the default in gray and any other position is
                    // highlighted in blue; the position is then sent as the option id.
                    val colorInt = if (position == 0) {
                        "#333333".color()
                    } else {
                        "#0050B2".color()
                    }
                    binding.filterText.setTextColor(colorInt)
                    binding.filterImage.imageTintList = ColorStateList.valueOf(colorInt)
                    requestPlanInfo(position, true)
                }.show()
            }
        }
    }

    private fun requestPlanFilterOptions(callback: () -> Unit) {
        request<FilterOptions> {
            async {
                Api.planService.getPlanFilterOptions()
            }
            success {
                planFilterOptions = it
                callback()
            }
        }
    }

    /**
     * 1-based, and starts on the first stage.
     */
    private var currentStagePosition = 1
    /**
     * Holds one page per stage in stages order, so index i holds stage i + 1.
     */
    private val stageFragments = mutableListOf<PlanDetailStageFragment>()

    /**
     * Runs as a single transaction: an optional rebuild, then hiding every page and adding (if
     * needed) and showing only the chosen one. For stage 2, index 1 is shown and the rest hidden;
     * a stage outside the list leaves every page hidden.
     */
    private fun bindStage(isFilter: Boolean, stage: Int) {
        currentStagePosition = stage
        childFragmentManager.beginTransaction().apply {
            // Rebuild tabs and pages after filtering or on first bind
            if (isFilter || !binding.tabLayout.isInitStages()) {
                // A tab click re-enters with that tab's number and isFilter false, so it only
                // switches pages without rebuilding.
                binding.tabLayout.initStages(stage, stages) {
                    bindStage(false, it)
                }
                // Old pages are removed in the same transaction before the new list is built.
                stageFragments.forEach {
                    remove(it)
                }
                stageFragments.clear()
                stages?.forEach {
                    stageFragments.add(
                        PlanDetailStageFragment.newInstance(
                            packageId,
                            it,
                        ),
                    )
                }
            }
            // Stage numbers are 1-based
            stageFragments.forEachIndexed { index, it ->
                hide(it)
                if (stage == index + 1) {
                    if (!it.isAdded) {
                        add(R.id.fragmentContainerView, it)
                    }
                    show(it)
                }
            }
            // commitNow runs synchronously, so isAdded is already current on the next call.
            // Allowing state loss lets it run after the state is saved, where a plain commit would
            // throw.
            commitNowAllowingStateLoss()
        }
    }

    /**
     * Sets the price text before any coupon is known, and bindBuyBtn overwrites it once the coupon
     * check answers.
     */
    private fun initBuyBtn() {
        binding.pastLightLottie.isVisible = false
        binding.buyBtn.text = "￥${makePlanInfo.price} ${makePlanInfo.btn_txt}"
        binding.buyBtn.background = ShapeUtils.createFillShape("#FF3333", 24)
        binding.buyBtn.setOnClickListener2 {
            onClickBuy()
        }
    }

    /**
     * Opens pay_url through the scheme service, doing nothing if the route yields no
     * SchemeService.
     */
    private fun onClickBuy() {
        (ARouter.getInstance().build("/scheme/service").navigation()
                as? SchemeService)?.jump(this@PlanPreviewFragment.requireContext(), makePlanInfo.pay_url)
    }

    /**
     * On success it broadcasts "refresh_plan_state" with this class name as the sender and does
     * not reload this screen directly.
     */
    private fun requestResetPlan() {
        request<Any> {
            async {
                Api.planService.resetPlan()
            }
            success {
                EventBusUtils.sendMessage(this@PlanPreviewFragment::class.java.name, "refresh_plan_state") {
                }
            }
        }
    }

    /**
     * Tapping the swipe view opens the customer service link from makePlanInfo.
     */
    private fun bindWxKf() {
        binding.swipeView.setOnClickListener2 {
            onClickWxKf()
        }
    }

    private fun onClickWxKf() {
        Utils.openWxKf(makePlanInfo.customer_url)
    }

    /**
     * "plan_detail_scroll_to_top" collapses the app bar, and other codes are left to the base
     * handler.
     */
    override fun onMessage(message: Message) {
        super.onMessage(message)
        if (message.code == "plan_detail_scroll_to_top") {
            binding.appBarLayout.setExpanded(false)
        }
    }
}
