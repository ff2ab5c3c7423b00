/*
 * A reward payment screen that reads module, package and amount from the intent, shows the amount
 * and starts creating an order in the background straight away. The pay button pays an existing
 * order, queues a payment while the order request is still running, or starts a new request that
 * pays on success. Once an order exists, a countdown shows the remaining time and closes the
 * screen when it runs out. Payment goes through a routed pay service using Alipay or WeChat,
 * depending on the selected option, and success returns RESULT_OK.
 */
package com.soldedor.gzk.activity

import android.os.Bundle
import android.text.SpannableStringBuilder
import com.alibaba.android.arouter.launcher.ARouter
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.rensalia.net.StatusPageLayout
import com.soldedor.gzk.bean.RewardOrder
import com.soldedor.gzk.log.GzkEvents
import com.soldedor.gzk.net.ApiService
import com.soldedor.mobevent.event.annotation.MobEvent
import com.soldedor.sac.beautiful
import com.soldedor.sac.countDown
import com.soldedor.sac.module.databinding.ActivityModuleRewardPayBinding
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getRepository
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import com.soldedor.sac.router.PayService
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.textSize
import com.soldedor.sac.toast
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.Utils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ModuleRewardPayActivity : BaseActivity() {

    private lateinit var binding: ActivityModuleRewardPayBinding

    /**
     * 创建的订单id
     */
    private var orderId = 0

    /**
     * 支付方式 1.支付宝，2.微信
     */
    private var payType = 2

    /**
     * 要支付的金额
     */
    private var payMoney = 0F

    /**
     * 正在进行的创建订单请求
     */
    private var createJob: Job? = null

    /**
     * 订单创建中时点击了支付
     */
    private var payPending = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityModuleRewardPayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBar(binding.toolBar, "#00000000")
        // Missing extras default to 0, and the order request is still sent with those values.
        val moduleId = intent.getIntExtra("module_id", 0)
        val packageId = intent.getIntExtra("pack_id", 0)
        val money = intent.getFloatExtra("money", 0F)
        binding.amount.text = SpannableStringBuilder("￥").textSize(money.beautiful(), 33)
        binding.payBtn.text = "确定微信支付¥${money.beautiful()}"

        binding.payBtn.background = ShapeUtils.createFillShape("#202020", 24)
        binding.zfbContainer.setOnClickListener2 {
            payType = 1
            binding.wxCheck.setImageResource(com.soldedor.sac.baseres.R.mipmap.ic_pay_check_def)
            binding.zfbCheck.setImageResource(com.soldedor.sac.baseres.R.mipmap.ic_pay_checked)
            binding.payBtn.text = "确定支付宝支付¥${money.beautiful()}"
        }
        binding.wxContainer.setOnClickListener2 {
            payType = 2
            binding.wxCheck.setImageResource(com.soldedor.sac.baseres.R.mipmap.ic_pay_checked)
            binding.zfbCheck.setImageResource(com.soldedor.sac.baseres.R.mipmap.ic_pay_check_def)
            binding.payBtn.text = "确定微信支付¥${money.beautiful()}"
        }
        binding.payBtn.setOnClickListener2 {
            // A nonzero orderId means an order was created. Otherwise, if a request is still
            // running, the tap is remembered so its success handler pays. If no request is
            // running, for example because the first one failed, a new request is made that pays
            // on success.
            if (orderId != 0) pay(orderId)
            else if (createJob?.isActive == true) payPending = true
            else createOrder(moduleId, packageId, money, true)
        }
        // The first order is created without paying, so it usually exists before the user taps.
        // Payment only follows if payPending was set in the meantime.
        createOrder(moduleId, packageId, money, false)
    }

    /**
     * 创建订单
     */
    private fun createOrder(moduleId: Int, packageId: Int, money: Float, pay: Boolean) {
        val listener: RequestListenerBuilder<RewardOrder>.() -> Unit = {
            async { ApiService.get().createRewardOrder(packageId, moduleId, money) }
            success {
                // orderId and payMoney change only on success, and pay() reports payMoney in its
                // event.
                this@ModuleRewardPayActivity.orderId = it.order_id
                this@ModuleRewardPayActivity.payMoney = money
                startCountDown()
                if (pay || payPending) {
                    // The flag is cleared before paying, so a queued tap leads to one payment.
                    payPending = false
                    pay(orderId)
                }
            }
        }
        val rootView = (this as? com.soldedor.sac.BaseActivity)?.rootView
        val scope = getViewModelScope()
        scope.getViewModel()
        val stateLiveData = StateLiveData<RewardOrder>()
        val builder = RequestListenerBuilder<RewardOrder>()
        builder.listener()
        // The request result is posted to stateLiveData in the coroutine below and reaches the
        // builder's success handler through this observer.
        stateLiveData.observeState(scope.getOwner(), builder, rootView)
        rootView?.setStatus(StatusPageLayout.Status.START)
        builder.mStartListenerAction?.invoke()
        // The job is kept so the pay button can check isActive and queue a tap instead of sending
        // a duplicate request.
        createJob = scope.launch {
            stateLiveData.value = getRepository().executeHttp { builder.mAsync.invoke(this@launch) }
        }
    }

    private fun pay(orderId: Int) {
        // payType - 1 reports 0 for Alipay and 1 for WeChat.
        MobEvent.get(GzkEvents::class.java)
            .onBulkDonatePaymentClick(payType - 1, payMoney.toString(), if (Utils.isVersionA()) "A" else "B")
        val back = {
            setResult(RESULT_OK)
            finish()
        }
        val fail = {
            toast("支付失败")
        }
        // If no PayService is found at the route, nothing is paid and no message is shown.
        val payService = ARouter.getInstance().build("/pay/service").navigation() as? PayService ?: return
        if (payType == 1) {
            payService.aliPay(this, orderId, null, back, fail)
        } else {
            payService.wxPay(this, orderId, null, back, fail)
        }
    }

    /**
     * Counts down 900 seconds, meaning 15 minutes, from when the order is created.
     */
    private fun startCountDown() {
        (15 * 60L).countDown { h, m, s ->
            if (h == 0L && m == 0L && s == 0L) {
                // When time runs out, the screen closes without paying.
                finish()
            } else {
                // Hours are folded into minutes. For example, h=0, m=14, s=5 displays "14:05", and
                // zero minutes shows as "00".
                val min = m + h * 60 //总分钟数
                val minString = if (min == 0L) "00" else min
                val secString = if (s < 10L) "0$s" else s
                binding.leftTime.text = "支付剩余时间$minString:$secString"
            }
        }
    }
}
