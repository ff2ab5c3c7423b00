/*
 * Copies the int extra "fmId" from the launching intent into FmShareActivity.fmId, keeping the
 * field's current value when the extra is absent.
 */
package com.soldedor.fm.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter looks this class up by name to inject the intent extras
class `FmShareActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a FmShareActivity; any other type makes this cast throw.
        val activity = target as FmShareActivity
        activity.fmId = activity.intent.getIntExtra("fmId", activity.fmId)
    }
}
