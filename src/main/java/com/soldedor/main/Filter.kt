/*
 * Loads the module types once, lets the user filter them in a dialog, then requests the matching
 * modules and passes them back to the fragment. Both requests follow the same order: build a
 * loading popup, register before, async, success and complete callbacks, observe a StateLiveData
 * with the fragment's owner, run the start action, then launch a coroutine that executes the async
 * block through the repository and posts the result. The observer is attached before the result is
 * posted so that the success and complete callbacks fire.
 */
package com.soldedor.main

import android.view.LayoutInflater
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.main.dialog.FilterModuleDialog
import com.soldedor.main.entry.ModuleType
import com.soldedor.main.request.ApiService
import com.soldedor.sac.BasePop
import com.soldedor.sac.baseres.databinding.PopLoadingBinding
import com.soldedor.sac.entry.Module
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getRepository
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.Utils
import kotlinx.coroutines.launch

class Filter(private val fragment: MainFragment) {
    /**
     * Stays null until the first successful load; after that, handle opens the dialog from this
     * list without another request.
     */
    private var datas: List<ModuleType>? = null

    fun handle() {
        if (datas != null) {
            showDialog(datas!!)
            return
        }
        // Shown by the before callback and dismissed in complete, whatever the outcome.
        val loadingPop = BasePop.with(fragment.requireContext()) {
            setBackgroundDrawable(ShapeUtils.createFillShape("#AF000000", 12))
            val binding = PopLoadingBinding.inflate(LayoutInflater.from(context))
            setContentView(binding.root)
        }
        val mViewModelScope = fragment.getViewModelScope()
        mViewModelScope.getViewModel()
        val stateLiveData = StateLiveData<List<ModuleType>>()
        val listener = RequestListenerBuilder<List<ModuleType>>()
        listener.before {
            loadingPop.show()
        }
        listener.async {
            ApiService.get().getModuleType()
        }
        listener.success {
            datas = it
            // Marks the first entry of every type's list as selected, so the dialog opens with a
            // default choice. An empty list is skipped. map is used only for this side effect.
            datas!!.map {
                it.list.firstOrNull()?.isSelected = true
            }
            showDialog(it)
        }
        listener.complete {
            loadingPop.dismiss()
        }
        stateLiveData.observeState(mViewModelScope.getOwner(), listener, null)
        // Runs the start action directly, before the coroutine is launched.
        listener.mStartListenerAction?.invoke()
        // run the request and post its result to the state live data
        mViewModelScope.launch {
            stateLiveData.value = getRepository().executeHttp { listener.mAsync(this@launch) }
        }
    }

    private fun showDialog(datas: List<ModuleType>) {
        // Places the dialog below the top container: for example, a 120 px container plus a 60 px
        // status bar gives an offset of 180.
        val offset = fragment.binding.container1.root.height + Utils.getStatusBarHeight()
        FilterModuleDialog(
            fragment.requireActivity(),
            datas,
            offset
        ) { dialog, isSelectAll, selectAll, map ->
            requestModule(isSelectAll, selectAll, map, dialog)
        }.show()
    }

    /**
     * Builds a new popup and StateLiveData for each confirmation, so every request is independent
     * of earlier ones.
     */
    private fun requestModule(isSelectAll: Boolean, selectAll: Boolean, map: Map<String, String>, dialog: FilterModuleDialog) {
        val loadingPop = BasePop.with(fragment.requireContext()) {
            setBackgroundDrawable(ShapeUtils.createFillShape("#AF000000", 12))
            val binding = PopLoadingBinding.inflate(LayoutInflater.from(context))
            setContentView(binding.root)
        }
        val mViewModelScope = fragment.getViewModelScope()
        mViewModelScope.getViewModel()
        val stateLiveData = StateLiveData<List<Module>>()
        val listener = RequestListenerBuilder<List<Module>>()
        listener.before {
            loadingPop.show()
        }
        listener.async {
            // A missing filter key is sent as an empty string, and selectAll is sent as 1 or 0.
            ApiService.get().getModules(
                map["exam"] ?: "",
                map["subject"] ?: "",
                map["sector"] ?: "",
                map["qtype"] ?: "",
                if (selectAll) 1 else 0
            )
        }
        listener.success {
            // The flag is false only when isSelectAll is true and selectAll is false. Every other
            // combination passes true.
            fragment.rebindModule(it, !isSelectAll || selectAll)
            // The dialog closes only on success, so after a failed request it stays open with the
            // user's choices.
            dialog.dismiss()
        }
        listener.complete {
            loadingPop.dismiss()
        }
        stateLiveData.observeState(mViewModelScope.getOwner(), listener, null)
        listener.mStartListenerAction?.invoke()
        // run the request and post its result to the state live data
        mViewModelScope.launch {
            stateLiveData.value = getRepository().executeHttp { listener.mAsync(this@launch) }
        }
    }
}
