package com.rensalia.login.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.rensalia.login.QQLogin
import com.rensalia.login.WxLogin
import com.rensalia.login.activity.LogoutActivity
import com.soldedor.sac.getApp
import com.soldedor.sac.router.LoginService
import com.soldedor.sac.utils.EventBusUtils
import com.soldedor.sac.utils.MMKVKeys
import com.soldedor.sac.utils.Message
import com.soldedor.sac.utils.Utils
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * /login/service: sets up Umeng (login and share go through it), opens LoginActivity and hands its
 * result to the caller, binds WeChat/QQ, logs out and opens the account deletion.
 */
class LoginServiceImpl : LoginService {

    private val UMENG_APP_KEY = "YOUR_UMENG_APP_KEY"
    private val UMENG_MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET"
    private val WX_APP_ID = "YOUR_WECHAT_APP_ID"
    private val WX_APP_SECRET = "YOUR_WECHAT_APP_SECRET"
    private val QQ_APP_ID = "YOUR_QQ_APP_ID"
    private val QQ_APP_KEY = "YOUR_QQ_APP_KEY"

    override fun init(context: Context?) {
    }

    /**
     * Runs at every start, before the privacy policy is agreed: collects nothing.
     */
    override fun preInit() {
        UMConfigure.preInit(getApp(), UMENG_APP_KEY, Utils.getChannel())
    }

    /**
     * Runs once the privacy policy is agreed.
     */
    override fun init() {
        UMConfigure.init(getApp(), UMENG_APP_KEY, Utils.getChannel(), UMConfigure.DEVICE_TYPE_PHONE, UMENG_MESSAGE_SECRET)
        PlatformConfig.setWeixin(WX_APP_ID, WX_APP_SECRET)
        PlatformConfig.setQQZone(QQ_APP_ID, QQ_APP_KEY)
    }

    /**
     * LoginActivity posts login_success (with the token), login_skip or login_fail; the first of
     * them runs onSuccess or onFail once.
     */
    override fun login(activity: Activity, onSuccess: (String) -> Unit, onFail: () -> Unit) {
        EventBusUtils.register(LoginResultReceiver(onSuccess, onFail))
        activity.startActivity(Intent(activity, LoginActivity::class.java))
    }

    override fun bindWx(activity: Activity, onSuccess: (String) -> Unit, err: () -> Unit) {
        WxLogin.bind(activity, onSuccess, err)
    }

    override fun bindQQ(activity: Activity, onSuccess: (String) -> Unit, err: () -> Unit) {
        QQLogin.bind(activity, onSuccess, err)
    }

    /**
     * Clears the stored user, tells open web pages, and goes back to the home tab.
     */
    override fun logout(activity: Activity) {
        MMKVKeys.clearUserInfo()
        EventBusUtils.sendMessage(this, "login_out_message") {
        }
        ARouter.getInstance().build("/app/main").withBoolean("login_out", true).navigation(activity)
    }

    override fun cancelAccount(activity: Activity) {
        activity.startActivity(Intent(activity, LogoutActivity::class.java))
    }

    class LoginResultReceiver(
        private val onSuccess: (String) -> Unit,
        private val onFail: () -> Unit
    ) {
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onMessage(message: Message) {
            when (message.code) {
                "login_success" -> {
                    EventBusUtils.unregister(this)
                    onSuccess(message.getString("token") ?: "")
                }

                "login_skip", "login_fail" -> {
                    EventBusUtils.unregister(this)
                    onFail()
                }
            }
        }
    }
}
