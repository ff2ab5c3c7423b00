/*
 * Shows a VIP package checkout screen: it loads the order for vipId, renders price and coupons,
 * and lets the user pick coupons, a pay method and accept the agreement. It then creates the order
 * and hands it to a routed PayService. Route arguments are injected in onCreate before the first
 * request, since both requests send vipId. The loaded VipOrder is kept in order and changed in
 * place when coupons change, and setMoney redraws the totals from it. payType and protocolCheck
 * together gate the pay button through setPayBtn, and payType also picks the payment branch in
 * pay.
 */
package com.soldedor.order.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.launcher.ARouter
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.rensalia.net.StatusPageLayout
import com.soldedor.image.loadImage
import com.soldedor.order.entry.CreateOrderResult
import com.soldedor.order.entry.OrderCoupon
import com.soldedor.order.entry.VipOrder
import com.soldedor.order.request.ApiService
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.BaseDialog
import com.soldedor.sac.BasePop
import com.soldedor.sac.addTouchArea
import com.soldedor.sac.baseres.databinding.PopLoadingBinding
import com.soldedor.sac.beautiful
import com.soldedor.sac.bold
import com.soldedor.sac.color
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getRepository
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import com.soldedor.sac.order.R
import com.soldedor.sac.order.databinding.ActivityOrderBinding
import com.soldedor.sac.order.databinding.DialogVipPaySuccessBinding
import com.soldedor.sac.router.PayService
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.toast
import com.soldedor.sac.utils.ShapeUtils
import java.lang.reflect.Method
import kotlinx.coroutines.launch
import com.soldedor.sac.baseres.R as BaseR

class OrderActivity : BaseActivity() {

    private lateinit var binding: ActivityOrderBinding

    @JvmField var vipId = ""
    @JvmField var isGift = false
    @JvmField var wish = ""


    /**
     * Coupon picker launcher; it is registered in onCreate because AndroidX requires result
     * launchers to be registered before the activity starts.
     */
    private lateinit var setPayBtnPress: ActivityResultLauncher<Intent>

    /**
     * 0 means no method chosen yet, 1 is set by zfbContainer and 2 by wxContainer; pay sends 2 to
     * wxPay and anything else to aliPay.
     */
    private var payType = 0
    private var protocolCheck = false
    /**
     * Set only by bindView, so the coupon result, setMoney and the success dialog rely on the
     * confirm request having succeeded first.
     */
    private lateinit var order: VipOrder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderBinding.inflate(layoutInflater)
        setStatusBar(binding.toolBar, "#F7F7F7")
        setContentView(binding.root)
        // Injection must come before requestConfirm, which sends vipId.
        ARouter.getInstance().inject(this)
        initLauncher()
        requestConfirm()
    }

    private fun requestConfirm() {
        val listener: RequestListenerBuilder<VipOrder>.() -> Unit = {
            async {
                ApiService.get().confirm(vipId)
            }

            success {
                bindView(it)
            }
        }
        // Observe the request state on the page root and run the call in the view model scope
        val statusPage = rootView
        val viewModelScope = getViewModelScope(this)
        getViewModel(viewModelScope)
        val stateLiveData = StateLiveData<VipOrder>()
        val builder = RequestListenerBuilder<VipOrder>()
        builder.listener()
        stateLiveData.observeState(getOwner(viewModelScope), builder, statusPage)
        // The start state and the optional start callback both run synchronously, before the
        // coroutine is launched.
        statusPage?.setStatus(StatusPageLayout.Status.START)
        builder.mStartListenerAction?.invoke()
        viewModelScope.launch {
            // The repository result is posted to stateLiveData, whose observer, wired with the
            // builder, delivers success to bindView.
            stateLiveData.value = getRepository().executeHttp { builder.mAsync.invoke(this@launch) }
        }
    }

    private fun bindView(order: VipOrder) {
        this.order = order
        binding.apply {
            icon.loadImage(order.pack.pic)
            name.text = order.pack.name
            time.text = order.pack.desc
            setMoney(this)
            // Starts disabled: paying needs both a method from the two pay containers and the
            // agreement toggle, and each click handler checks these again.
            setPayBtn(false)
            couponContainer.setOnClickListener2 {
                val intent = Intent(this@OrderActivity, OrderCouponActivity::class.java)
                // The picker gets the full coupon list and the ids applied so far; its answer
                // comes back through the launcher set up in initLauncher.
                intent.putParcelableArrayListExtra("coupons",
                    order.coupons as ArrayList<OrderCoupon>?)
                intent.putIntegerArrayListExtra("hit_coupon", order.hit_coupon as ArrayList<Int>?)
                setPayBtnPress.launch(intent)
            }
            zfbContainer.setOnClickListener2 {
                payType = 1
                zfbCheck.setImageResource(BaseR.mipmap.ic_pay_checked)
                wxCheck.setImageResource(BaseR.mipmap.ic_pay_check_def)
                payBtn.text = "确定支付宝支付¥${beautiful(order.total)}"
                // Choosing a method enables the button only when the agreement is already
                // accepted; it never disables the button.
                if (protocolCheck) setPayBtn(true)
            }
            wxContainer.setOnClickListener2 {
                payType = 2
                zfbCheck.setImageResource(BaseR.mipmap.ic_pay_check_def)
                wxCheck.setImageResource(BaseR.mipmap.ic_pay_checked)
                payBtn.text = "确定微信支付¥${beautiful(order.total)}"
                if (protocolCheck) setPayBtn(true)
            }
            protocolContainer.setOnClickListener2 {
                protocolCheck = !protocolCheck
                protocolIcon.setImageResource(
                    if (protocolCheck.not()) BaseR.mipmap.ic_pay_check_def else R.mipmap.ic_order_protocol_v)
                // Unchecking the agreement disables the button even when a method is chosen; for
                // example, payType 1 with protocolCheck false gives false.
                setPayBtn(payType != 0 && protocolCheck)
            }
            protocol.setOnClickListener2 {
                showProtocolDialog()
            }
            payBtn.setOnClickListener2 {
                createOrder()
            }
        }

    }

    private fun createOrder() {

        // The loading popup is only built here; before shows it and complete dismisses it around
        // the createOrder call.
        val pop = BasePop.with(this) {
            setBackgroundDrawable(ShapeUtils.createFillShape("#AF000000", 12))
            // The binding is created through its generated static inflate(LayoutInflater)
            val method: Method = PopLoadingBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            val popBinding = method.invoke(null, LayoutInflater.from(context)) as PopLoadingBinding
            setContentView(popBinding.root)
            setOutsideTouchable(false)
        }

        val listener: RequestListenerBuilder<CreateOrderResult>.() -> Unit = {
            before {
                pop.show()
            }

            async {
                // isGift is sent with the order; pay later uses the same flag to pick the success
                // screen.
                ApiService.get().createOrder(vipId, isGift)
            }


            success {
                pay(it)
            }

            complete {
                pop.dismiss()
            }
        }
        // Observe the request state on the page root and run the call in the view model scope
        val statusPage = rootView
        val viewModelScope = getViewModelScope(this)
        getViewModel(viewModelScope)
        val stateLiveData = StateLiveData<CreateOrderResult>()
        val builder = RequestListenerBuilder<CreateOrderResult>()
        builder.listener()
        stateLiveData.observeState(getOwner(viewModelScope), builder, statusPage)
        statusPage?.setStatus(StatusPageLayout.Status.START)
        builder.mStartListenerAction?.invoke()
        viewModelScope.launch {
            stateLiveData.value = getRepository().executeHttp { builder.mAsync.invoke(this@launch) }
        }

    }


    private fun pay(orderResult: CreateOrderResult) {
        // The pay implementation is looked up by route path at pay time and cast; the new order id
        // and wish go to whichever method payType selects.
        val service =
            ARouter.getInstance().build("/pay/service").navigation() as PayService
        val success = {
            // A gift shows its activation code on the pay result page; a VIP order shows the dialog.
            if (isGift) startActivity(Intent(this, PaySuccessActivity::class.java).putExtra("order_id", orderResult.order_id))
            else showPaySuccessDialog()
        }
        // Failure only shows a toast and leaves the page as it is, so the pay button stays usable.
        val fail = {
            "支付失败，请重新支付".toast()
        }

        if (payType == 2) service.wxPay(this, orderResult.order_id, wish, success, fail)
        else service.aliPay(this, orderResult.order_id, wish, success, fail)

    }

    private fun showPaySuccessDialog() {

        BaseDialog.with(this) {
            window?.setBackgroundDrawable(background)
            // The binding is created through its generated static inflate(LayoutInflater)
            val method: Method = DialogVipPaySuccessBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            val dialogBinding = method.invoke(null, layoutInflater) as DialogVipPaySuccessBinding
            setContentView(dialogBinding.root)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
            window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window?.statusBarColor = Color.TRANSPARENT;
            window?.setNavigationBarColor(Color.TRANSPARENT);
            // Back press can't close it; the only exit is tapping the root, which also routes to
            // /app/main.
            setCancelable(false)
            // Reads order, which bindView has set by the time a pay button click leads here.
            dialogBinding.time.text = order.pack.desc
            dialogBinding.close.addTouchArea(20)
            dialogBinding.root.setOnClickListener2 {
                dismiss()
                ARouter.getInstance().build("/app/main").navigation()
            }
            show()
        }
    }


    private fun showProtocolDialog() {
        // Opens the agreement on the routed web page; showTitle is true only when this activity's
        // title is non-empty.
        ARouter.getInstance().build("/base/h5")
            .withString("url", "https://docs.example/project/acDocs/pay.html")
            .withString("title", "上岸仓会员服务协议")
            .withBoolean("showTitle", TextUtils.isEmpty(title).not())
            .navigation()
    }


    private fun initLauncher() {
        setPayBtnPress =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // A cancelled picker result leaves order untouched.
                if (it.resultCode == Activity.RESULT_OK) {
                    val coupon = it.data?.getIntegerArrayListExtra("hit_coupon")
                    // Sums the value of each returned id found in order.coupons, and unknown ids
                    // add nothing. For example, price 99 with ids [3,5] worth 10 and 20 gives
                    // hit_coupon_value 30 and total 69.
                    var total = 0
                    coupon?.forEach { item ->
                        order.coupons?.let { coupons ->
                            for (j in coupons) {
                                if (j.id == item) {
                                    total += (j.value)
                                    // Coupon ids are treated as unique, so the search stops at the
                                    // first match.
                                    break
                                }
                            }
                        }
                    }
                    // A null result list leaves total at 0, so the discount clears and hit_coupon
                    // becomes null.
                    order.hit_coupon_value = total.toFloat()
                    order.hit_coupon = coupon
                    // total is rebuilt from the package price each time, so picking coupons again
                    // replaces the discount instead of adding to it.
                    order.total = order.pack.price - order.hit_coupon_value
                    setMoney(binding)
                }
            }
    }

    private fun setMoney(binding: ActivityOrderBinding) {
        // A discount of exactly 0 counts as no coupon, even if ids were selected whose values sum
        // to 0.
        if (order.hit_coupon_value == 0f) {
            binding.coupon.text = "暂无抵扣劵"
            binding.coupon.setTextColor("#ff9e9e9e".color())
        } else {
            binding.coupon.text = "已使用${order.hit_coupon?.size}张优惠券，优惠${beautiful(order.hit_coupon_value)}元"
            binding.coupon.setTextColor("#FFFF8C2F".color())
        }
        binding.money.text = SpannableStringBuilder().append("小计：").bold("￥").bold(beautiful(order.total), 20)
        // With payType 0 the name is empty, which gives a generic pay label.
        val pay = when (payType) {
            1 -> "支付宝"
            2 -> "微信"
            else -> ""
        }
        // This also overwrites the label set by the pay container handlers, keeping it in step
        // with the new total.
        binding.payBtn.text = "确定${pay}支付¥${beautiful(order.total)}"
    }

    private fun setPayBtn(isEnable: Boolean) {
        // Skipping an unchanged state avoids rebuilding the background drawable on every click.
        if (binding.payBtn.isEnabled == isEnable) return
        binding.payBtn.isEnabled = isEnable
        binding.payBtn.setTextColor(if (isEnable) Color.WHITE else "#99FFFFFF".color())
        binding.payBtn.background =
            ShapeUtils.createFillShape(if (isEnable) "#FFFF3333".color() else "#FFFFADAD".color(), 24)

    }


}
