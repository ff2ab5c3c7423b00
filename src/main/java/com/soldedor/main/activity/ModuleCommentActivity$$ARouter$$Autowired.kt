/*
 * Copies the launching intent's "id" extra into the activity's mId whenever ARouter runs injection
 * for it, using plain intent reads.
 */
package com.soldedor.main.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Injects the "id" intent extra into ModuleCommentActivity.mId
open class `ModuleCommentActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ModuleCommentActivity
        // The field's current value is the fallback, so a missing extra leaves mId at its declared
        // 0.
        substitute.mId = substitute.getIntent().getIntExtra("id", substitute.mId)
    }
}
