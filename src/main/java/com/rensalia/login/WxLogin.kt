/*
 * Runs WeChat login and account binding on top of Umeng authorisation and the login API. Both
 * no-argument entry points go through startWxLogin, which only differs in the bind flag it gives
 * the listener. The openid/unionid overloads each build a RequestListenerBuilder config and hand
 * it to request, which observes a fresh StateLiveData in the activity's view-model scope, runs the
 * before action at once and then launches the execute step.
 */
package com.rensalia.login

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import com.rensalia.login.dialog.BindAccountErrorDialog
import com.rensalia.login.entry.LoginResult
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.sac.BasePop
import com.soldedor.sac.baseres.databinding.PopLoadingBinding
import com.soldedor.sac.getApp
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import com.soldedor.sac.toast
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.Utils
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlinx.coroutines.launch

/**
 * WeChat login and binding: Umeng authorises, StartWxLoginListener hands openid/unionid back to
 * login or bindWx below.
 */
object WxLogin {

    fun login(activity: Activity, success: (String) -> Unit, fail: () -> Unit) {
        startWxLogin(activity, success, fail, false)
    }

    fun bind(activity: Activity, success: (String) -> Unit, fail: () -> Unit) {
        startWxLogin(activity, success, fail, true)
    }

    /**
     * Umeng's getPlatformInfo fetches the WeChat user info and reports to the listener; bind is
     * passed through unchanged so the listener picks the next step.
     */
    private fun startWxLogin(activity: Activity, success: (String) -> Unit, fail: () -> Unit, bind: Boolean) {
        val shareApi = UMShareAPI.get(getApp())
        shareApi.getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, StartWxLoginListener(bind, activity, success, fail, shareApi))
    }

    /**
     * Logs in with the WeChat account; an account with no phone number goes through PhoneBind
     * first.
     */
    fun login(activity: Activity, openid: String, unionid: String, success: (String) -> Unit, fail: () -> Unit) {
        val config: RequestListenerBuilder<LoginResult>.() -> Unit = {
            async { wxQQAuth(openid, unionid) }
            success {
                // takeIf turns an empty token into null, so "" falls to the run branch and
                // PhoneBind receives oauth_id with the same success and fail callbacks. A
                // non-empty token is stored before success sees it.
                it.login_token.takeIf { it.isNotEmpty() }?.let {
                    Utils.setAuthToken(it)
                    success.invoke(it)
                } ?: run { PhoneBind.wxBind(activity, it.oauth_id, success, fail) }
            }
            fail { _, msg ->
                toast(msg)
                fail.invoke()
            }
        }
        request(activity, config) { data, builder -> wxAuthRequest1(data, builder) }
    }

    /**
     * Binds the WeChat account to the logged-in user.
     */
    fun bindWx(activity: Activity, openid: String, unionid: String, success: (String) -> Unit, fail: () -> Unit) {
        val pop = BasePop.with(activity) {
            setBackgroundDrawable(ShapeUtils.createFillShape("#AF000000", 12))
            setContentView(PopLoadingBinding.inflate(LayoutInflater.from(context)).root)
        }
        val config: RequestListenerBuilder<LoginResult>.() -> Unit = {
            before { pop.show() }
            async { phoneBindWxQQ(openid, unionid) }
            success {
                // Binding calls success with an empty string, not a token.
                success.invoke("")
            }
            fail { code, msg ->
                if (code == "OAuthIsBind") {
                    // Only the OAuthIsBind code opens the error dialog; any other code just toasts
                    // the message. fail runs in both cases.
                    BindAccountErrorDialog(activity, 1).show()
                } else toast(msg)
                fail.invoke()
            }
            complete { pop.dismiss() }
        }
        request(activity, config) { data, builder -> wxAuthRequest2(data, builder) }
    }

    /**
     * Does nothing when neither the activity nor its base context is a ComponentActivity. No
     * callback runs then, not even fail.
     */
    private fun request(
        activity: Activity,
        config: RequestListenerBuilder<LoginResult>.() -> Unit,
        execute: suspend kotlinx.coroutines.CoroutineScope.(StateLiveData<LoginResult>, RequestListenerBuilder<LoginResult>) -> Unit
    ) {
        // The activity itself, or the activity a wrapper holds.
        val context: Context = if (activity !is ComponentActivity && activity is ContextWrapper) activity.baseContext else activity
        if (context is ComponentActivity) {
            val scope = context.getViewModelScope()
            scope.getViewModel()
            val liveData = StateLiveData<LoginResult>()
            val builder = RequestListenerBuilder<LoginResult>()
            // config fills the builder before observeState, so the observer is attached with every
            // callback already set.
            config(builder)
            liveData.observeState(scope.getOwner(), builder, null)
            // The before action runs here on the calling thread, before launch, so bindWx's
            // loading pop is showing before any result can arrive.
            builder.mStartListenerAction?.invoke()
            scope.launch { execute(liveData, builder) }
        }
    }
}
