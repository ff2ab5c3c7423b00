/*
 * ARouter provider contract for app upgrades. checkUpgrade takes an Activity, getUpgradeInfo
 * passes an UpgradeInfo to a callback, and installApk takes a Context.
 */
package com.soldedor.sac.router

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.soldedor.sac.entry.UpgradeInfo

interface UpgradeService : IProvider {

    fun checkUpgrade(activity: Activity)

    fun getUpgradeInfo(activity: Activity, callback: (UpgradeInfo) -> Unit)
    fun installApk(context: Context)
}
