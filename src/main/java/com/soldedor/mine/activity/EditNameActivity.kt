/*
 * Shows an editable nickname and submits the edited value to the server. onCreate prefills the
 * input from the "name" intent extra and sets up a character counter. The toolbar's text button
 * becomes the confirm action and passes the current input to saveName. saveName builds request
 * callbacks, observes a StateLiveData with them, fires the start action, and then launches the
 * request in a coroutine whose result is assigned to that live data.
 */
package com.soldedor.mine.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.ComponentActivity
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.rensalia.net.StatusPageLayout
import com.soldedor.mine.request.ApiService
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.BasePop
import com.soldedor.sac.baseres.databinding.PopLoadingBinding
import com.soldedor.sac.color
import com.soldedor.sac.mine.databinding.ActivityEditNameBinding
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getRepository
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import com.soldedor.sac.popToast
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.CommonTextWatcher
import com.soldedor.sac.utils.ShapeUtils
import kotlinx.coroutines.launch

class EditNameActivity : BaseActivity() {

    /**
     * Assigned first in onCreate; setCloseBtn and saveName both read it, so they must run after
     * inflation.
     */
    private lateinit var binding: ActivityEditNameBinding

    private var oldName : String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditNameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBar(binding.toolBar)
        setCloseBtn()
        // Null when the extra is absent, in which case the input starts empty.
        oldName = intent.getStringExtra("name")
        binding.inputContainer.background =
            ShapeUtils.createFillShape("#FFFFFF", 8)
        binding.prompt.text = "请设置2-8个字符，不包括@<>/等无效字符。7天内仅可修改1次名字。"
        // The counter view num gets a limit of 8, plus a normal color and a color for going over.
        CommonTextWatcher
            .obtain()
            .text(binding.editText, "#282828", "#FF999999")
            .num(binding.num, 8, "#999999", "#FF3333").watch {}
        binding.editText.setText(oldName ?: "")
    }

    private fun setCloseBtn() {
        binding.toolBar.binding.btnCloseText.apply {
            visibility = View.VISIBLE
            text = "确认"
            setTextColor(color("#FF3333"))
            setOnClickListener2 {
                // The text is read at click time, so the latest edit is what gets submitted.
                saveName(binding.editText.text.toString())
            }
        }
    }

    private fun saveName(name : String) {
        val pop = BasePop.with(this) {
            setBackgroundDrawable(
                ShapeUtils.createFillShape("#AF000000", 12)
            )
            setContentView(PopLoadingBinding.inflate(LayoutInflater.from(context)).root)
        }
        val activity: ComponentActivity = this
        // The loading pop is shown in before and dismissed in complete; fail shows a toast only
        // when a message is present.
        val listener: RequestListenerBuilder<List<Any>>.() -> Unit = {
            before {
                pop.show()
            }
            async {
                ApiService.get().updateNick(name)
            }
            empty {
                popToast("提交成功，昵称审核中...")
            }
            fail { _, msg ->
                if (msg != null) {
                    popToast(msg)
                }
            }
            complete {
                pop.dismiss()
            }
        }
        // The two branches differ only in whether a root view is available to receive status
        // updates.
        val baseActivity = activity as? BaseActivity
        if (baseActivity != null) {
            val rootView = baseActivity.rootView
            val viewModelScope = getViewModelScope(activity)
            getViewModel(viewModelScope)
            val data = StateLiveData<List<Any>>()
            val builder = RequestListenerBuilder<List<Any>>()
            builder.listener()
            // The observer is registered before the coroutine starts, so the value assigned below
            // reaches the builder's callbacks.
            data.observeState(getOwner(viewModelScope), builder, rootView)
            rootView?.setStatus(StatusPageLayout.Status.START)
            // Runs the before block, showing the loading pop, ahead of the request.
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                // The builder's async block, which calls updateNick, runs inside executeHttp; its
                // result is assigned to data, which the observer above receives.
                data.value = getRepository().executeHttp {
                    builder.mAsync.invoke(this)
                }
            }
        } else {
            // Same sequence without a root view, so no status page is set.
            val viewModelScope = getViewModelScope(activity)
            getViewModel(viewModelScope)
            val data = StateLiveData<List<Any>>()
            val builder = RequestListenerBuilder<List<Any>>()
            builder.listener()
            data.observeState(getOwner(viewModelScope), builder, null)
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                data.value = getRepository().executeHttp {
                    builder.mAsync.invoke(this)
                }
            }
        }
    }
}
