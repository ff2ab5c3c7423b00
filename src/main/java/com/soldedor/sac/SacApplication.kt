/*
 * Sets up app-wide services when the Tinker-wrapped application starts, and tracks the app's
 * activities through lifecycle callbacks. onCreate stores this object and the Application in
 * companion fields, which the top-level App and AppInstance read. It then registers the callbacks
 * and initializes ARouter, MMKV and the login service, and starts the Torlevo SDK only after
 * privacy consent. The callbacks keep a weak-reference list of created activities, the resumed
 * activity, and started/stopped counts. Foreground state is derived from those counts and
 * broadcast through EventBusUtils when it changes. Query methods scan the list for a BaseActivity
 * or a MainActivity.
 */
package com.soldedor.sac

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.soldedor.sac.router.LoginService
import com.soldedor.sac.utils.EventBusUtils
import com.soldedor.sac.utils.TorlevoInitHelper
import com.soldedor.sac.utils.ScreenAdapter
import com.soldedor.sac.utils.Utils
import com.tencent.mmkv.MMKV
import java.lang.ref.WeakReference
import tinker.sample.android.app.SampleApplicationLike

/**
 * These top-level values copy the companion's lateinit fields the first time this file's
 * properties are touched, so reading them before onCreate assigns those fields throws
 * UninitializedPropertyAccessException.
 */
val App: Application = SacApplication.app
val AppInstance: SacApplication = SacApplication.instance

class SacApplication(application: Application, tinkerFlags: Int, tinkerLoadVerifyFlag: Boolean, applicationStartElapsedTime: Long, applicationStartMillisTime: Long, tinkerResultIntent: Intent)
    : SampleApplicationLike(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent) {

    override fun onCreate() {
        super.onCreate()
        // Assigned first so that everything started later in onCreate can already reach the
        // application through the companion.
        instance = this
        app = application
        // Registered before any activity exists, so the list and counters see every activity from
        // the first launch.
        registerActivityCallbacks()
        ScreenAdapter.register(application)

        ARouter.openLog()
        // ARouter must be initialized before the /login/service navigation below, or the lookup
        // cannot resolve the service.
        ARouter.init(application)
        MMKV.initialize(application)
        (ARouter.getInstance().build("/login/service").navigation() as LoginService).preInit()

        // The Torlevo SDK starts only once the privacy policy has been accepted.
        if (Utils.isAgreePrivacyPolicy()) {
            TorlevoInitHelper.init()
        }
    }

    var isForeground = false
    /**
     * Ordered by creation time; an entry is removed only in onActivityDestroyed, so cleared
     * references can remain until then.
     */
    val activityList = mutableListOf<WeakReference<Activity>>()
    /**
     * Never reset; only the comparison of the two counts matters.
     */
    private var startedActivityCount = 0
    private var stoppedActivityCount = 0
    private var currentActivityRef: WeakReference<Activity>? = null
    private fun registerActivityCallbacks() {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activityList.add(WeakReference(activity))
            }

            override fun onActivityStarted(activity: Activity) {
                startedActivityCount++
                if (!isForeground) {
                    // Example: launching A makes started 1 and stopped 0, so the flag turns true
                    // and one event is sent.
                    isForeground = true
                    EventBusUtils.sendMessage("SacApplication", "app_is_foreground") {
                        putBoolean("app_is_foreground", isForeground)
                    }
                }
            }

            override fun onActivityResumed(activity: Activity) {
                currentActivityRef = WeakReference(activity)
            }

            override fun onActivityPaused(activity: Activity) {
                // Clears only if the pausing activity is still the recorded one, so a newer
                // resumed activity is never dropped.
                if (currentActivityRef?.get() == activity) {
                    currentActivityRef = null
                }
            }

            override fun onActivityStopped(activity: Activity) {
                stoppedActivityCount++
                // The app stays in the foreground while more activities have been started than stopped
                val foreground = startedActivityCount > stoppedActivityCount
                if (isForeground != foreground) {
                    isForeground = foreground
                    EventBusUtils.sendMessage("SacApplication", "app_is_foreground") {
                        putBoolean("app_is_foreground", foreground)
                    }
                }
            }

            override fun onActivityDestroyed(activity: Activity) {
                activityList.forEach { weak ->
                    if (weak.get() == activity) {
                        activityList.remove(weak)
                        // Returns from the callback right after the removal, so iteration never
                        // continues over the modified list; only the first matching entry is
                        // removed.
                        return
                    }
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    /**
     * Null when nothing is resumed or the resumed activity is not a BaseActivity.
     */
    val currentActivity: BaseActivity?
        get() = currentActivityRef?.get() as? BaseActivity

    /**
     * Newest-created activity that is still referenced and is a BaseActivity.
     */
    fun getLastBaseActivity(): BaseActivity? {
        return activityList.lastOrNull {
            it.get() != null && it.get() is BaseActivity
        }?.get() as? BaseActivity
    }

    /**
     * Oldest-created BaseActivity that has not been destroyed.
     */
    fun getFirstActivity(): BaseActivity? {
        var it: BaseActivity? = null
        for (weak in activityList) {
            it = weak.get() as? BaseActivity
            if (it != null && !it.isDestroyed) {
                return it
            }
        }
        return null
    }

    fun isMainActivityExist(): Boolean {
        for (weak in activityList) {
            val activity = weak.get() ?: continue
            // Substring match on the fully qualified class name, so any class whose name contains
            // MainActivity counts.
            if (activity::class.java.name.contains("MainActivity")) {
                return true
            }
        }
        return false
    }

    companion object {
        lateinit var app: Application

        lateinit var instance: SacApplication

        /**
         * The rename avoids a JVM signature clash with the getter generated for instance; Java
         * callers see instanceOf.
         */
        @JvmName("instanceOf")
        fun getInstance(): SacApplication = instance
    }
}
