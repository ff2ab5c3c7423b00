/*
 * Shows one plan's stages as tabs, with one fragment per stage, and a filter dialog that reloads
 * the plan. onCreate first binds the filter, which fetches filter options and then calls itself
 * again. It then loads the plan with option 0, without the loading popup. Each successful plan
 * load sets the toolbar title, stores the stages and passes control to bindStage. Both request
 * methods follow the same order: build the listeners, observe a fresh StateLiveData, mark the
 * start, then launch the HTTP call whose result is assigned to the live data.
 */
package com.soldedor.plan.activity

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.rensalia.net.StatusPageLayout
import com.soldedor.plan.PlanDetailStageFragment
import com.soldedor.plan.entry.PlanDetailInfo
import com.soldedor.plan.entry.Stage
import com.soldedor.plan.request.ApiService
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.BasePop
import com.soldedor.sac.baseres.databinding.PopLoadingBinding
import com.soldedor.sac.color
import com.soldedor.sac.dialog.FilterDialog
import com.soldedor.sac.entry.FilterOptions
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import com.soldedor.sac.net.repository
import com.soldedor.sac.plan.R
import com.soldedor.sac.plan.databinding.ActivityPlanStageBinding
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.ShapeUtils
import kotlinx.coroutines.launch

class PlanStageActivity : BaseActivity() {

    private lateinit var binding: ActivityPlanStageBinding

    @JvmField
    var packageId: Int = 0

    /**
     * Stays null until the options request succeeds; bindFilter treats null as the signal to fetch
     * them first.
     */
    private var planFilterOptions: FilterOptions? = null
    private var stages: List<Stage>? = null
    /**
     * Kept across filter reloads so a reload reopens the same stage number.
     */
    private var currentStagePosition = 1
    /**
     * Index i holds the fragment for stage i + 1, in the order of stages.
     */
    private val stageFragments = arrayListOf<PlanDetailStageFragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlanStageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBar(binding.toolBar)
        bindFilter()
        requestPlanInfo(0, false)
    }

    private fun requestPlanInfo(optionId: Int, isFilter: Boolean) {
        // The popup is built for every request but is only shown and dismissed when isFilter is
        // true.
        val pop = BasePop.with(this) {
            setBackgroundDrawable(ShapeUtils.createFillShape("#AF000000", 12))
            val root = PopLoadingBinding.inflate(LayoutInflater.from(context)).root
            setContentView(root)
        }
        // This block only records callbacks; the steps below decide when each one runs.
        val function: RequestListenerBuilder<PlanDetailInfo>.() -> Unit = {
            before { if (isFilter) pop.show() }
            async { ApiService.get().getPlanInfo(packageId, optionId) }
            success {
                binding.toolBar.setTitle(it.name)
                stages = it.stages
                bindStage(isFilter, currentStagePosition)
            }
            complete { if (isFilter) pop.dismiss() }
        }
        val rootView: StatusPageLayout? = this.rootView
        val viewModelScope = getViewModelScope()
        viewModelScope.getViewModel()
        val data = StateLiveData<PlanDetailInfo>()
        val builder = RequestListenerBuilder<PlanDetailInfo>()
        function.invoke(builder)
        // The observer is registered before the request is launched, so the assigned result
        // reaches the recorded callbacks.
        data.observeState(viewModelScope.getOwner(), builder, rootView)
        rootView?.setStatus(StatusPageLayout.Status.START)
        // Runs the before block, which shows the popup when filtering.
        builder.mStartListenerAction?.invoke()
        viewModelScope.launch {
            // The recorded async block runs inside this coroutine, wrapped by executeHttp.
            data.value = repository.executeHttp { builder.mAsync.invoke(this@launch) }
        }
    }

    /**
     * The callback runs only on success, so a failed fetch leaves the filter container without a
     * click listener.
     */
    private fun requestPlanFilterOptions(callback: () -> Unit) {
        val function: RequestListenerBuilder<FilterOptions>.() -> Unit = {
            async { ApiService.get().getPlanFilterOptions() }
            success {
                planFilterOptions = it
                callback.invoke()
            }
        }
        val rootView: StatusPageLayout? = this.rootView
        val viewModelScope = getViewModelScope()
        viewModelScope.getViewModel()
        val data = StateLiveData<FilterOptions>()
        val builder = RequestListenerBuilder<FilterOptions>()
        function.invoke(builder)
        data.observeState(viewModelScope.getOwner(), builder, rootView)
        rootView?.setStatus(StatusPageLayout.Status.START)
        builder.mStartListenerAction?.invoke()
        viewModelScope.launch {
            data.value = repository.executeHttp { builder.mAsync.invoke(this@launch) }
        }
    }

    private fun bindFilter() {
        if (planFilterOptions == null) {
            // After the options arrive, the repeated call finds them non-null and attaches the
            // listener.
            requestPlanFilterOptions(::bindFilter)
            return
        }
        binding.filterContainer.setOnClickListener2 {
            FilterDialog(this, planFilterOptions!!) { i, it ->
                binding.filterText.text = it
                // Option index 0 gets the first colour and any other index gets the second; the
                // same colour tints the text and the arrow image.
                val color = color(if (i == 0) "#333333" else "#0050B2")
                binding.filterText.setTextColor(color)
                binding.filterImage.imageTintList = ColorStateList.valueOf(color)
                // The dialog index is sent as optionId, so choosing index 0 reloads with the same
                // option as the first load.
                requestPlanInfo(i, true)
            }.show()
        }
    }

    // Stage positions are 1-based
    private fun bindStage(isFilter: Boolean, stage: Int) {
        currentStagePosition = stage
        val beginTransaction = supportFragmentManager.beginTransaction()
        // Tabs and fragments are rebuilt on the first load or after a filter reload; a tab click
        // passes false and only switches visibility.
        if (isFilter || !binding.tabLayout.isInitStages()) {
            binding.tabLayout.initStages(stage, stages) { bindStage(false, it) }
            // Old fragments are removed in the same transaction that later adds their
            // replacements.
            stageFragments.forEach { beginTransaction.remove(it) }
            stageFragments.clear()
            stages.orEmpty().forEach {
                stageFragments.add(PlanDetailStageFragment.newInstance(packageId, it, true))
            }
        }
        // Every fragment is hidden, then only index stage - 1 is added if needed and shown; for
        // example, stage 2 shows stageFragments[1].
        stageFragments.forEachIndexed { i, it ->
            beginTransaction.hide(it)
            if (stage == i + 1) {
                if (!it.isAdded) {
                    beginTransaction.add(R.id.fragmentContainerView, it)
                }
                beginTransaction.show(it)
            }
        }
        // Commits synchronously and allows state loss if the activity has already saved its state.
        beginTransaction.commitNowAllowingStateLoss()
    }
}
