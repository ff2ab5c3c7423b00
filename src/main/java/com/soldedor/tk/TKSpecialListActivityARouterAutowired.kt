/*
 * Copies the launching intent's extras into TKSpecialListActivity's public fields whenever ARouter
 * injects into that activity.
 */
package com.soldedor.tk

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the class name "<target>$$ARouter$$Autowired"
class `TKSpecialListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as TKSpecialListActivity
        // Each string field keeps its current value when the extra is absent or the extras bundle
        // is null.
        substitute.exam_type_name = substitute.intent.extras?.getString("exam_type_name", substitute.exam_type_name) ?: substitute.exam_type_name
        substitute.key = substitute.intent.extras?.getString("key", substitute.key) ?: substitute.key
        // subjects is read as a Serializable and cast directly, without the fallback the string
        // fields get.
        substitute.subjects =
            substitute.intent.getSerializableExtra("subjects") as java.util.ArrayList<String>

    }
}
