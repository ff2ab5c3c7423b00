/*
 * Starts live and playback sessions for the e-commerce live scene and sets up the live SDK. For
 * `starLive` and `playBack`, the flow is: check that the user is logged in, show a loading popup,
 * fetch `LiveInfo` by id through `request` and `launchRequest`, then call `live`. `live` logs into
 * the live scene with the credentials that `LiveInfo` returns and opens the live or playback
 * activity. One `PLVSceneLoginManager` in the companion object is shared by all instances, and
 * each new login destroys the previous manager before it is replaced. The loading popup is
 * dismissed on request failure, on exception, or in either scene-login callback.
 */
package com.easefun.torlevo.liveecommerce

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.easefun.polyv.livecommon.R
import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller
import com.easefun.polyv.livecommon.module.config.PLVLiveSDKConfig
import com.easefun.polyv.livecommon.module.config.PLVLiveScene
import com.easefun.polyv.liveecommerce.modules.player.floating.PLVECFloatingWindow
import com.easefun.polyv.liveecommerce.scenes.PLVECLiveEcommerceActivity
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.sac.BasePop
import com.soldedor.sac.app
import com.soldedor.sac.baseres.databinding.PopLoadingBinding
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import com.soldedor.sac.net.repository
import com.soldedor.sac.router.LoginService
import com.soldedor.sac.router.TorlevoLiveService
import com.soldedor.sac.toast
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.Utils
import com.pelrinex.foundationsdk.component.di.PLVDependManager
import com.pelrinex.livescenes.feature.login.IPLVSceneLoginManager
import com.pelrinex.livescenes.feature.login.PLVLiveLoginResult
import com.pelrinex.livescenes.feature.login.PLVSceneLoginManager
import com.pelrinex.livescenes.playback.video.PLVPlaybackListType
import com.pelrinex.thirdpart.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.launch

class TorlevoLiveServiceImpl : TorlevoLiveService {
    /**
     * Configures the SDK from the global `app` context, with debug logging on and HTTP DNS off.
     */
    override fun init() {
        val parameter = PLVLiveSDKConfig.Parameter(app)
            .isOpenDebugLog(true)
            .isEnableHttpDns(false)
        PLVLiveSDKConfig.init(parameter)
    }

    /**
     * Does nothing; the SDK is set up only by the no-argument `init`.
     */
    override fun init(context: Context) {

    }

    override fun starLive(activity: Activity, liveId: Int) {
        // When the user is not logged in, the login service is opened and the method returns. The
        // login callbacks are empty, so the live start is not resumed afterwards.
        if (!Utils.isLogin()) {
            // `as?` gives null when the route does not resolve to a `LoginService`, and then
            // nothing is shown.
            val loginService = ARouter.getInstance().build("/login/service").navigation() as? LoginService
            loginService?.login(activity, {

            }, {

            })
            return
        }

        // The popup is shown before the request starts and is handed on to `live`, so it stays up
        // until scene login answers.
        val loading = BasePop.with(activity) {
            setBackgroundDrawable(ShapeUtils.createFillShape("#AF000000", 12))
            PopLoadingBinding.inflate(LayoutInflater.from(context)).root.apply {
                setContentView(this)
            }
            show()
        }
        // `async` supplies the call that `launchRequest` runs; the `success`, `fail` and
        // `exception` handlers receive its outcome.
        activity.request {
            async { ApiService.get().liveInfo(liveId) }

            // No `vid` is passed, so `live` opens a live session rather than a playback.
            success { liveInfo ->
                activity.live(liveInfo, loading)
            }
            fail { code, message ->
                loading.dismiss()
                // A toast appears only when the server sent a non-null message.
                message?.toast()
            }
            exception {
                loading.dismiss()
            }
        }
    }

    /**
     * Same flow as `starLive`, except that `vid` is passed on, which makes `live` open a playback
     * of that video.
     */
    override fun playBack(activity: Activity, liveId: Int, vid: String) {
        if (!Utils.isLogin()) {
            val loginService = ARouter.getInstance().build("/login/service").navigation() as? LoginService
            loginService?.login(activity, {

            }, {

            })
            return
        }
        val loading = BasePop.with(activity) {
            setBackgroundDrawable(ShapeUtils.createFillShape("#AF000000", 12))
            PopLoadingBinding.inflate(LayoutInflater.from(context)).root.apply {
                setContentView(this)
            }
            show()
        }
        activity.request {
            async { ApiService.get().liveInfo(liveId) }

            success { liveInfo ->
                activity.live(liveInfo, loading, vid)
            }
            fail { code, message ->
                loading.dismiss()
                message?.toast()
            }
            exception {
                loading.dismiss()
            }
        }
    }

    // Runs the request on this context when it is a ComponentActivity, and again on its base context when that is one.
    private fun Context.request(block: RequestListenerBuilder<LiveInfo>.() -> Unit) {
        var context: Context = this
        if (context is ComponentActivity) {
            context.launchRequest(block)
        }
        // Only one wrapper level is removed, so a `ComponentActivity` nested deeper is not
        // reached.
        if (context is ContextWrapper) {
            context = context.baseContext
        }
        if (context is ComponentActivity) {
            context.launchRequest(block)
        }
    }

    /**
     * Each call builds its own `StateLiveData` and listener, so separate requests never share
     * handlers or results.
     */
    private fun ComponentActivity.launchRequest(block: RequestListenerBuilder<LiveInfo>.() -> Unit) {
        val scope = getViewModelScope()
        // Called only for its effect; the returned view model is not used.
        scope.getViewModel()
        val stateLiveData = StateLiveData<LiveInfo>()
        val listener = RequestListenerBuilder<LiveInfo>()
        listener.block()
        // Observing under the scope's owner means the handlers run only while that owner's
        // lifecycle allows it.
        stateLiveData.observeState(scope.getOwner(), listener, null)
        // The start action, if one was set, runs synchronously before the coroutine starts.
        listener.mStartListenerAction?.invoke()
        scope.launch {
            // `executeHttp` wraps the call built by `async`, and assigning the result to the live
            // data triggers the matching handler.
            stateLiveData.value = repository.executeHttp { listener.mAsync(this@launch) }
        }
    }

    /**
     * Logs into a fixed channel with literal credentials and opens it as a live session with
     * literal share fields; no loading popup is shown.
     */
    override fun liveTest(activity: Activity) {
        // 销毁上一次的登录管理者对象，并创建新对象。
        destroyLive()
        // The old manager is destroyed first, and only then is the shared field pointed at a new
        // one.
        loginManager = PLVSceneLoginManager()
        loginManager!!.loginLiveNew(
            "YOUR_APP_ID",
            "YOUR_APP_SECRET",
            "YOUR_USER_ID",
            "2567000",
            object :
                IPLVSceneLoginManager.OnLoginListener<PLVLiveLoginResult?> {
                override fun onLoginSuccess(plvLiveLoginResult: PLVLiveLoginResult?) {
                    // A null result ends the callback silently, without any toast.
                    if (plvLiveLoginResult == null) {
                        return
                    }
                    // 设置登录成功的账号信息，用于默认填充配置类中的内容
                    PLVLiveChannelConfigFiller.setupAccount(
                        "YOUR_USER_ID",
                        "YOUR_APP_ID",
                        "YOUR_APP_SECRET"
                    )

                    // 检查频道是否有可用的网页版场景
                    val channelTypeNew = plvLiveLoginResult.channelTypeNew
                    val langType = plvLiveLoginResult.langType
                    // Only channel types that the e-commerce scene supports are launched; any
                    // other type shows a string-resource toast.
                    if (PLVLiveScene.isLiveEcommerceSceneSupportType(channelTypeNew)) {
                        val launchResult = PLVECLiveEcommerceActivity.launchLive(
                            activity,
                            "2567000",
                            channelTypeNew,
                            Utils.getUserId().toString(),
                            Utils.getUserName() ?: "",
                            Utils.getUserAvatar() ?: "",
                            langType,
                            null,
                            "share_h5",
                            "share_title",
                            "share_desc",
                            "cover"
                        )
                        // `launchLive` reports failure through its result instead of throwing, so
                        // the error is shown as a toast.
                        if (!launchResult.isSuccess) {
                            ToastUtils.showShort(launchResult.errorMessage)
                        }
                    } else {
                        ToastUtils.showShort(R.string.plv_scene_login_toast_liveecommerce_no_support_type)
                    }
                }

                override fun onLoginFailed(
                    errorMessage: String,
                    e: Throwable
                ) {
                    errorMessage.toast()
                }
            })
    }

    /**
     * A null `vid` opens a live session and a non-null `vid` opens a playback, both on the channel
     * from `liveInfo`.
     */
    private fun Activity.live(liveInfo: LiveInfo, loading: BasePop, vid: String? = null) {
        // 销毁上一次的登录管理者对象，并创建新对象。
        destroyLive()
        loginManager = PLVSceneLoginManager()
        loginManager!!.loginLiveNew(
            liveInfo.param.app_id,
            liveInfo.param.app_secret,
            liveInfo.param.user_id,
            liveInfo.channel.channel.toString(),
            object :
                IPLVSceneLoginManager.OnLoginListener<PLVLiveLoginResult?> {
                override fun onLoginSuccess(plvLiveLoginResult: PLVLiveLoginResult?) {
                    // Dismissed before the null check, so the popup also closes when the result is
                    // null.
                    loading.dismiss()
                    if (plvLiveLoginResult == null) {
                        return
                    }
                    // 设置登录成功的账号信息，用于默认填充配置类中的内容
                    PLVLiveChannelConfigFiller.setupAccount(
                        liveInfo.param.user_id,
                        liveInfo.param.app_id,
                        liveInfo.param.app_secret
                    )

                    // 检查频道是否有可用的网页版场景
                    val channelTypeNew = plvLiveLoginResult.channelTypeNew
                    val langType = plvLiveLoginResult.langType
                    if (PLVLiveScene.isLiveEcommerceSceneSupportType(channelTypeNew)) {
                        // The choice rests only on `vid`: for example, `playBack(activity, 5,
                        // "v1")` reaches `launchPlayback` with `"v1"`.
                        val launchResult =
                            if (vid == null)
                                PLVECLiveEcommerceActivity.launchLive(
                                    this@live,
                                    liveInfo.channel.channel.toString(),
                                    channelTypeNew,
                                    Utils.getUserId().toString(),
                                    Utils.getUserName() ?: "游客",
                                    Utils.getUserAvatar() ?: "",
                                    langType,
                                    liveInfo.module,
                                    liveInfo.share_h5,
                                    liveInfo.share_title,
                                    liveInfo.share_title,
                                    liveInfo.cover
                                )
                            else
                                PLVECLiveEcommerceActivity.launchPlayback(
                                    this@live,
                                    liveInfo.channel.channel.toString(),
                                    vid,
                                    Utils.getUserId().toString(),
                                    Utils.getUserName() ?: "",
                                    Utils.getUserAvatar() ?: "",
                                    PLVPlaybackListType.PLAYBACK,
                                    langType
                                )
                        if (!launchResult.isSuccess) {
                            ToastUtils.showShort(launchResult.errorMessage)
                        }
                    } else {
                        ToastUtils.showShort(R.string.plv_scene_login_toast_liveecommerce_no_support_type)
                    }
                }

                override fun onLoginFailed(
                    errorMessage: String,
                    e: Throwable
                ) {
                    // Dismissed here as well, so the popup closes on every outcome of the scene
                    // login.
                    loading.dismiss()
                    errorMessage.toast()
                }
            })
    }

    companion object {
        /**
         * Held in the companion object, so only one scene-login manager exists across all
         * instances at a time.
         */
        private var loginManager: PLVSceneLoginManager? = null

        fun destroyLive() {
            // The manager is destroyed but the field keeps the reference; the callers in this
            // class assign a new manager right after.
            loginManager?.destroy()
        }

        /**
         * Looks up the shared floating window and passes it the inverse of its current
         * show-request flag, so each call switches that request on or off; `block` runs in the
         * callback of `showByUser`.
         */
        fun showFloatingWindow(block: () -> Unit) {
            val floatingWindow = PLVDependManager.getInstance().get(
                PLVECFloatingWindow::class.java
            )
            floatingWindow.showByUser(!floatingWindow.isRequestingShowByUser) {
                block()
            }
        }
    }
}
