package com.rensalia.login

import android.app.Activity
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.ResultCode
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.soldedor.sac.log

object LoginUtils {

    /**
     * Secret of the number-auth service; a placeholder like the other SDK keys.
     */
    const val AUTH_SECRET = "YOUR_ALIYUN_AUTH_SECRET"

    /**
     * Asks the number-auth SDK whether one-key login can run here (SIM, mobile data, carrier);
     * callback gets true only for the SDK's "environment available" answer.
     */
    fun checkOneKeyLogin(activity: Activity, callback: (Boolean) -> Unit) {
        var helper: PhoneNumberAuthHelper? = null
        val listener = object : TokenResultListener {
            override fun onTokenSuccess(ret: String?) {
                log("一键登录环境检查：$ret")
                helper?.setAuthListener(null)
                callback(TokenRet.fromJson(ret)?.code == ResultCode.CODE_ERROR_ENV_CHECK_SUCCESS)
            }

            override fun onTokenFailed(ret: String?) {
                log("一键登录环境不可用：$ret")
                helper?.setAuthListener(null)
                callback(false)
            }
        }
        helper = PhoneNumberAuthHelper.getInstance(activity, listener)
        helper.setAuthSDKInfo(AUTH_SECRET)
        helper.checkEnvAvailable(PhoneNumberAuthHelper.SERVICE_TYPE_LOGIN)
    }
}
