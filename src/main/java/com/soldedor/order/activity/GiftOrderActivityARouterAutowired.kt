/*
 * Copies the "vipId" string extra from a GiftOrderActivity's intent into its vipId property when
 * ARouter injects that activity.
 */
package com.soldedor.order.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `GiftOrderActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Passing any object other than a GiftOrderActivity makes this cast throw a
        // ClassCastException.
        val substitute = `object` as GiftOrderActivity
        // Only overwrite vipId when the intent carries a non-null value for it
        substitute.intent.extras?.getString("vipId")?.let { substitute.vipId = it }
    }
}
