/*
 * Shows a bottom sheet that lists the user's earlier plan answers and lets them either remake the
 * plan or continue with it. On creation the dialog wires its buttons, then fetches the answers
 * through ApiService. On success it hands the list to a private adapter that fills one row per
 * question. Both action buttons dismiss the dialog first and then call makeCallback, with true for
 * remake and false for continue.
 */
package com.soldedor.plan.dialog

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.plan.entry.PlanUserAnswer
import com.soldedor.plan.request.ApiService
import com.soldedor.sac.BottomDialog
import com.soldedor.sac.dp
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.net.owner
import com.soldedor.sac.net.repository
import com.soldedor.sac.net.viewModel
import com.soldedor.sac.net.viewModelScope
import com.soldedor.sac.plan.databinding.DialogContinueMakePlanBinding
import com.soldedor.sac.plan.databinding.ItemContinuePlanDialogBinding
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.Utils
import com.soldedor.sac.view.BaseViewHolder
import kotlinx.coroutines.launch

class DialogContinueMakePlan(
    activity: Activity,
    private val makeCallback: (reset: Boolean) -> Unit
) : BottomDialog(activity) {
    /**
     * Set in onCreate. getRootView and the request's success callback both read it, so neither may
     * run before onCreate.
     */
    private lateinit var binding: DialogContinueMakePlanBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogContinueMakePlanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.closeBtn.setOnClickListener2 {
            dismiss()
        }
        binding.remakeBtn.background = ShapeUtils.createStrokeShape("#FF000000", 22)
        binding.continueBtn.background = ShapeUtils.createFillShape("#FFFF3333", 22)
        // Dismiss runs before the callback, so whatever the callback starts happens with the sheet
        // already closing.
        binding.remakeBtn.setOnClickListener2 {
            dismiss()
            makeCallback.invoke(true)
        }
        binding.continueBtn.setOnClickListener2 {
            dismiss()
            makeCallback.invoke(false)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        getUserAnswer()
    }

    /**
     * Needs an owning ComponentActivity for its coroutine scope. It tries the dialog's context as
     * it is, then unwraps one ContextWrapper level and tries the base context, calling request for
     * each check that matches.
     */
    private fun getUserAnswer() {
        var context: Context = getContext()
        val block: RequestListenerBuilder<List<PlanUserAnswer>>.() -> Unit = {
            async {
                ApiService.get().getPlanAnswer()
            }
            success {
                binding.recyclerView.adapter = MyAdapter(it)
            }
        }
        if (context is ComponentActivity) {
            request(context, block)
        }
        // The dialog context may wrap the hosting activity
        if (context is ContextWrapper) {
            context = context.baseContext
        }
        if (context is ComponentActivity) {
            request(context, block)
        }
    }

    /**
     * Applies block to a fresh listener and makes it observe a new StateLiveData under the scope's
     * owner before anything loads. It then runs the optional start action. Finally it launches the
     * mAsync call inside repository.executeHttp and stores the result in the live data, from which
     * the observing listener receives it.
     */
    private fun request(
        activity: ComponentActivity,
        block: RequestListenerBuilder<List<PlanUserAnswer>>.() -> Unit
    ) {
        val scope = activity.viewModelScope
        scope.viewModel
        val stateLiveData = StateLiveData<List<PlanUserAnswer>>()
        val listener = RequestListenerBuilder<List<PlanUserAnswer>>()
        listener.block()
        stateLiveData.observeState(scope.owner, listener, null)
        listener.mStartListenerAction?.invoke()
        scope.launch {
            stateLiveData.value = repository.executeHttp {
                listener.mAsync.invoke(this@launch)
            }
        }
    }

    override fun getRootView(): View = binding.root

    /**
     * Example: with a screen height of 2000, a status bar of 60 and 58.dp giving 174, the sheet is
     * 1766 tall.
     */
    override fun getHeight(): Int =
        Utils.getScreenHeight() - Utils.getStatusBarHeight() - 58.dp

    private class MyAdapter(datas: List<PlanUserAnswer>) :
        BaseQuickAdapter<PlanUserAnswer, BaseViewHolder<ItemContinuePlanDialogBinding>>(datas) {
        override fun onBindViewHolder(
            holder: BaseViewHolder<ItemContinuePlanDialogBinding>,
            position: Int,
            item: PlanUserAnswer?
        ) {
            // A null item leaves the row's views as they were.
            item ?: return
            holder.binding.name.text = item.question + ":"
            holder.binding.content.text = item.answer
            // Only the last row drops its divider: with three answers, position 2 hides it.
            holder.binding.divider.visibility =
                if (position == itemCount - 1) View.GONE else View.VISIBLE
        }

        /**
         * attachToRoot is false because RecyclerView adds the row view to parent itself.
         */
        override fun onCreateViewHolder(
            context: Context, parent: ViewGroup, viewType: Int
        ): BaseViewHolder<ItemContinuePlanDialogBinding> =
            BaseViewHolder(
                ItemContinuePlanDialogBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
            )
    }
}
