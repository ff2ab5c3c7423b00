/*
 * Fills the id and type fields of a StarModuleVideoActivity from the int extras "id" and "type" of
 * its launch Intent; a missing extra keeps the field's current value.
 */
package com.soldedor.main.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `StarModuleVideoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if inject is given any other object.
        val substitute = `object` as StarModuleVideoActivity
        substitute.id = substitute.getIntent().getIntExtra("id", substitute.id)
        substitute.type = substitute.getIntent().getIntExtra("type", substitute.type)
    }
}
