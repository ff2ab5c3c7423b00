/*
 * Starts a WeChat Pay flow: wxPay stores the caller's callbacks, registers with EventBus, and runs
 * an order request in a scope tied to the given activity. On a successful response, the query
 * parameters of bp_url are copied into a PayReq and sent through WeChatUtil.api. The final outcome
 * arrives later as an EventBus Message, which onMessage maps to the stored callbacks before
 * unregistering. The callbacks live in shared object fields, so a second payment started before
 * the first result arrives replaces them.
 */
package com.soldedor.sac.pay

import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import androidx.activity.ComponentActivity
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.sac.WeChatUtil
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getRepository
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import com.soldedor.sac.request.ApiService
import com.soldedor.sac.utils.EventBusUtils
import com.soldedor.sac.utils.Message
import com.tencent.mm.opensdk.modelpay.PayReq
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object WxPay {

    /**
     * Held until the EventBus result arrives, and overwritten by each wxPay call.
     */
    private var success: (() -> Unit)? = null
    private var fail: (() -> Unit)? = null

    fun wxPay(context: Context, orderId: Int, wish: String?, success: () -> Unit, fail: () -> Unit) {
        WxPay.success = success
        WxPay.fail = fail
        // Registration comes before the request so that a result message posted afterwards reaches
        // onMessage, which undoes it.
        EventBusUtils.register(this)
        val function: RequestListenerBuilder<WxBean>.() -> Unit = {
            requestWxPay(orderId, wish, fail, this)
        }
        var current = context
        if (current is ComponentActivity) {
            request(current, function)
        }
        // Also try the activity behind a wrapped context
        if (current is ContextWrapper) {
            // Only one level is unwrapped, so if neither the context nor its base is a
            // ComponentActivity, no request is made.
            current = current.baseContext
        }
        if (current is ComponentActivity) {
            request(current, function)
        }
    }

    private fun request(activity: ComponentActivity, function: RequestListenerBuilder<WxBean>.() -> Unit) {
        val viewModelScope = activity.getViewModelScope()
        viewModelScope.getViewModel()
        val data = StateLiveData<WxBean>()
        val builder = RequestListenerBuilder<WxBean>()
        // Running function fills the builder's async, success, fail and exception handlers before
        // the state is observed and the call is launched.
        builder.function()
        data.observeState(viewModelScope.getOwner(), builder, null)
        builder.mStartListenerAction?.invoke()
        viewModelScope.launch {
            // The result of executeHttp becomes the LiveData value, and the observer registered
            // above passes it to the builder's handlers.
            data.value = getRepository().executeHttp { builder.mAsync(this@launch) }
        }
    }

    private fun requestWxPay(
        orderId: Int,
        wish: String?,
        fail: () -> Unit,
        listener: RequestListenerBuilder<WxBean>,
    ) {
        listener.async { ApiService.get().wxPay(orderId, wish) }
        listener.success { bean ->
            wxPay(bean)
        }
        // A failure reported by the server and a thrown exception both call the same fail
        // callback, so the caller cannot tell them apart.
        listener.fail { _, _ ->
            fail.invoke()
        }
        listener.exception {
            fail.invoke()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(message: Message) {
        when (message.code) {
            "wx_pay_cancel" -> {

            }
            "wx_pay_fail" -> {
                fail?.invoke()
            }
            "wx_pay_success" -> {
                success?.invoke()
            }
        }
        // Runs after any Message, so the first message received ends listening whatever its code.
        EventBusUtils.unregister(this)
    }

    private fun wxPay(bean: WxBean) {
        val uri = Uri.parse(bean.bp_url)
        val req = PayReq()
        req.appId = "YOUR_WECHAT_APP_ID"
        // A missing parameter becomes an empty string rather than stopping the request.
        req.partnerId = uri.getQueryParameter("partnerId") ?: ""
        req.prepayId = uri.getQueryParameter("prepayId") ?: ""
        req.packageValue = "Sign=WXPay"
        req.nonceStr = uri.getQueryParameter("nonceStr") ?: ""
        req.timeStamp = uri.getQueryParameter("timeStamp") ?: ""
        req.sign = uri.getQueryParameter("sign") ?: ""
        // Registers with WeChat only when the API object is not yet set up.
        if (WeChatUtil.api == null) {
            WeChatUtil.regToWX()
        }
        WeChatUtil.api.sendReq(req)
    }
}
