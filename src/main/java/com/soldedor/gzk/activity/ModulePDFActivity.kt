/*
 * Shows one module's PDF and video nodes in a three-column grid, reloading them from ApiService on
 * every onResume and again whenever a filter category is picked. Both requests build a
 * RequestListenerBuilder from a lambda, register it through observeState on a new StateLiveData,
 * and then post the executeHttp result to that live data from the view-model scope. Filter
 * categories are fetched only on the first filter tap and cached in qtypes, and the tap is
 * replayed once they arrive. bindView does its one-time wiring only while isFirstRequest is true,
 * while the counts, filter label and list are rebound on every response.
 */
package com.soldedor.gzk.activity

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.rensalia.net.StatusPageLayout
import com.soldedor.gzk.adapter.PDFItemAdapter
import com.soldedor.gzk.bean.ModulePDFList
import com.soldedor.gzk.bean.ModulePdfQtypes
import com.soldedor.gzk.dialog.PdfFilterDialog
import com.soldedor.gzk.net.ApiService
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.BaseDialog
import com.soldedor.sac.BasePop
import com.soldedor.sac.baseres.databinding.PopLoadingBinding
import com.soldedor.sac.common.databinding.DialogPlanPurchaseNoticeBinding
import com.soldedor.sac.down.DownloadUtils
import com.soldedor.sac.module.databinding.ActivityModulePdfBinding
import com.soldedor.sac.net.owner
import com.soldedor.sac.net.repository
import com.soldedor.sac.net.viewModel
import com.soldedor.sac.net.viewModelScope
import com.soldedor.sac.popToast
import com.soldedor.sac.router.SchemeService
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.Utils
import kotlinx.coroutines.launch

class ModulePDFActivity : BaseActivity() {

    /**
     * Module id read from the "id" extra by the generated injector; it stays 0 when the extra is
     * absent.
     */
    @JvmField
    @Autowired(name = "id")
    var id = 0
    private lateinit var binding: ActivityModulePdfBinding
    /**
     * Last list response; showPlanDialog reads make_plan from it and falls back to fixed texts
     * while it is null.
     */
    private var data: ModulePDFList? = null
    /**
     * Stays null until the category request succeeds, so every filter tap before that starts a new
     * fetch.
     */
    private var qtypes: ModulePdfQtypes? = null
    /**
     * Category sent with each list request; 0 is treated as the reset case by the success
     * callback.
     */
    internal var qtypeId = 0
    /**
     * Cleared only after a successful list response, so a failed first request leaves the one-time
     * setup in bindView pending.
     */
    private var isFirstRequest = true
    /**
     * Label shown in the filter header; it is replaced by the text chosen in the filter dialog.
     */
    private var title = "全部资料"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityModulePdfBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarWithKeyboard(binding.toolBar, "#FFFFFF")

        if (Utils.isReviewModel()) {
            binding.bottomBtnLayout.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading here means the counts shown after returning from MyPDFActivity come from a
        // fresh request, sent with the current qtypeId.
        getPDFList(false)
        binding.bottomBtnLayout.refresh(this)
    }

    /**
     * isFilter is true only for requests started from the filter dialog, so only those can show
     * the reset toast.
     */
    private fun getPDFList(isFilter: Boolean) {
        val activity: ComponentActivity = this
        val function: RequestListenerBuilder<ModulePDFList>.() -> Unit = {
            async { ApiService.get().getModulePDFList(id, qtypeId) }
            success { data ->
                this@ModulePDFActivity.data = data
                bindView(data)
                // For example, picking category 0 in the dialog shows the toast, but an onResume
                // reload with qtypeId 0 does not.
                if (isFilter && qtypeId == 0) {
                    popToast("重置成功")
                }
                // Set after bindView so that the first bindView call still sees true.
                isFirstRequest = false
            }
        }
        // Runs the request on the view-model scope and posts the response to the observed live data
        if (activity is BaseActivity) {
            val rootView = activity.rootView
            val scope = activity.viewModelScope
            scope.viewModel
            val stateLiveData = StateLiveData<ModulePDFList>()
            val builder = RequestListenerBuilder<ModulePDFList>()
            builder.function()
            stateLiveData.observeState(scope.owner, builder, rootView)
            rootView?.setStatus(StatusPageLayout.Status.START)
            builder.mStartListenerAction?.invoke()
            scope.launch {
                // Assigning the result to the live data is what hands it to the builder registered
                // through observeState.
                stateLiveData.value = repository.executeHttp { builder.mAsync.invoke(this@launch) }
            }
        } else {
            val scope = activity.viewModelScope
            scope.viewModel
            val stateLiveData = StateLiveData<ModulePDFList>()
            val builder = RequestListenerBuilder<ModulePDFList>()
            builder.function()
            stateLiveData.observeState(scope.owner, builder, null)
            builder.mStartListenerAction?.invoke()
            scope.launch {
                stateLiveData.value = repository.executeHttp { builder.mAsync.invoke(this@launch) }
            }
        }
    }

    private fun getModulePDFQtypes() {
        // The loading pop is shown by the before callback and dismissed by complete.
        val pop = BasePop.with(this) {
            setBackgroundDrawable(ShapeUtils.createFillShape("#AF000000", 12))
            val v = PopLoadingBinding.inflate(LayoutInflater.from(context))
            setContentView(v.root)
        }

        val activity: ComponentActivity = this
        val function: RequestListenerBuilder<ModulePdfQtypes>.() -> Unit = {
            before { pop.show() }
            async { ApiService.get().getModulePDFQtypes() }
            success { data ->
                qtypes = data
                // Replays the tap: with qtypes now set, onClickFilter opens the dialog instead of
                // fetching again.
                onClickFilter()
            }
            complete { pop.dismiss() }
        }
        // Runs the request on the view-model scope and posts the response to the observed live data
        if (activity is BaseActivity) {
            val rootView = activity.rootView
            val scope = activity.viewModelScope
            scope.viewModel
            val stateLiveData = StateLiveData<ModulePdfQtypes>()
            val builder = RequestListenerBuilder<ModulePdfQtypes>()
            builder.function()
            stateLiveData.observeState(scope.owner, builder, rootView)
            rootView?.setStatus(StatusPageLayout.Status.START)
            builder.mStartListenerAction?.invoke()
            scope.launch {
                stateLiveData.value = repository.executeHttp { builder.mAsync.invoke(this@launch) }
            }
        } else {
            val scope = activity.viewModelScope
            scope.viewModel
            val stateLiveData = StateLiveData<ModulePdfQtypes>()
            val builder = RequestListenerBuilder<ModulePdfQtypes>()
            builder.function()
            stateLiveData.observeState(scope.owner, builder, null)
            builder.mStartListenerAction?.invoke()
            scope.launch {
                stateLiveData.value = repository.executeHttp { builder.mAsync.invoke(this@launch) }
            }
        }
    }

    private fun bindView(data: ModulePDFList) {
        // Title, click handlers, bottom buttons and filter binding are set up once; later
        // responses skip them.
        if (isFirstRequest) {
            binding.collectContainer.background = ShapeUtils.createFillShape("#FFFFFF", 10)
            binding.toolBar.binding.tvTitle.text = data.title

            binding.collectContainer.setOnClickListener2 {
                val intent = Intent(this, MyPDFActivity::class.java)
                intent.putExtra("id", id)
                startActivity(intent)
            }

            // A null like_url is passed on as an empty string.
            binding.bottomBtnLayout.init(id, data.like_url ?: "", data.make_plan.btn_txt, data.make_plan.url)
            bindFilter()
        }
        // The count is the size of this response's node list, so 12 nodes under the default title
        // gives that title followed by "（12个）".
        binding.filterTitle.text = "$title（${data.node_list.size}个）"
        binding.collectCount.text = "共收藏${data.fav_num}个"
        bindList(data)
    }

    private fun bindFilter() {
        binding.filterContainer.setOnClickListener2 {
            onClickFilter()
        }
    }

    private fun onClickFilter() {
        if (qtypes == null) {
            getModulePDFQtypes()
            return
        }
        // The lambda's id parameter is the chosen category id, not this activity's module id; the
        // new list is requested with isFilter true.
        PdfFilterDialog(this, qtypes!!) { id, text ->
            this.qtypeId = id
            title = text
            getPDFList(true)
        }.show()
    }

    private fun bindList(data: ModulePDFList) {
        binding.emptyLayout.descText.text = "暂无资料"
        // An empty node list shows the empty layout and hides the grid, and a non-empty one does
        // the reverse.
        binding.emptyLayout.root.visibility = if (data.node_list.isEmpty()) View.VISIBLE else View.GONE
        binding.recyclerView.visibility = if (data.node_list.isEmpty()) View.GONE else View.VISIBLE

        // The grid and adapter are created on the first bind only; later lists go through
        // submitList on the same adapter.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
            binding.recyclerView.adapter = PDFItemAdapter(data.node_list, ::onClickItem)
        } else {
            (binding.recyclerView.adapter as PDFItemAdapter).submitList(data.node_list)
        }
    }


    private fun onClickItem(data: ModulePDFList.Node) {
        // Video nodes skip the VIP check; an empty detail string is parsed as 0.
        if (data.type == "video") {
            GzkVideoActivity.launch(this, data.module_id, data.detail.ifEmpty { "0" }.toInt(), data.title)
            return
        }

        // Any non-zero is_vip blocks users who are not VIP and offers the plan dialog instead.
        if (data.is_vip != 0 && !Utils.isVipUser()) {
            showPlanDialog()
            return
        }

        // A null file_url or title becomes an empty string and a null subject becomes "xc"; the
        // trailing lambda, when DownloadUtils invokes it, routes to /module/pdf/preview with the
        // node as a parcelable.
        DownloadUtils.openPdf(this, data.file_url ?: "", data.title ?: "", data.subject ?: "xc", false) {
            ARouter.getInstance().build("/module/pdf/preview")
                .withParcelable("node", data)
                .navigation()
        }
    }

    private fun showPlanDialog() {
        BaseDialog.with(this) {
            window?.setBackgroundDrawable(background)
            val v = DialogPlanPurchaseNoticeBinding.inflate(layoutInflater)
            setContentView(v.root)
            // Set after setContentView, this transparent drawable replaces the background set
            // earlier.
            window?.setBackgroundDrawable(ColorDrawable(0))
            v.hiContainer.background = ShapeUtils.createFillShape("#FFFFFF", 2)
            v.sureBtn.background = ShapeUtils.createFillShape("#FF3333", 24)
            // Both texts fall back to fixed strings when data or make_plan is null.
            v.sureBtn.text = data?.make_plan?.btn_txt ?: "生成我的40天计划"
            v.content.text = data?.make_plan?.desc ?: "这个是为省考40天计划专属资料"
            v.sureBtn.setOnClickListener2 {
                dismiss()
                // When no SchemeService is resolved, the dialog is only dismissed; otherwise jump
                // receives the button text.
                val service = ARouter.getInstance().build("/scheme/service").navigation() as? SchemeService ?: return@setOnClickListener2
                service.jump(this@ModulePDFActivity, data?.make_plan?.btn_txt ?: "")
            }
            show()
        }
    }
}
