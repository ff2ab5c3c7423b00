/*
 * Fills the six string fields of a SacShareActivity from its intent extras under the same key
 * names. Each field keeps its current value when the intent has no extras or lacks that key.
 */
package com.soldedor.sac.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SacShareActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // Throws ClassCastException when handed anything but a SacShareActivity.
        val substitute = `object` as SacShareActivity
        // Bundle.getString with a default returns that default when the key is absent or mapped to
        // null. For example, an intent carrying only "title" updates title and leaves bg_img at
        // its current null.
        substitute.bg_img =
            if (substitute.intent.extras == null) substitute.bg_img else substitute.intent.extras!!
                .getString("bg_img", substitute.bg_img)
        substitute.share_img =
            if (substitute.intent.extras == null) substitute.share_img else substitute.intent.extras!!
                .getString("share_img", substitute.share_img)
        substitute.share_img_path =
            if (substitute.intent.extras == null) substitute.share_img_path else substitute.intent.extras!!
                .getString("share_img_path", substitute.share_img_path)
        substitute.title =
            if (substitute.intent.extras == null) substitute.title else substitute.intent.extras!!
                .getString("title", substitute.title)
        substitute.content =
            if (substitute.intent.extras == null) substitute.content else substitute.intent.extras!!
                .getString("content", substitute.content)
        substitute.share_h5 =
            if (substitute.intent.extras == null) substitute.share_h5 else substitute.intent.extras!!
                .getString("share_h5", substitute.share_h5)
    }
}
