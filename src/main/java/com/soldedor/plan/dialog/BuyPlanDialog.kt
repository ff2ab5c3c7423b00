/*
 * Shows a plan package's order confirmation as a bottom sheet where the user picks a coupon, a
 * payment channel and accepts the purchase agreement, then creates an order and pays for it. The
 * shared `data` object is changed in place when a coupon choice arrives over EventBus, and
 * bindCoupon redraws the price views from it. The buy button only creates an order once the
 * agreement flag is set. createOrder sends the chosen coupon ids, and its success hands the new
 * order id to pay(), which uses the chosen channel. The dialog registers with EventBus in onCreate
 * and unregisters in dismiss.
 */
package com.soldedor.plan.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.rensalia.net.StatusPageLayout
import com.soldedor.plan.entry.PlanOrder
import com.soldedor.plan.entry.PlanOrderConfirmInfo
import com.soldedor.plan.request.ApiService
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.BaseDialog
import com.soldedor.sac.BottomDialog
import com.soldedor.sac.baseres.R
import com.soldedor.sac.baseres.databinding.PopLoadingBinding
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getRepository
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import com.soldedor.sac.plan.databinding.DialogBuyPlanBinding
import com.soldedor.sac.router.PayService
import com.soldedor.sac.utils.EventBusUtils
import com.soldedor.sac.utils.Message
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.Utils
import com.soldedor.sac.bold
import com.soldedor.sac.beautiful
import com.soldedor.sac.color
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.strikeThrough
import com.soldedor.sac.textClick
import com.soldedor.sac.toast
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BuyPlanDialog(
        val activity: BaseActivity,
        val packageId: Int,
        val data: PlanOrderConfirmInfo

) : BottomDialog(activity) {

    private lateinit var binding: DialogBuyPlanBinding

    /**
     * Changed only by the PlanPrivacyDialog callbacks; while false, the buy button opens that
     * dialog instead of placing an order.
     */
    private var isAgreeProtocol: Boolean = false
    /**
     * Read only by pay() to pick the channel; the two channel containers switch it and swap the
     * check icons to match.
     */
    private var payType = 2//支付类型 1  支付宝支付  2 微信支付

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogBuyPlanBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        binding.closeBtn.setOnClickListener2 { dismiss() }
        binding.buyBtn.background = ShapeUtils.createFillShape("#202020", 24)
        binding.infoContent.background = ShapeUtils.createFillShape("#FFFFFF", 10)
        binding.payContainer.background = ShapeUtils.createFillShape("#FFFFFF", 10)
        binding.name.text = data.pack.name
        binding.expireDate.text = "有效期至：" + data.expire_date
        // Runs after the binding is inflated because it writes straight into the price and coupon
        // views.
        bindCoupon()
        //选择优惠券
        binding.couponContainer.setOnClickListener2 {
            // The coupon list gets every coupon and the currently hit ids. The user's choice does
            // not come back as a result but as a "plan_chose_coupon_changed" message to onMessage.
            ARouter.getInstance()
                .build("/plan/coupon/list")
                .withParcelableArrayList("coupons", data.coupons)
                .withIntegerArrayList("hit_coupons", data.hit_coupon)
                .navigation()
        }
        //支付宝支付
        binding.zfbContainer.setOnClickListener2 {
            payType = 1
            binding.zfbCheck.setImageResource(R.mipmap.ic_pay_checked)
            binding.wxCheck.setImageResource(R.mipmap.ic_pay_check_def)
        }
        //微信支付
        binding.wxContainer.setOnClickListener2 {
            payType = 2
            binding.wxCheck.setImageResource(R.mipmap.ic_pay_checked)
            binding.zfbCheck.setImageResource(R.mipmap.ic_pay_check_def)
        }
        // Tapping the agreement link opens the same dialog that the buy button opens when the
        // agreement is not yet accepted.
        binding.protocolText.text = SpannableStringBuilder("我已阅读并确认").textClick(binding.protocolText, "《购课协议》", "#0E4DB5") { showPrivacy() }
        //立即购买
        binding.buyBtn.setOnClickListener2 {
            if (!isAgreeProtocol) {
                showPrivacy()
            } else {
                createOrder()
            }
        }
        EventBusUtils.register(this)
    }

    private fun showPrivacy() {
        // The first callback accepts the agreement: it sets the checked icon and the flag. The
        // second rejects it: it clears them. Both close the agreement dialog first.
        PlanPrivacyDialog(
                activity,
                data.agreement,
                {
                    it.dismiss()
                    binding.protocolCheckBox.setImageResource(com.soldedor.sac.plan.R.mipmap.ic_plan_buy_protocol_checked)
                    isAgreeProtocol = true
                },
                {
                    it.dismiss()
                    binding.protocolCheckBox.setImageResource(R.mipmap.ic_pay_check_def)
                    isAgreeProtocol = false
                }
        ).show()
    }

    private fun bindCoupon() {
        // There are three states. If use_coupon_money is 0, no discount is shown in grey. If no
        // coupon value is applied yet, the possible saving is shown in orange. Otherwise the count
        // and the saving are shown in red, e.g. two hit ids worth 30 give "已使用2张优惠券，优惠30元".
        binding.couponInfo.text = if (data.use_coupon_money == 0) {
            "暂无优惠"
        } else {
            if (data.hit_coupon_value == 0) {
                "未选优惠，可优惠" + data.use_coupon_money + "元"
            } else {
                "已使用" + data.hit_coupon.size + "张优惠券，优惠" + data.hit_coupon_value + "元"
            }
        }
        binding.couponInfo.setTextColor(
                if (data.use_coupon_money == 0) {
                    color("#999999")
                } else {
                    if (data.hit_coupon_value == 0) {
                        color("#FF801A")
                    } else {
                        color("#FF3333")
                    }
                }
        )
        // The struck-through original price is shown only when a coupon value actually lowers the
        // total.
        binding.totalPrice.visibility = if (data.hit_coupon_value == 0) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.totalPrice.text = SpannableStringBuilder("原价").strikeThrough("￥" + data.pack.price.beautiful())
        binding.finalPrice.text = SpannableStringBuilder("合计：").bold("￥").bold(data.total.beautiful(), 20)
        binding.buyBtn.text = "立即支付￥" + data.total.beautiful()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(message: Message) {
        // Any other message code is ignored.
        if (message.code == "plan_chose_coupon_changed") {
            onCouponChanged(message.getInt("select_coupon_id"))
        }
    }

    private fun onCouponChanged(selectCouponId: Int) {
        // A negative id means no coupon. An id that is not among data.coupons is still stored in
        // hit_coupon, but it counts as 0.
        if (selectCouponId >= 0) {
            data.hit_coupon.clear()
            data.hit_coupon.add(selectCouponId)
            data.hit_coupon_value = data.coupons.firstOrNull { it.id == selectCouponId }?.value ?: 0
        } else {
            data.hit_coupon.clear()
            data.hit_coupon_value = 0
        }
        // The total is worked out again from the package price, not from the old total, so
        // switching coupons never stacks discounts. For example, price 199 with a coupon worth 30
        // gives 169.
        data.total = data.pack.price - data.hit_coupon_value
        bindCoupon()
    }

    private fun createOrder() {
        // Joins the hit ids with commas, so [3, 7] becomes "3,7". The trailing comma is then
        // removed, and no ids give an empty string.
        val selectIds = SpannableStringBuilder()
        for (v in data.hit_coupon) {
            selectIds.append(v.toInt().toString()).append(",")
        }
        if (selectIds.isNotEmpty()) {
            selectIds.delete(selectIds.length - 1, selectIds.length)
        }
        // This loading dialog is shown by the before step and closed by the complete step of the
        // listener below.
        val loading = BaseDialog.with(activity) {
            this.window?.setBackgroundDrawable(this.background)
            val loadingBinding = PopLoadingBinding.inflate(this.layoutInflater)
            this.setContentView(loadingBinding.root)
        }
        val listener: RequestListenerBuilder<PlanOrder>.() -> Unit = {
            before { loading.show() }
            async { ApiService.get().createPlanOrder(packageId, "", selectIds.toString()) }
            success { pay(it.order_id) }
            complete { loading.dismiss() }
        }
        //下单请求，状态页跟随请求状态
        val rootView = activity.rootView
        val scope = getViewModelScope(activity)
        getViewModel(scope)
        val stateLiveData = StateLiveData<PlanOrder>()
        val builder = RequestListenerBuilder<PlanOrder>()
        builder.listener()
        // Ties the listener's callbacks and the activity's status page to this live data, so
        // setting its value later drives success and complete.
        stateLiveData.observeState(getOwner(scope), builder, rootView)
        rootView?.setStatus(StatusPageLayout.Status.START)
        // The before step is not fired by the request itself, so it is invoked here by hand to
        // show the loading dialog.
        builder.mStartListenerAction?.invoke()
        scope.launch {
            // The async block runs inside executeHttp. Its wrapped result is posted to the live
            // data observed above.
            stateLiveData.value = getRepository().executeHttp { builder.mAsync.invoke(this@launch) }
        }
    }

    private fun pay(orderId: Int) {
        // On success, dismiss also unregisters from EventBus before the success page opens and the
        // plan-state refresh message is sent.
        val onSuccess: () -> Unit = {
            dismiss()
            ARouter.getInstance().build("/plan/pay/success").navigation()
            EventBusUtils.sendMessage(javaClass.name, "refresh_plan_state") { }
        }
        val onError: () -> Unit = {
            toast("支付失败")
        }
        // If the route does not give a PayService, no payment starts and no error is shown.
        val payService = ARouter.getInstance().build("/pay/service").navigation() as? PayService
        if (payService != null) {
            if (payType == 1) {
                payService.aliPay(activity, orderId, null, onSuccess, onError)
            } else {
                payService.wxPay(activity, orderId, null, onSuccess, onError)
            }
        }
    }

    override fun getRootView(): View {
        return binding.root
    }

    override fun getHeight(): Int {
        // Makes the sheet as tall as the screen.
        return Utils.getScreenHeight()
    }

    override fun getBackground(): Drawable {
        // Fills with #F7F7F7, with two corner radii of 20 and two of 0.
        return ShapeUtils.createFillShape("#F7F7F7", 20f, 20f, 0f, 0f)
    }

    override fun dismiss() {
        super.dismiss()
        // Unregistering here stops coupon messages from reaching a dialog that is already closed.
        // It pairs with the register call at the end of onCreate.
        EventBusUtils.unregister(this)
    }
}
