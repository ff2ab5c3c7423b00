/*
 * Fills ModulePDFActivity's id from the launching intent when ARouter injects the target.
 */
package com.soldedor.gzk.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name
internal class `ModulePDFActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        // The looked-up service is stored in this field.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ModulePDFActivity
        // The current field value is the default, so the id stays 0 when the intent has no "id"
        // extra.
        substitute.id = substitute.intent.getIntExtra("id", substitute.id)
    }
}
