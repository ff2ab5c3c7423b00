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
    private var datas: List<ModuleType>? = null

    fun handle() {
        // Module types are cached after the first successful load, so later calls open the dialog
        // without a request. A failed load leaves datas null, and the next call retries.
        if (datas != null) {
            showDialog(datas!!)
            return
        }
        val create = BasePop.with(fragment.requireContext()) {
            setBackgroundDrawable(ShapeUtils.createFillShape("#AF000000", 12))
            val binding = PopLoadingBinding.inflate(LayoutInflater.from(context))
            setContentView(binding.root)
        }
        val mViewModelScope = fragment.getViewModelScope()
        mViewModelScope.getViewModel()
        val create2 = StateLiveData<List<ModuleType>>()
        val create3 = RequestListenerBuilder<List<ModuleType>>()
        create3.before {
            create.show()
        }
        create3.async {
            ApiService.get().getModuleType()
        }
        create3.success {
            datas = it
            // Marks the first entry of every type's list as selected, so the dialog opens with a
            // default choice. An empty list is skipped. map is used only for this side effect.
            datas!!.map {
                it.list.firstOrNull()?.isSelected = true
            }
            showDialog(it)
        }
        create3.complete {
            create.dismiss()
        }
        create2.observeState(mViewModelScope.getOwner(), create3, null)
        // Runs the before action by hand so the loading pop shows before the request is launched.
        create3.mStartListenerAction?.invoke()
        // run the request and post its result to the state live data
        mViewModelScope.launch {
            create2.value = getRepository().executeHttp { create3.mAsync(this@launch) }
        }
    }

    private fun showDialog(datas: List<ModuleType>) {
        // The dialog is offset below container1 and the status bar, e.g. 120 + 60 = 180 px.
        val offset = fragment.binding.container1.root.height + Utils.getStatusBarHeight()
        FilterModuleDialog(
            fragment.requireActivity(),
            datas,
            offset
        ) { dialog, isSelectAll, selectAll, map ->
            requestModule(isSelectAll, selectAll, map, dialog)
        }.show()
    }

    private fun requestModule(isSelectAll: Boolean, selectAll: Boolean, map: Map<String, String>, dialog: FilterModuleDialog) {
        val create = BasePop.with(fragment.requireContext()) {
            setBackgroundDrawable(ShapeUtils.createFillShape("#AF000000", 12))
            val binding = PopLoadingBinding.inflate(LayoutInflater.from(context))
            setContentView(binding.root)
        }
        val mViewModelScope = fragment.getViewModelScope()
        mViewModelScope.getViewModel()
        val create2 = StateLiveData<List<Module>>()
        val create3 = RequestListenerBuilder<List<Module>>()
        create3.before {
            create.show()
        }
        create3.async {
            ApiService.get().getModules(
                map["exam"] ?: "",
                map["subject"] ?: "",
                map["sector"] ?: "",
                map["qtype"] ?: "",
                if (selectAll) 1 else 0
            )
        }
        create3.success {
            // The second argument is false only when isSelectAll is true and selectAll is false.
            fragment.rebindModule(it, !isSelectAll || selectAll)
            dialog.dismiss()
        }
        create3.complete {
            create.dismiss()
        }
        create2.observeState(mViewModelScope.getOwner(), create3, null)
        create3.mStartListenerAction?.invoke()
        // run the request and post its result to the state live data
        mViewModelScope.launch {
            create2.value = getRepository().executeHttp { create3.mAsync(this@launch) }
        }
    }
}
