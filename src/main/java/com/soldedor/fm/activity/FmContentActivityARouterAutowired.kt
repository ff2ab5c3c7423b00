/*
 * Copies launch-intent extras into FmContentActivity's @JvmField properties: "id" as an int, and
 * "title" and "content_h5" as strings. When an extra is missing, each property keeps its current
 * value. The values reach the screen only if inject runs before onCreate reads them.
 */
package com.soldedor.fm.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `FmContentActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Passing any object other than FmContentActivity throws ClassCastException.
        val target: FmContentActivity = `object`  as FmContentActivity

        target.id = target.intent.getIntExtra("id", target.id)
        target.title = target.intent.extras?.getString("title", target.title) ?: target.title
        target.content_h5 = target.intent.extras?.getString("content_h5", target.content_h5) ?: target.content_h5
    }

}
