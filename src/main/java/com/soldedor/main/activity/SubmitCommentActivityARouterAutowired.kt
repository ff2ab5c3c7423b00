/*
 * Copies the "id", "type" and "starNum" extras from the activity's intent into
 * SubmitCommentActivity's fields when ARouter's inject is called; any missing extra keeps the
 * field's current value.
 */
package com.soldedor.main.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SubmitCommentActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SubmitCommentActivity
        substitute.mId = substitute.intent.getIntExtra("id", substitute.mId)
        // The safe call on extras keeps "series" when the intent has no bundle at all.
        substitute.type = substitute.intent.extras?.getString("type", substitute.type) ?: substitute.type
        substitute.starNum = substitute.intent.getIntExtra("starNum", substitute.starNum)
    }
}
