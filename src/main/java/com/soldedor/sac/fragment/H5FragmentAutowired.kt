/*
 * Copies router arguments into an H5Fragment: url, title and showTitle are read from its Bundle,
 * and each keeps the fragment's current value when its key is absent.
 */
package com.soldedor.sac.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `H5Fragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as H5Fragment
        // Requires an arguments Bundle on the fragment.
        substitute.url = substitute.arguments!!.getString("url", substitute.url)
        substitute.title = substitute.arguments!!.getString("title", substitute.title)
        substitute.showTitle = substitute.arguments!!.getBoolean("showTitle", substitute.showTitle)
    }
}
