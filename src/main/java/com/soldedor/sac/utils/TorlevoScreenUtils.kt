package com.soldedor.sac.utils

import android.app.Activity
import android.content.pm.ActivityInfo

/**
 * Screen orientation of the player pages.
 */
object TorlevoScreenUtils {
    @JvmStatic
    fun setPortrait(activity: Activity) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
