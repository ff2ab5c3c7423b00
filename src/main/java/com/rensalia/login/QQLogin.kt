/*
 * Runs QQ sign-in through UMShareAPI and passes the returned openid to one of two server calls: a
 * login call that either yields a token or falls back to phone binding, or a call that binds QQ to
 * a phone account. Both calls fill a RequestListenerBuilder from a config lambda, fire its start
 * action and then run its async block through getRepository().executeHttp. qqAuth dispatches the
 * response to the builder's listeners itself on GlobalScope's main dispatcher. phoneBindQQ instead
 * posts the response into a StateLiveData that the builder observes, and shows a loading pop while
 * the call runs.
 */
package com.rensalia.login

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import com.rensalia.login.dialog.BindAccountErrorDialog
import com.rensalia.login.entry.LoginResult
import com.rensalia.login.request.ApiService
import com.rensalia.net.ApiEmptyResponse
import com.rensalia.net.ApiErrorResponse
import com.rensalia.net.ApiFailedResponse
import com.rensalia.net.ApiSuccessResponse
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.sac.BasePop
import com.soldedor.sac.getApp
import com.soldedor.sac.log
import com.soldedor.sac.toast
import com.soldedor.sac.baseres.databinding.PopLoadingBinding
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getRepository
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.Utils
import com.tencent.tauth.Tencent
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object QQLogin {
    private fun setupLoadingView(pop: BasePop) {
        pop.setBackgroundDrawable(ShapeUtils.createFillShape("#AF000000", 12))
        // The generated binding's inflate is static, so it is called by reflection with a null
        // receiver and only a LayoutInflater argument.
        val binding = PopLoadingBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, LayoutInflater.from(pop.context)) as PopLoadingBinding
        pop.setContentView(binding.root)
    }

    fun bind(activity: Activity, success: (String) -> Unit, fail: () -> Unit) {
        startQQLogin(activity, success, fail, false)
    }

    fun login(activity: Activity, success: (String) -> Unit, fail: () -> Unit) {
        // Only the login path sets this flag before starting; bind skips it.
        Tencent.setIsPermissionGranted(true)
        startQQLogin(activity, success, fail)
    }

    /**
     * isLogin defaults to true, so only bind reaches phoneBindQQ; the flag picks the server call
     * in onComplete.
     */
    fun startQQLogin(act: Activity, onSuccess: (String) -> Unit, onFailed: () -> Unit, isLogin: Boolean = true) {
        val shareAPI = UMShareAPI.get(getApp())
        shareAPI.getPlatformInfo(act, SHARE_MEDIA.QQ, object : UMAuthListener {
            override fun onStart(platform: SHARE_MEDIA) {
                log("QQ登录开始")
            }

            override fun onComplete(platform: SHARE_MEDIA, action: Int, data: MutableMap<String, String>?) {
                log("QQ登录成功")
                if (data != null) {
                    for ((k, v) in data) log("$k = $v")
                }
                // A missing map or missing openid key sends an empty string to the server call
                // rather than stopping.
                val oauth = data?.get("openid") ?: ""
                if (isLogin) qqAuth(act, oauth, "", onSuccess, onFailed)
                else phoneBindQQ(act, oauth, "", onSuccess, onFailed)

            }

            override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable?) {
                log("QQ登录失败：$action")
                // When QQ is not installed the install toast replaces the throwable's message;
                // neither this branch nor onCancel calls onSuccess or onFailed.
                if (!shareAPI.isInstall(act, SHARE_MEDIA.QQ)) {
                    toast("未安装QQ应用")
                } else t?.message?.let { toast(it) }
            }

            override fun onCancel(platform: SHARE_MEDIA, action: Int) {
                toast("QQ登录取消")
            }
        })
    }

    fun qqAuth(activity: Activity, openid: String, unionid: String, success: (String) -> Unit, fail: () -> Unit) {
        getApp()
        // The lambda only records actions on the builder; nothing runs until the code below calls
        // the stored async and listener actions.
        val config: RequestListenerBuilder<LoginResult>.() -> Unit = {
            async {
                // The third argument is fixed at 2; the fourth is 2 on a pad and 1 otherwise.
                ApiService.get().wxQQAuth(openid, unionid, 2, if (Utils.isPad()) 2 else 1)
            }
            success {
                // A non-empty login_token is stored and passed to the caller. An empty one hands
                // oauth_id to PhoneBind.qqBind, which receives the same callbacks.
                it.login_token.takeIf { it.isNotEmpty() }?.let {
                    Utils.setAuthToken(it)
                    success.invoke(it)
                } ?: run { PhoneBind.qqBind(activity, it.oauth_id, success, fail) }
            }
            fail { _, _ -> fail.invoke() }
            exception { fail.invoke() }
        }
        val builder = RequestListenerBuilder<LoginResult>()
        config(builder)
        builder.mStartListenerAction?.invoke()
        // The start action runs before the launch. The complete action runs after whichever
        // response branch matched, including when no listener was set for it.
        GlobalScope.launch(Dispatchers.Main) {
            val response = getRepository().executeHttp { builder.mAsync.invoke(this@launch) }
            when (response) {
                is ApiSuccessResponse -> builder.mSuccessListenerAction?.invoke(response.response)
                is ApiEmptyResponse -> builder.mEmptyListenerAction?.invoke()
                is ApiFailedResponse -> builder.mFailedListenerAction?.invoke(response.code, response.message)
                is ApiErrorResponse -> builder.mErrorListenerAction?.invoke(response.throwable)
            }
            builder.mCompleteListenerAction?.invoke()
        }
    }

    //手机号绑定qq
    fun phoneBindQQ(activity: Activity, openid: String, unionid: String, success: (String) -> Unit, fail: () -> Unit) {
        // The pop is shown by the before action and dismissed by complete, so it stays up for the
        // whole request.
        val pop = BasePop.with(activity, ::setupLoadingView)
        val config: RequestListenerBuilder<LoginResult>.() -> Unit = {
            before { pop.show() }
            async {
                ApiService.get().phoneBindWxQQ(openid, unionid, 2, if (Utils.isPad()) 2 else 1)
            }
            success {
                success.invoke("")
            }
            fail { code, msg ->
                if (code == "OAuthIsBind") {
                    BindAccountErrorDialog(activity, 2).show()
                } else msg?.let { toast(it) }
                fail.invoke()
            }
            complete { pop.dismiss() }
        }
        // Here the response goes into liveData, whose observer, bound to the owner for this scope,
        // calls the builder's listeners.
        if (activity is ComponentActivity) {
            val scope = getViewModelScope(activity)
            getViewModel(scope)
            val liveData = StateLiveData<LoginResult>()
            val builder = RequestListenerBuilder<LoginResult>()
            config(builder)
            liveData.observeState(getOwner(scope), builder, null)
            builder.mStartListenerAction?.invoke()
            scope.launch {
                liveData.value = getRepository().executeHttp { builder.mAsync.invoke(this@launch) }
            }
        }
        // A ContextWrapper is unwrapped to its base context, and the same request setup repeats
        // when that context is a ComponentActivity.
        val context: Context = if (activity is ContextWrapper) activity.baseContext else activity
        if (context is ComponentActivity) {
            val scope = getViewModelScope(context)
            getViewModel(scope)
            val liveData = StateLiveData<LoginResult>()
            val builder = RequestListenerBuilder<LoginResult>()
            config(builder)
            liveData.observeState(getOwner(scope), builder, null)
            builder.mStartListenerAction?.invoke()
            scope.launch {
                liveData.value = getRepository().executeHttp { builder.mAsync.invoke(this@launch) }
            }
        }
    }
}
