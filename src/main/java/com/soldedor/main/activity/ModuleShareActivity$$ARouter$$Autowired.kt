/*
 * When ARouter injects a ModuleShareActivity, copies its "id" intent extra into mId. If the extra
 * is missing, the field keeps its current value.
 */
package com.soldedor.main.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ModuleShareActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as ModuleShareActivity
        substitute.mId = substitute.getIntent().getIntExtra("id", substitute.mId);
    }
}
