/*
 * Copies the "page" and "subject" intent extras into a MyDownloadActivity's fields, falling back
 * to each field's current value when the extra is missing.
 */
package com.soldedor.mine.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter looks this class up by name to inject the activity's extras
class `MyDownloadActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? =
        null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )

        val substitute = target as MyDownloadActivity
        substitute.page = substitute.intent.getIntExtra("page", substitute.page)
        // A missing extras bundle or a null string both leave subject unchanged, so its default
        // "xc" survives.
        substitute.subject = substitute.intent.extras?.getString("subject", substitute.subject) ?: substitute.subject
    }
}
