/*
 * ARouter provider contract that pays for an order by either channel, ending in success or fail;
 * aliPay needs a BaseActivity, while wxPay accepts any Context.
 */
package com.soldedor.sac.router

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.soldedor.sac.BaseActivity

interface PayService : IProvider {

    fun wxPay(context: Context, orderId: Int, wish: String?, success: () -> Unit, fail: () -> Unit)

    fun aliPay(activity: BaseActivity, orderId: Int, wish: String?, success: () -> Unit, fail: () -> Unit)
}
