/*
 * Loads the user's orders and shows them in a vertical list. onCreate builds the list before
 * starting the request, so the adapter exists before any callback uses it. request gathers
 * handlers in a RequestListenerBuilder, observes a StateLiveData with them, and launches a
 * coroutine that stores the HTTP result in that live data. Successful orders are appended to the
 * adapter, and an empty result enables the adapter's empty-state layout.
 */
package com.soldedor.order.activity

import android.graphics.Rect
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.rensalia.net.StatusPageLayout
import com.soldedor.order.entry.Order
import com.soldedor.order.request.ApiService
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import com.soldedor.sac.net.repository
import com.soldedor.sac.order.R
import com.soldedor.sac.order.databinding.ActivityMyOrderBinding
import com.soldedor.sac.view.MarginItemDecoration
import kotlinx.coroutines.launch

class MyOrderActivity : BaseActivity() {
    private lateinit var binding: ActivityMyOrderBinding
    private lateinit var orderAdapter: OrderAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyOrderBinding.inflate(layoutInflater)
        setStatusBar(binding.toolbar)
        setContentView(binding.root)
        // This must run before request(), because the success and empty handlers touch the
        // lateinit orderAdapter and would throw if it were unset.
        initRecyclerView()
        request()
    }

    private fun request(){
        val activity: ComponentActivity = this
        // This lambda only describes the handlers; none of them is recorded until
        // builder.function() applies it to a builder.
        val function: RequestListenerBuilder<List<Order>>.() -> Unit = {
            async { ApiService.get().getMyOrder() }
            success {
                orderAdapter.addAll(it)
            }
            empty {
                orderAdapter.isStateViewEnable = true
            }
        }
        if (activity is BaseActivity) {
            // 有状态页面时先切换到加载状态
            val rootView = activity.rootView
            val viewModelScope = activity.getViewModelScope()
            viewModelScope.getViewModel()
            val data = StateLiveData<List<Order>>()
            val builder = RequestListenerBuilder<List<Order>>()
            builder.function()
            // The observer is attached before the launch below, so the value assigned in the
            // coroutine can reach the builder's handlers.
            data.observeState(viewModelScope.getOwner(), builder, rootView)
            // The status page is switched to START before the start action and the request run.
            rootView?.setStatus(StatusPageLayout.Status.START)
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                // builder.mAsync runs the ApiService call inside this coroutine, and
                // repository.executeHttp wraps it.
                data.value = repository.executeHttp { builder.mAsync(this@launch) }
            }
        } else {
            val viewModelScope = activity.getViewModelScope()
            viewModelScope.getViewModel()
            val data = StateLiveData<List<Order>>()
            val builder = RequestListenerBuilder<List<Order>>()
            builder.function()
            data.observeState(viewModelScope.getOwner(), builder, null)
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                data.value = repository.executeHttp { builder.mAsync(this@launch) }
            }
        }
    }
    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.addItemDecoration(MarginItemDecoration(16, Rect(16, 16, 16, 16)))
        orderAdapter = OrderAdapter()
        binding.recyclerView.adapter = orderAdapter
        // 设置列表为空时的状态页面
        orderAdapter.setStateViewLayout(
            this,
            R.layout.item_order_empty
        )
    }

}
