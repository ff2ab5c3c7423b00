package tinker.sample.android.app

import android.app.Application
import android.content.Context
import android.content.Intent
import com.tencent.tinker.entry.DefaultApplicationLike
import com.tencent.tinker.lib.tinker.TinkerInstaller

/**
 * The Tinker application-like base of SacApplication: installs Tinker when the base context is
 * attached, so that Tinker.with() (TinkerUtils) finds it installed.
 */
open class SampleApplicationLike(
    application: Application,
    tinkerFlags: Int,
    tinkerLoadVerifyFlag: Boolean,
    applicationStartElapsedTime: Long,
    applicationStartMillisTime: Long,
    tinkerResultIntent: Intent
) : DefaultApplicationLike(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent) {

    override fun onBaseContextAttached(base: Context) {
        super.onBaseContextAttached(base)
        TinkerInstaller.install(this)
    }
}
