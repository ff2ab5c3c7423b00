/*
 * Copies the "scheme_url" extra of SplashActivity's intent into its scheme field, after looking up
 * ARouter's SerializationService.
 */
package com.soldedor.sac.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SplashActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SplashActivity
        // Without extras, or without that key, the current scheme value is kept as the default.
        substitute.scheme =
            if (substitute.getIntent().getExtras() == null) substitute.scheme else substitute.getIntent()
                .getExtras()!!.getString("scheme_url", substitute.scheme)
    }
}
