package com.soldedor.gzk.net

import androidx.activity.ComponentActivity
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.rensalia.net.StatusPageLayout
import com.soldedor.gzk.bean.EssayCardBean
import com.soldedor.gzk.bean.EssayDLPaper
import com.soldedor.gzk.bean.EssayNewPaper
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.BasePop
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getRepository
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic

/**
 * Each public call builds a new StateLiveData and listener per request. The BaseActivity branch
 * binds the activity's root view for status display, and other activities get no status page.
 */
object API {

    private fun componentFinishRequest(
        loading: BasePop,
        exercise_id: Int,
        questionResult: String,
        success: () -> Unit,
        request: RequestListenerBuilder<*>
    ) {
        request.before { loading.show() }
        request.async(componentFinishAsync(exercise_id, questionResult))
        // Success is tied to the empty outcome, not to a success outcome, so a response that
        // carries data never invokes it.
        request.empty { success() }
        // The loading pop is dismissed in complete, so it closes after the show in before whatever
        // the outcome.
        request.complete { loading.dismiss() }
    }

    @JvmStatic
    fun getEssayCard(
        activity: ComponentActivity,
        id: Int,
        success: (EssayCardBean) -> Unit
    ) {
        if (activity is BaseActivity) {
            val contain = activity.rootView
            val vm = activity.getViewModelScope()
            vm.getViewModel()
            val data = StateLiveData<EssayCardBean>()
            val request = RequestListenerBuilder<EssayCardBean>()
            request.async(getEssayCardAsync(id))
            request.success { success(it) }
            // Observation is attached before the launch below writes data.value, so the result has
            // a listener to reach.
            data.observeState(vm.getOwner(), request, contain)
            // START is set only when rootView is non-null. Otherwise no status is shown.
            contain?.setStatus(StatusPageLayout.Status.START)
            // The start action is fired by hand, once, before the request is launched. It stays
            // null unless a before block was set, and none is set here.
            request.mStartListenerAction?.invoke()
            vm.launch {
                data.value = getRepository().executeHttp(getEssayCardRequest(request, this))
            }
        } else {
            val vm = activity.getViewModelScope()
            vm.getViewModel()
            val data = StateLiveData<EssayCardBean>()
            val request = RequestListenerBuilder<EssayCardBean>()
            request.async(getEssayCardAsync(id))
            request.success { success(it) }
            // With a null container there is no status page, so only the request callbacks report
            // the result.
            data.observeState(vm.getOwner(), request, null)
            request.mStartListenerAction?.invoke()
            vm.launch {
                data.value = getRepository().executeHttp(getEssayCardRequest(request, this))
            }
        }
    }

    @JvmStatic
    fun essayDLNewPaper(
        activity: ComponentActivity,
        paper_id: Int,
        component_id: Int,
        success: (EssayNewPaper) -> Unit
    ) {
        if (activity is BaseActivity) {
            val contain = activity.rootView
            val vm = activity.getViewModelScope()
            vm.getViewModel()
            val data = StateLiveData<EssayNewPaper>()
            val request = RequestListenerBuilder<EssayNewPaper>()
            request.async(essayDLNewPaperAsync(paper_id, component_id))
            request.success { success(it) }
            data.observeState(vm.getOwner(), request, contain)
            contain?.setStatus(StatusPageLayout.Status.START)
            request.mStartListenerAction?.invoke()
            vm.launch {
                data.value = getRepository().executeHttp(essayDLNewPaperRequest(request, this))
            }
        } else {
            val vm = activity.getViewModelScope()
            vm.getViewModel()
            val data = StateLiveData<EssayNewPaper>()
            val request = RequestListenerBuilder<EssayNewPaper>()
            request.async(essayDLNewPaperAsync(paper_id, component_id))
            request.success { success(it) }
            data.observeState(vm.getOwner(), request, null)
            request.mStartListenerAction?.invoke()
            vm.launch {
                data.value = getRepository().executeHttp(essayDLNewPaperRequest(request, this))
            }
        }
    }

    private fun essayDrawLinePaperRequest(
        paper_id: Int,
        success: (EssayDLPaper) -> Unit,
        listenerBuilder: RequestListenerBuilder<EssayDLPaper>
    ) {
        listenerBuilder.async(essayDrawLinePaperAsync(paper_id))
        listenerBuilder.success { success(it) }
    }

    @JvmStatic
    fun essayDrawLinePaper(
        activity: ComponentActivity,
        paper_id: Int,
        success: (EssayDLPaper) -> Unit
    ) {
        if (activity is BaseActivity) {
            val contain = activity.rootView
            val vm = activity.getViewModelScope()
            vm.getViewModel()
            val data = StateLiveData<EssayDLPaper>()
            val request = RequestListenerBuilder<EssayDLPaper>()
            // Sets async and success on the same builder that observeState and the execute call
            // receive.
            essayDrawLinePaperRequest(paper_id, success, request)
            data.observeState(vm.getOwner(), request, contain)
            contain?.setStatus(StatusPageLayout.Status.START)
            request.mStartListenerAction?.invoke()
            vm.launch {
                data.value = getRepository().executeHttp(essayDrawLinePaperExecute(request, this))
            }
        } else {
            val vm = activity.getViewModelScope()
            vm.getViewModel()
            val data = StateLiveData<EssayDLPaper>()
            val request = RequestListenerBuilder<EssayDLPaper>()
            essayDrawLinePaperRequest(paper_id, success, request)
            data.observeState(vm.getOwner(), request, null)
            request.mStartListenerAction?.invoke()
            vm.launch {
                data.value = getRepository().executeHttp(essayDrawLinePaperExecute(request, this))
            }
        }
    }

}
