/*
 * Shows a preview of a study plan chosen by planId and hours_per_day, and lets the user join it or
 * quit it. onCreate starts two independent network requests. The plan summary fills the top card,
 * the advantage and disadvantage lists and the learning targets. The module stages fill the
 * overall-plan list and the detailed stage list. The two responses can arrive in either order
 * because each one binds only its own views. Back from the toolbar or the hardware key opens an
 * exit dialog that calls the quit endpoint, and the bottom button calls the join endpoint.
 */
package com.soldedor.plan

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter4.BaseQuickAdapter
import com.soldedor.image.loadImage
import com.soldedor.plan.adapter.PlanDetailAdapter
import com.soldedor.plan.entry.JoinPlan
import com.soldedor.plan.entry.PlanPreview
import com.soldedor.plan.entry.PlanPreviewModules
import com.soldedor.plan.entry.PreviewModules
import com.soldedor.plan.net.PlanApi
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.BaseDialog
import com.soldedor.sac.addOnScrollStateChanged
import com.soldedor.sac.dp
import com.soldedor.sac.net.request
import com.soldedor.sac.plan.R
import com.soldedor.sac.plan.databinding.ActivityPlanPreviewBinding
import com.soldedor.sac.plan.databinding.DialogPlanPreviewExitBinding
import com.soldedor.sac.plan.databinding.ItemPlanPreviewAdvantageItemBinding
import com.soldedor.sac.plan.databinding.ItemPlanPreviewPlanItemBinding
import com.soldedor.sac.plan.databinding.ItemPlanPreviewTargetItemBinding
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.textColorSize
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.Utils
import com.soldedor.sac.view.BaseViewHolder
import com.soldedor.sac.view.MarginItemDecoration

import kotlin.math.max

class PlanPreviewActivity : BaseActivity() {
    private lateinit var binding: ActivityPlanPreviewBinding

    /**
     * Both fields start at 0 and are read directly by onCreate and by every request, so they must
     * hold their real values before onCreate runs; they are not re-read later.
     */
    @JvmField
    var planId = 0
    @JvmField
    var hours_per_day = 0

    /**
     * The order of the calls matters only for the views: the binding must be inflated and set
     * before any bind method touches it. The two fetches do not depend on each other.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlanPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBar(binding.toolBar)

        binding.toolBar.setBackListener {
            showExitDialog()
        }
        getPreviewPlan(planId)
        getPreviewModules(planId)
        bindBottomBtn()
    }

    /**
     * On success the same PlanPreview object feeds three bind methods. No failure handler is
     * given, so on error those sections keep their layout defaults.
     */
    private fun getPreviewPlan(planId: Int) {
        request<PlanPreview> {
            async {
                PlanApi.getPreviewPlan(planId, hours_per_day)
            }
            success {
                bindTop(it)
                bindAdvantage(it)
                bindTarget(it)
            }
        }
    }

    /**
     * The stages list is shared by the compact overview list and the detailed list, so both show
     * the same stages in the same order.
     */
    private fun getPreviewModules(planId: Int) {
        request<PlanPreviewModules> {
            async {
                PlanApi.getPreviewModules(planId, hours_per_day)
            }
            success {
                bindPlan(it.stages)
                bindPlanDetail(it.stages)
            }
        }
    }

    private fun bindTop(data: PlanPreview) {
        val topContainer = binding.topContainer
        topContainer.root.background = ShapeUtils.createFillShape("#FF2E324D", 10)
        topContainer.container.background = ShapeUtils.createFillShape("#EBFFFFFF", 8)
        topContainer.date.background = ShapeUtils.createFillShape("#FFDFDFEB", 10)

        // The toolbar title joins target_test and name, while the card shows them in two separate
        // views.
        binding.toolBar.binding.tvTitle.text = "我的${data.target_test}${data.name}"
        topContainer.examType.text = "我的${data.target_test}"
        topContainer.planName.text = data.name

        topContainer.header.loadImage(Utils.getUserAvatar() ?: "", 22)
        topContainer.name.text = Utils.getUserName()
        topContainer.date.text = "生成日期：${data.create_date}"

        // Each score view is built from the raw number plus a styled unit suffix handled by
        // textColorSize.
        topContainer.totalScore.text = SpannableStringBuilder(data.target_score.toString()).textColorSize("分", "#FF444444", 10)
        topContainer.slScore.text = SpannableStringBuilder(data.target_score_detail.sl.toString()).textColorSize("分", "#FF444444", 10)
        topContainer.xcScore.text = SpannableStringBuilder(data.target_score_detail.xc.toString()).textColorSize("分", "#FF444444", 10)
    }

    private fun bindAdvantage(data: PlanPreview) {
        val advantageContainer = binding.advantageContainer
        advantageContainer.root.background = ShapeUtils.createShape("#FFFFFFFF", floatArrayOf(8f, 8f, 8f, 8f), 0.5f.dp(), "#FFE5E5E5")
        advantageContainer.title.setText("优劣势分析")

        // 优势
        advantageContainer.advantage.background = ShapeUtils.createGradientColor(
            arrayOf("#FFFFC852", "#FFFF5133"),
            floatArrayOf(6f, 6f, 6f, 0f),
            GradientDrawable.Orientation.LEFT_RIGHT
        )
        advantageContainer.recyclerAdvantage.background = ShapeUtils.createShape("#FFFFF8F8", floatArrayOf(6f, 6f, 6f, 6f), 1.dp(), "#FFFFCB52")
        // The list sits inside a NestedScrollView, so nested scrolling is turned off and the outer
        // view does all the scrolling.
        advantageContainer.recyclerAdvantage.layoutManager = LinearLayoutManager(this)
        advantageContainer.recyclerAdvantage.addItemDecoration(MarginItemDecoration(18))
        advantageContainer.recyclerAdvantage.isNestedScrollingEnabled = false
        // The flag picks the row icon; the lists themselves come from data.advantage and
        // data.inferior.
        advantageContainer.recyclerAdvantage.adapter = AdvantageAdapter(true, data.advantage)

        // 劣势
        advantageContainer.disadvantage.background = ShapeUtils.createGradientColor(
            arrayOf("#FFD1D6DD", "#FF6E7A8D"),
            floatArrayOf(6f, 6f, 6f, 0f),
            GradientDrawable.Orientation.LEFT_RIGHT
        )
        advantageContainer.recyclerDisadvantage.background = ShapeUtils.createShape("#FFF9F9F9", floatArrayOf(6f, 6f, 6f, 6f), 1.dp(), "#FFD8D8D8")
        advantageContainer.recyclerDisadvantage.layoutManager = LinearLayoutManager(this)
        advantageContainer.recyclerDisadvantage.addItemDecoration(MarginItemDecoration(18))
        advantageContainer.recyclerDisadvantage.isNestedScrollingEnabled = false
        advantageContainer.recyclerDisadvantage.adapter = AdvantageAdapter(false, data.inferior)

        // Give both lists the height of the taller one
        advantageContainer.recyclerDisadvantage.post {
            val maxHeight = max(advantageContainer.recyclerDisadvantage.height, advantageContainer.recyclerAdvantage.height)
            // Setting a fixed pixel height replaces wrap_content, so later changes to the data
            // would not resize these lists.
            advantageContainer.recyclerDisadvantage.layoutParams.height = maxHeight
            advantageContainer.recyclerAdvantage.layoutParams.height = maxHeight
            advantageContainer.recyclerDisadvantage.requestLayout()
            advantageContainer.recyclerAdvantage.requestLayout()
        }
    }

    private fun bindTarget(data: PlanPreview) {
        val targetContainer = binding.targetContainer
        targetContainer.root.background = ShapeUtils.createShape("#FFFFFFFF", floatArrayOf(8f, 8f, 8f, 8f), 0.5f.dp(), "#FFE5E5E5")
        targetContainer.title.setText("学习目标")

        targetContainer.recyclerView.layoutManager = LinearLayoutManager(this)
        targetContainer.recyclerView.addItemDecoration(MarginItemDecoration(24))
        targetContainer.recyclerView.isNestedScrollingEnabled = false
        targetContainer.recyclerView.adapter = TargetAdapter(data.target)
    }

    /**
     * Each stage is one row whose step label comes from its position in the list.
     */
    private fun bindPlan(datas: List<PreviewModules>) {
        val planContainer = binding.planContainer
        planContainer.root.background = ShapeUtils.createShape("#FFFFFFFF", floatArrayOf(8f, 8f, 8f, 8f), 0.5f.dp(), "#FFE5E5E5")
        planContainer.title.setText("整体规划")

        planContainer.recyclerView.layoutManager = LinearLayoutManager(this)
        planContainer.recyclerView.isNestedScrollingEnabled = false
        planContainer.recyclerView.adapter = PlanAdapter(datas)
    }

    private fun bindPlanDetail(stages: List<PreviewModules>) {
        binding.recyclerPlan.layoutManager = LinearLayoutManager(this)
        binding.recyclerPlan.isNestedScrollingEnabled = false
        binding.recyclerPlan.addItemDecoration(MarginItemDecoration(16))
        // PlanDetailAdapter lives in another class and receives the same stages as PlanAdapter.
        binding.recyclerPlan.adapter = PlanDetailAdapter(stages)
    }

    private fun bindBottomBtn() {
        binding.bottomBtn.background = ShapeUtils.createFillShape("#FF000000", 22)
        binding.bottomBtn.setOnClickListener2 {
            joinPlan()
        }
        // Slide the button out of view while scrolling
        binding.nestedScrollView.addOnScrollStateChanged { isScrolling ->
            val layoutParamMargin = binding.bottomBtn.layoutParams as? ViewGroup.MarginLayoutParams
            // A missing MarginLayoutParams counts as a zero margin, so only the height is used.
            val distance = (layoutParamMargin?.bottomMargin ?: 0) + binding.bottomBtn.height
            binding.bottomBtn.animate().translationY(if (isScrolling) distance.toFloat() else 0f).start()
        }
    }

    /**
     * The activity closes only on success; on failure it stays open and the button can be pressed
     * again.
     */
    private fun joinPlan() {
        request<JoinPlan> {
            async {
                PlanApi.joinPlan(planId, hours_per_day)
            }
            success {
                finish()
            }
        }
    }

    /**
     * The back key is consumed (true) so the activity is not closed straight away; the dialog
     * decides instead. All other keys get the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    private fun showExitDialog() {
        BaseDialog.with(this) {
            window?.setBackgroundDrawable(background)
            // Calls the binding class's static inflate(LayoutInflater) through reflection, which
            // is why the receiver is null. The result is cast back to the binding type.
            val dialogBinding = DialogPlanPreviewExitBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, layoutInflater) as DialogPlanPreviewExitBinding
            setContentView(dialogBinding.root)
            dialogBinding.exitBtn.background = ShapeUtils.createStrokeShape("#FF000000", 22)
            dialogBinding.cancelBtn.background = ShapeUtils.createFillShape("#FFFF3333", 22)
            // Exit does not dismiss the dialog itself; closing depends on quitePlan finishing the
            // activity.
            dialogBinding.exitBtn.setOnClickListener2 {
                quitePlan()
            }
            dialogBinding.cancelBtn.setOnClickListener2 {
                dismiss()
            }
            show()
        }
    }

    /**
     * The activity finishes only in the empty callback, so a response that reaches success with
     * data leaves the screen and the dialog open.
     */
    private fun quitePlan() {
        request<Any> {
            async {
                PlanApi.quitePlan()
            }
            empty {
                finish()
            }
        }
    }

    private class AdvantageAdapter(
        private val isAdvantage: Boolean,
        datas: List<String>
    ) : BaseQuickAdapter<String, BaseViewHolder<ItemPlanPreviewAdvantageItemBinding>>(datas) {

        /**
         * The layout is inflated with attachToRoot false so the RecyclerView can add each row
         * itself.
         */
        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder<ItemPlanPreviewAdvantageItemBinding> {
            return BaseViewHolder(ItemPlanPreviewAdvantageItemBinding.inflate(LayoutInflater.from(context), parent, false))
        }

        override fun onBindViewHolder(
            holder: BaseViewHolder<ItemPlanPreviewAdvantageItemBinding>,
            position: Int,
            item: String?
        ) {
            // A null item returns early and leaves the row's views unchanged.
            item ?: return
            holder.binding.text.text = item
            holder.binding.icon.setImageResource(if (isAdvantage) R.mipmap.ic_plan_preview_advantage else R.mipmap.ic_plan_preview_disadvantage)
        }
    }

    private class PlanAdapter(
        datas: List<PreviewModules>
    ) : BaseQuickAdapter<PreviewModules, BaseViewHolder<ItemPlanPreviewPlanItemBinding>>(datas) {

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder<ItemPlanPreviewPlanItemBinding> {
            val binding = ItemPlanPreviewPlanItemBinding.inflate(LayoutInflater.from(context), parent, false)
            // The badge border is the same for every row, so it is set once per view holder rather
            // than on each bind.
            binding.moduleCount.background = ShapeUtils.createStrokeShape("#FF666666", 2)
            return BaseViewHolder(binding)
        }

        override fun onBindViewHolder(
            holder: BaseViewHolder<ItemPlanPreviewPlanItemBinding>,
            position: Int,
            item: PreviewModules?
        ) {
            item ?: return
            holder.binding.apply {
                // The position is zero-based, so the first stage (position 0) is labelled step 1.
                this.step.text = "第${position.plus(1)}步"
                this.target.text = item.desc
                this.moduleCount.text = "${item.module_count}个模块"
                this.suggestTime.text = item.suggest_time
            }
        }
    }

    private class TargetAdapter(
        datas: List<String>
    ) : BaseQuickAdapter<String, BaseViewHolder<ItemPlanPreviewTargetItemBinding>>(datas) {

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder<ItemPlanPreviewTargetItemBinding> {
            val binding = ItemPlanPreviewTargetItemBinding.inflate(LayoutInflater.from(context), parent, false)
            // Every number badge shares one three-stop diagonal gradient, built once for each
            // holder.
            binding.num.background = ShapeUtils.createGradientColor(
                arrayOf("#FFFF6363", "#FFFFB171", "#FFFFC8C8"),
                6,
                GradientDrawable.Orientation.TL_BR
            )
            return BaseViewHolder(binding)
        }

        override fun onBindViewHolder(
            holder: BaseViewHolder<ItemPlanPreviewTargetItemBinding>,
            position: Int,
            item: String?
        ) {
            item ?: return

            // The badge shows a one-based index, so position 2 displays 3.
            holder.binding.num.text = "${position.plus(1)}"
            holder.binding.content.text = item
        }
    }
}
