package com.soldedor.sac.utils

import android.content.Intent
import android.net.Uri
import com.soldedor.sac.app

/**
 * Opens an app's page in the installed app market; shows a toast when no market can take it.
 */
object MarketUtils {
    @JvmStatic
    fun openMarketApp(packageName: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivity(app.packageManager) != null) {
            app.startActivity(intent)
        } else {
            Utils.toast("很抱歉，未找到应用市场")
        }
    }
}
