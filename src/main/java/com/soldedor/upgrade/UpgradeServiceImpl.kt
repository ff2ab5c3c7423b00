/*
 * Implements UpgradeService by delegating to AppUpgradeUtils, passing the Activity straight
 * through to fetch info and check for upgrades.
 */
package com.soldedor.upgrade

import android.app.Activity
import android.content.Context
import com.soldedor.sac.entry.UpgradeInfo
import com.soldedor.sac.router.UpgradeService
import java.io.File

class UpgradeServiceImpl:UpgradeService {

    /**
     * No setup is done here, so the other methods don't rely on init having run first.
     */
    override fun init(context: Context) {

    }

    override fun installApk(context: Context) {
        // Installation always targets sac.apk in the app's external files directory.
        val filePath = "${context.getExternalFilesDir(null)}/sac.apk"
        val file = File(filePath)
        AppUpgradeUtils.installApk(context, file)

    }

    override fun getUpgradeInfo(activity: Activity, callback: (UpgradeInfo) -> Unit) {
        AppUpgradeUtils.getUpgradeInfo(activity, callback)

    }

    override fun checkUpgrade(activity: Activity) {
        AppUpgradeUtils.checkUpgrade(activity)
    }

}
