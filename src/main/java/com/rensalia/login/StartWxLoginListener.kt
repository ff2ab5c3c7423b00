/*
 * Handles the Umeng WeChat authorization callbacks. On completion it takes openid and unionid from
 * the result map and passes them to WxLogin.bindWx when bind is set, or to WxLogin.login
 * otherwise, along with onResult and onDone. Cancel and error only show a toast.
 */
package com.rensalia.login

import android.app.Activity
import com.soldedor.sac.log
import com.soldedor.sac.toast
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * Receives the WeChat authorization result and either binds the account or logs in.
 */
class StartWxLoginListener(
    private val bind: Boolean,
    private val activity: Activity,
    private val onResult: (String) -> Unit,
    private val onDone: () -> Unit,
    private val shareApi: UMShareAPI,
) : UMAuthListener {
    override fun onCancel(share_media: SHARE_MEDIA?, i: Int) {
        toast("微信登录取消")
    }

    override fun onComplete(
        share_media: SHARE_MEDIA?,
        i: Int,
        map: Map<String, String>?
    ) {
        log("微信登录成功")
        map?.forEach { (t, u) -> log("$t = $u") }
        // A null map or a missing key becomes an empty string, so WxLogin is still called when no
        // ids came back.
        val openid = map?.get("openid") ?: ""
        val unionid = map?.get("unionid") ?: ""
        if (bind) {
            WxLogin.bindWx(activity, openid, unionid, onResult, onDone)
        } else {
            WxLogin.login(activity, openid, unionid, onResult, onDone)
        }
    }

    override fun onError(share_media: SHARE_MEDIA?, i: Int, throwable: Throwable?) {
        // The install check runs first, so a missing WeChat app gets its own toast rather than the
        // throwable's message; a null message shows nothing.
        if (!shareApi.isInstall(activity, SHARE_MEDIA.WEIXIN)) {
            toast("未安装微信应用")
        } else {
            throwable?.message?.let {
                toast(it)
            }
        }
    }

    override fun onStart(share_media: SHARE_MEDIA?) {
        log("微信登录开始")
    }
}
