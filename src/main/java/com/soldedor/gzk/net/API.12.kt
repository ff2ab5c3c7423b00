package com.soldedor.gzk.net

import android.content.Context
import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.rensalia.net.StatusPageLayout
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.BaseDialog
import com.soldedor.sac.BasePop
import com.soldedor.sac.baseres.databinding.PopLoadingBinding
import com.soldedor.sac.entry.Areas
import com.soldedor.sac.entry.PlanState
import com.soldedor.sac.module.databinding.DialogObjectivePauseTimeBinding
import com.soldedor.sac.net.owner
import com.soldedor.sac.net.repository
import com.soldedor.sac.net.viewModel
import com.soldedor.sac.net.viewModelScope
import com.soldedor.sac.utils.ShapeUtils
import kotlinx.coroutines.launch

object API {

    /**
     * 获取计划状态
     */
    @JvmStatic
    fun getPlanState(activity: ComponentActivity, onSuccess: (PlanState) -> Unit) {
        // A new popup is built on every call. It is shown in the before step and dismissed in
        // complete.
        val loadingPop = BasePop.with(activity) {
            setBackgroundDrawable(ShapeUtils.createFillShape("#AF000000", 12))
            // The binding is inflated through its generated static inflate(LayoutInflater) method
            val binding = PopLoadingBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, LayoutInflater.from(context)) as PopLoadingBinding
            setContentView(binding.root)
        }
        val requestBuilder: RequestListenerBuilder<PlanState>.() -> Unit = {
            before {
                loadingPop.show()
            }
            async {
                getPlanStateAsync()
            }
            success {
                // onSuccess is registered only in the success block, so the caller is not called
                // back for any other outcome.
                onSuccess(it)
            }
            complete {
                loadingPop.dismiss()
            }
        }

        if (activity is BaseActivity) {
            val rootView = activity.rootView
            val viewModelScope = activity.viewModelScope
            viewModelScope.viewModel
            val data = StateLiveData<PlanState>()
            val builder = RequestListenerBuilder<PlanState>()
            requestBuilder(builder)
            // The observer is attached before the request is launched, so the value assigned
            // inside the coroutine reaches this builder's callbacks. It is bound to the scope's
            // owner, and the root view receives the status updates.
            data.observeState(viewModelScope.owner, builder, rootView)
            rootView?.setStatus(StatusPageLayout.Status.START)
            // The start action is run by hand so that the loading popup shows before the coroutine
            // starts.
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                // The result of executeHttp is published through the live data and never returned
                // to the caller. Callers only receive it through onSuccess.
                data.value = repository.executeHttp {
                    builder.mAsyncAction?.invoke(this)
                }
            }
        } else {
            // Activities that are not BaseActivity have no status page, so a null root view is
            // passed and no START status is set.
            val viewModelScope = activity.viewModelScope
            viewModelScope.viewModel
            val data = StateLiveData<PlanState>()
            val builder = RequestListenerBuilder<PlanState>()
            requestBuilder(builder)
            data.observeState(viewModelScope.owner, builder, null)
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                data.value = repository.executeHttp {
                    builder.mAsyncAction?.invoke(this)
                }
            }
        }
    }

    /**
     * 显示暂停时间对话框
     */
    @JvmStatic
    fun showPauseTimeDialog(context: Context): BaseDialog {
        return BaseDialog.with(context) {
            window?.setBackgroundDrawable(background)
            // The binding is inflated through its generated static inflate(LayoutInflater) method
            val binding = DialogObjectivePauseTimeBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, layoutInflater) as DialogObjectivePauseTimeBinding
            setContentView(binding.root)
        }.apply {
            // The dialog is shown before it is returned, so the caller receives a visible dialog
            // and is responsible for dismissing it.
            show()
        }
    }

    /**
     * 获取模块区域
     */
    @JvmStatic
    fun getModuleAreas(activity: ComponentActivity, module_id: Int, onSuccess: (Areas) -> Unit) {
        val requestBuilder: RequestListenerBuilder<Areas>.() -> Unit = {
            async {
                getModuleAreasAsync(module_id)
            }
            success {
                onSuccess(it)
            }
        }

        if (activity is BaseActivity) {
            val rootView = activity.rootView
            val viewModelScope = activity.viewModelScope
            viewModelScope.viewModel
            val data = StateLiveData<Areas>()
            val builder = RequestListenerBuilder<Areas>()
            requestBuilder(builder)
            data.observeState(viewModelScope.owner, builder, rootView)
            rootView?.setStatus(StatusPageLayout.Status.START)
            // No before block is set for this request, so the start action is null and nothing
            // runs here.
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                data.value = repository.executeHttp {
                    builder.mAsyncAction?.invoke(this)
                }
            }
        } else {
            val viewModelScope = activity.viewModelScope
            viewModelScope.viewModel
            val data = StateLiveData<Areas>()
            val builder = RequestListenerBuilder<Areas>()
            requestBuilder(builder)
            data.observeState(viewModelScope.owner, builder, null)
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                data.value = repository.executeHttp {
                    builder.mAsyncAction?.invoke(this)
                }
            }
        }
    }
}
