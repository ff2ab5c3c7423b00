/*
 * Puts an activity into picture-in-picture mode at a 16:9 aspect ratio when the device reports the
 * feature, and does nothing otherwise.
 */
package com.soldedor.sac.utils

import android.app.Activity
import android.app.PictureInPictureParams
import android.content.pm.PackageManager
import android.os.Build
import android.util.Rational

object PipUtils {

    @JvmStatic
    fun enterPiPMode(activity: Activity) {
        if (isSupportPip(activity)) {
            val aspectRatio = Rational(16, 9)
            val params = PictureInPictureParams.Builder()
            params.setAspectRatio(aspectRatio)
            // On Android 12 and later, seamless resizing is turned on and automatic entry is
            // turned off; earlier releases keep the builder's defaults.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                params.setSeamlessResizeEnabled(true)
                params.setAutoEnterEnabled(false)
            }
            activity.enterPictureInPictureMode(params.build())
        }
    }

    /**
     * Below Android 8.0 this returns false without querying the package manager.
     */
    private fun isSupportPip(activity: Activity): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) activity.packageManager.hasSystemFeature(
            PackageManager.FEATURE_PICTURE_IN_PICTURE
        ) else false
}
