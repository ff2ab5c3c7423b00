/*
 * Runs the activation-code flow inside one fragment container. On create it shows
 * ActiveCodeFragment. requestActive sends a code through ApiService and replaces the container
 * with a success fragment built from the returned ActiveCode, or with a fail fragment. The request
 * path builds a listener from the handler lambda and observes a new StateLiveData. It then marks
 * the status page as started and launches the HTTP call in the view-model scope. The call's result
 * is written into the LiveData, which routes it to the success or fail handler.
 */
package com.soldedor.mine.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.rensalia.net.StatusPageLayout
import com.soldedor.mine.fragment.ActiveCodeFailFragment
import com.soldedor.mine.fragment.ActiveCodeFragment
import com.soldedor.mine.fragment.ActiveCodeSuccessFragment
import com.soldedor.order.entry.ActiveCode
import com.soldedor.order.request.ApiService
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.mine.R
import com.soldedor.sac.mine.databinding.ActivityActiveCodeBinding
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getRepository
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import kotlinx.coroutines.launch

class ActiveCodeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityActiveCodeBinding.inflate(layoutInflater)
        setStatusBar(binding.toolBar)
        setContentView(binding.root)
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.container, ActiveCodeFragment())
        }.commit()
    }

    /**
     * Each call creates its own LiveData and listener, so repeated calls each observe and deliver
     * their own outcome.
     */
    fun requestActive(activeCode: String) {
        val activity: ComponentActivity = this
        // This lambda only records the async, success and fail handlers; they are attached when it
        // runs on the listener below.
        val function: RequestListenerBuilder<ActiveCode>.() -> Unit = {
            async {
                ApiService.get().activeCode(activeCode)
            }
            success {
                supportFragmentManager.beginTransaction().apply {
                    replace(R.id.container, ActiveCodeSuccessFragment.newInstance(it))
                }.commit()
            }
            fail { _, _ ->
                supportFragmentManager.beginTransaction().apply {
                    replace(R.id.container, ActiveCodeFailFragment())
                }.commit()
            }
        }
        // Only a BaseActivity has a status page to show the loading state on
        val rootView = (activity as? BaseActivity)?.rootView
        val viewModelScope = activity.getViewModelScope()
        viewModelScope.getViewModel()
        val stateLiveData = StateLiveData<ActiveCode>()
        val listener = RequestListenerBuilder<ActiveCode>()
        listener.function()
        // The observer is attached before the request is launched, so the value written later
        // reaches the success or fail handler.
        stateLiveData.observeState(viewModelScope.getOwner(), listener, rootView)
        // With no rootView, no loading status is shown, but the request still runs.
        rootView?.setStatus(StatusPageLayout.Status.START)
        listener.mStartListenerAction?.invoke()
        viewModelScope.launch {
            stateLiveData.value = getRepository().executeHttp {
                // The stored async block runs with the launched coroutine as its receiver;
                // executeHttp's result becomes the LiveData value.
                listener.mAsync.invoke(this@launch)
            }
        }
    }

}
