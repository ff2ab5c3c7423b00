/*
 * Takes the launch from a vendor push channel and passes the intent to a UmengNotifyClick. When
 * that object calls onMessage, the screen opens the splash route with the message's custom field
 * as "scheme_url" and then closes itself.
 */
package com.soldedor.sac.activity

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.log
import com.umeng.message.UmengNotifyClick
import com.umeng.message.entity.UMessage

//厂商通道推送通知点击后的跳转处理
class MfrMessageActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mNotificationClick.onCreate(this, intent)

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        mNotificationClick.onNewIntent(intent)
    }

    /**
     * Being a property initializer, it is set during construction, so onCreate and onNewIntent can
     * use it although it appears below them.
     */
    private val mNotificationClick = object : UmengNotifyClick() {
        override fun onMessage(msg: UMessage) {
            val body = msg.raw.toString()
            log("body = $body")

            val custom = msg.custom
            ARouter.getInstance().build("/app/splash")
                .withString("scheme_url", custom)
                .navigation()

            finish()
        }
    }
}
