/*
 * ARouter provider contract with a single myOrder entry that takes a Context.
 */
package com.soldedor.sac.router

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface OrderService : IProvider {

    fun myOrder(context: Context)
}
