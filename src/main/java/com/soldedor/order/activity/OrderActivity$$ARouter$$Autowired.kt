/*
 * Copies launch arguments from an OrderActivity's intent into its vipId, isGift and wish fields.
 * Each field keeps its current value when its key is missing, and the two strings also keep theirs
 * when the intent has no extras at all.
 */
package com.soldedor.order.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `OrderActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // inject must receive an OrderActivity; any other target fails this cast.
        val substitute = target as OrderActivity
        substitute.vipId =
            if (substitute.intent.extras == null) substitute.vipId else substitute.intent.extras!!
                .getString(
                    "vipId", substitute.vipId
                )
        substitute.isGift =
            substitute.intent.getBooleanExtra(
                "isGift", substitute.isGift
            )
        substitute.wish =
            if (substitute.intent.extras == null) substitute.wish else substitute.intent.extras!!
                .getString("wish", substitute.wish)
    }
}
