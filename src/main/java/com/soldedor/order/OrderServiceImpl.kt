/*
 * Implements OrderService. myOrder opens MyOrderActivity from the given context, and init does
 * nothing.
 */
package com.soldedor.order

import android.content.Context
import android.content.Intent
import com.soldedor.order.activity.MyOrderActivity
import com.soldedor.sac.router.OrderService

class OrderServiceImpl : OrderService {
    override fun myOrder(context: Context) {
        context.startActivity(Intent(context, MyOrderActivity::class.java))
    }

    override fun init(context: Context?) {

    }
}
