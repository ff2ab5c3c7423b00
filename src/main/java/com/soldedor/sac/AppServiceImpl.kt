/*
 * Implements AppService: init does nothing, and jumpToMain starts MainActivity from the current
 * activity with the scheme in the scheme_url extra, then finishes that activity.
 */
package com.soldedor.sac

import android.content.Context
import android.content.Intent
import com.soldedor.sac.activity.MainActivity
import com.soldedor.sac.router.AppService

class AppServiceImpl : AppService {
    /**
     * 设置初始化
     */
    override fun init(context: Context) = Unit

    override fun jumpToMain(scheme: String) {
        // With no current activity the jump is dropped without any error.
        val activity = appInstance.currentActivity ?: return
        activity.startActivity(Intent(activity, MainActivity::class.java).apply {
            putExtra("scheme_url", scheme)
        })
        activity.finish()
    }
}
