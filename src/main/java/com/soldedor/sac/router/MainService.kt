/*
 * ARouter provider contract for showing the VIP package dialog with a title over a
 * ComponentActivity.
 */
package com.soldedor.sac.router

import androidx.activity.ComponentActivity
import com.alibaba.android.arouter.facade.template.IProvider

interface MainService : IProvider {

    fun showVipPackageDialog(activity: ComponentActivity, title: String)
}
