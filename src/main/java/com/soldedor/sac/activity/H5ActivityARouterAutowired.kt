/*
 * Copies the "url", "title" and "showTitle" extras of an H5Activity's intent into its fields. A
 * missing extra, or an intent with no extras at all, leaves the field at its current value.
 */
package com.soldedor.sac.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `H5Activity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // The cast throws ClassCastException if inject is given anything other than an H5Activity.
        val substitute = `object` as H5Activity
        substitute.url =
            if (substitute.intent.extras == null) substitute.url else substitute.intent.extras!!
                .getString("url", substitute.url)
        substitute.title =
            if (substitute.intent.extras == null) substitute.title else substitute.intent.extras!!
                .getString("title", substitute.title)
        substitute.showTitle = substitute.intent.getBooleanExtra("showTitle", substitute.showTitle)
    }
}
