/*
 * Copies the routed extras id, single, type and only_cs from the launching intent into a
 * FmPlayerActivity's fields. When an extra is absent, the field keeps its current value. The
 * serialization service is fetched on each inject but not read here.
 */
package com.soldedor.fm.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `FmPlayerActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as FmPlayerActivity
        substitute.id = substitute.intent.getIntExtra("id", substitute.id)
        substitute.single = substitute.intent.getBooleanExtra("single", substitute.single)
        substitute.type = substitute.intent.getIntExtra("type", substitute.type)
        substitute.only_cs = substitute.intent.getBooleanExtra("only_cs", substitute.only_cs)
    }
}
