package com.soldedor.scheme

import android.net.Uri
import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter locates this injector by its class name.
class `PhotoViewActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    @Suppress("UNCHECKED_CAST")
    override fun inject(`object`: Any?) {
        // The serialization service is looked up again on every injection. When it is absent, the
        // captions stay null.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        (`object` as PhotoViewActivity).let {
            // The current field value is the default, so a missing extra keeps the initialised
            // value.
            it.bgColor = it.intent.getIntExtra("bgColor", it.bgColor!!)
            it.showDownloadIcon =
                it.intent.getBooleanExtra("showDownloadIcon", it.showDownloadIcon!!)
            // ImageScheme puts the image list as a parcelable list extra.
            it.mImageUris = it.intent.getParcelableArrayListExtra("imageUris")
            // A missing extra leaves jumpPosition at 0, so the activity opens on the first page.
            it.jumpPosition = it.intent.getIntExtra("jumpPosition", it.jumpPosition)
            if (null != serializationService) {
                // Captions arrive as a serialized string.
                it.contents = serializationService!!.parseObject(
                    `object`.intent.getStringExtra("contents"),
                    object : TypeWrapper<List<String>>() {}.type
                ) as List<String>?
            } else {
                Log.e(
                    "ARouter::",
                    "You want automatic inject the field 'contents' in class 'PhotoViewActivity' , then you should implement 'SerializationService' to support object auto inject!"
                )
            }
        }
    }
}
