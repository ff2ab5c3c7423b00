/*
 * Runs an Alipay payment in two stages. First, a coroutine on the activity's view-model scope
 * requests an AliBean for the order and wish. Then the bean's str is handed to the Alipay SDK's
 * PayTask on a background thread. The SDK's result map comes back through a main-looper Handler,
 * which calls success only for resultStatus "9000" and fail for anything else. Request failures
 * and exceptions also end in fail.
 */
package com.soldedor.sac.pay

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.alipay.sdk.app.PayTask
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.rensalia.net.StatusPageLayout
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getRepository
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import com.soldedor.sac.request.ApiService
import kotlin.concurrent.thread
import kotlinx.coroutines.launch

object AliPay {
    /**
     * Tags pay-result messages; the handler ignores messages with any other what value.
     */
    private const val SDK_PAY_FLAG = 100

    //支付宝
    fun aliPay(
        activity: BaseActivity,
        orderId: Int,
        wish: String?,
        success: () -> Unit,
        fail: () -> Unit
    ) {
        // The success block chains into the SDK step with the returned order string, while both
        // the fail and exception blocks go to the caller's fail callback.
        val listenerBuilder: RequestListenerBuilder<AliBean>.() -> Unit = {
            async {
                ApiService.get().aliPay(orderId, wish)
            }
            success {
                aliPay(activity, it.str, success, fail)
            }
            fail { _, _ ->
                fail()
            }
            exception {
                fail()
            }
        }
        val rootView = activity.rootView
        val viewModelScope = activity.getViewModelScope()
        viewModelScope.getViewModel()
        val stateLiveData = StateLiveData<AliBean>()
        val listener = RequestListenerBuilder<AliBean>()
        listener.listenerBuilder()
        stateLiveData.observeState(viewModelScope.getOwner(), listener, rootView)
        // rootView is nullable; when it is null, no status page is shown.
        rootView?.setStatus(StatusPageLayout.Status.START)
        listener.mStartListenerAction?.invoke()
        viewModelScope.launch {
            // 执行请求，并把结果交给 StateLiveData 分发
            stateLiveData.value = getRepository().executeHttp {
                // Runs the async block above with the launched coroutine as its scope.
                listener.mAsync(this@launch)
            }
        }
    }

    private fun aliPay(
        activity: BaseActivity,
        orderInfo: String,
        success: () -> Unit,
        fail: () -> Unit,
    ) {
        // Bound to the main looper, so success and fail run on the UI thread even though payV2
        // runs on a worker thread.
        val aliPayHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (msg.what == SDK_PAY_FLAG) {
                    // 使用AliPayResult类对结果进行解析
                    val aliPayResult = AliPayResult(msg.obj as Map<String?, String?>?)
                    if (aliPayResult.resultStatus == "9000") {
                        success()
                    } else {
                        fail()
                    }
                }
            }
        }
        // payV2 blocks until the Alipay flow returns, so it is kept off the main thread.
        thread {
            // 进行支付
            val aliPayTask = PayTask(activity)
            val aliPayResult = aliPayTask.payV2(orderInfo, true)
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = aliPayResult
            aliPayHandler.sendMessage(msg)
        }
    }
}
