/*
 * ARouter provider contract for fetching the user id through a callback, plus one jump entry.
 */
package com.soldedor.sac.router

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider

interface MineService : IProvider {

    companion object {
        /**
         * Reuses MINE_SERVICE, so both names resolve to the same route.
         */
        const val SERVICE_PATH = MINE_SERVICE
    }

    fun requestUserId(activity: Activity, onSuccess: (Int) -> Unit)

    fun jump()
}
