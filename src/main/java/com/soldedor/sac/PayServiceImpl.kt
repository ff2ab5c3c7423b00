/*
 * Implements PayService by passing each payment request unchanged to WxPay or AliPay, along with
 * its success and fail callbacks.
 */
package com.soldedor.sac

import android.content.Context
import com.soldedor.sac.pay.AliPay
import com.soldedor.sac.pay.WxPay
import com.soldedor.sac.router.PayService

class PayServiceImpl : PayService{
    /**
     * Nothing needs setup before the payment calls.
     */
    override fun init(context: Context) {
    }

    override fun wxPay(
        context: Context, orderId: Int, wish: String?, success: () -> Unit, fail: () -> Unit
    ) {
        WxPay.wxPay(
            context,
            orderId, wish, success, fail
        )
    }

    override fun aliPay(
        activity: BaseActivity, orderId: Int, wish: String?, success: () -> Unit, fail: () -> Unit
    ) {
        AliPay.aliPay(
            activity,
            orderId, wish, success, fail
        )
    }
}
