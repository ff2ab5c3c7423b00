/*
 * Runs the cold-start path: shows the AndroidX splash screen, resolves a deep-link scheme from the
 * intent or a push click, waits for a stored privacy consent, then initialises SDKs and chains
 * network requests that choose the next screen. The order is fixed. core() starts the upgrade
 * check, and its completion either jumps to MainActivity (review mode) or applies a Tinker patch.
 * The patch callback runs logic(), which picks login, survey or ads. Most branches end by starting
 * another screen and finishing this one, and the state read across these asynchronous steps lives
 * in shouldLogin, upgradeInfo, isReviewModel and scheme.
 */
package com.soldedor.sac.activity

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.alibaba.android.arouter.launcher.ARouter
import com.easefun.polyvsdk.util.MD5Utils
import com.github.gzuliyujiang.oaid.DeviceID
import com.github.gzuliyujiang.oaid.DeviceIdentifier
import com.github.gzuliyujiang.oaid.IGetter
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.rensalia.net.StatusPageLayout
import com.soldedor.main.entry.MainPushInfo
import com.soldedor.main.request.ApiService
import com.soldedor.mobevent.event.annotation.MobEvent
import com.soldedor.sac.ApiService as SacApiService
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.BaseDialog
import com.soldedor.sac.R
import com.soldedor.sac.SacApplication
import com.soldedor.sac.appInstance
import com.soldedor.sac.databinding.DialogPrivacyPolicyBinding
import com.soldedor.sac.entry.AppInfo
import com.soldedor.sac.entry.UserSurvey
import com.soldedor.sac.event.AppEvents
import com.soldedor.sac.log
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import com.soldedor.sac.net.repository
import com.soldedor.sac.router.LoginService
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.textClick
import com.soldedor.sac.tinker.TinkerUtils
import com.soldedor.sac.utils.TorlevoInitHelper
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.Utils
import com.soldedor.scheme.SchemeUtils
import com.tencent.mmkv.MMKV
import com.umeng.message.PushAgent
import com.umeng.message.UmengNotifyClick
import com.umeng.message.entity.UMessage
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch

class SplashActivity : BaseActivity() {
    /**
     * Backs the splash screen's keep-on-screen condition; it is cleared in onCreate right after
     * the condition is installed, so the system splash is not held while core() runs its requests.
     */
    private val mKeepOnAtomicBool = AtomicBoolean(true)

    @JvmField
    var scheme: String? = null

    /**
     * Set only when consent was missing at launch, so that after the user agrees, logic() goes
     * through login instead of survey or ads.
     */
    private var shouldLogin = false
    /**
     * Last successful upgrade response, read later by enterMain() to decide on user-path
     * collection; stays null if the upgrade request did not succeed.
     */
    private var upgradeInfo: AppInfo? = null
    /**
     * True when the server reports the running version as its review version; it sends startup
     * straight to MainActivity and is also persisted as "REVIEW_MODEL".
     */
    private var isReviewModel = false
    /**
     * Push-click handler: its onCreate/onNewIntent calls parse the intent, and onMessage replaces
     * scheme with the message's custom field only when that field is non-empty.
     */
    private val mNotificationClick = object : UmengNotifyClick() {
        override fun onMessage(msg: UMessage) {
            log("body = ${msg.raw}")
            if (!msg.custom.isNullOrEmpty()) {
                scheme = msg.custom
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen must run before super.onCreate, as the AndroidX splash API requires.
        val screen = installSplashScreen()
        super.onCreate(savedInstanceState)
        // A scheme that is already set takes precedence; only otherwise is the intent's data URI
        // used, and null data leaves it null.
        if (scheme.isNullOrEmpty()) {
            scheme = intent.data?.toString()
        }
        log("SplashActivity onCreate ${scheme}")
        mNotificationClick.onCreate(this, intent)

        // With MainActivity already alive, hand the scheme to it and skip all startup work, so SDK
        // init, consent and ads do not run a second time.
        if (appInstance.isMainActivityExist()) {
            val intent = Intent(this@SplashActivity, MainActivity::class.java)
            intent.putExtra("scheme_url", scheme)
            startActivity(intent)
            finish()
            return
        }
        setFullScreen()
        setContentView(R.layout.activity_welcome)
        screen.setKeepOnScreenCondition { mKeepOnAtomicBool.get() }
        mKeepOnAtomicBool.compareAndSet(true, false)
        core()
    }

    /**
     * Called from onCreate and again from onAgreePrivacyPolicy. Without the stored consent flag it
     * only shows the dialog, so no SDK is initialised and no device ID is read before the user
     * agrees. With consent it initialises login, push, helpers and scheme routing, starts the
     * upgrade request that drives the rest of the flow, and reports an MD5 of the OAID
     * asynchronously.
     */
    private fun core() {
        val userAgreePrivacyPolicy =
            MMKV.defaultMMKV().decodeBool("AGREE_PRIVACY_POLICY", false)
        if (userAgreePrivacyPolicy.not()) {
            shouldLogin = true
            showPrivacyPolicyDialog()
        } else {
            // The cast requires the "/login/service" route to resolve to a LoginService.
            val service = ARouter.getInstance().build("/login/service").navigation() as LoginService
            service.init()
            PushAgent.getInstance(this).onAppStart()
            TorlevoInitHelper.init()
            // The navigation chain continues from this request's completion; the calls after it
            // run right away, before any response arrives.
            requestUpgrade()
            SchemeUtils.init()
            DeviceIdentifier.register(SacApplication.app)
            DeviceID.getOAID(this, object : IGetter {
                override fun onOAIDGetComplete(result: String?) {
                    // The OAID is hashed before reporting; a failed lookup (onOAIDGetError)
                    // reports nothing.
                    val md5 = MD5Utils.doMd5(result)
                    MobEvent.get(AppEvents::class.java).onBulkXHSAdClicked(
                        md5,
                        Utils.getIP(true),
                        "0",
                        Utils.getDeviceToken()
                    )
                    log("AdvertisingIdClient--${md5}-${DeviceID.supportedOAID(SacApplication.app)}")
                }

                override fun onOAIDGetError(error: Exception?) {
                }
            })
        }
    }

    /**
     * Fetches AppInfo and records review mode. The lambda only registers callbacks on a
     * RequestListenerBuilder. The block below links the builder to a StateLiveData observer, marks
     * the root view's status page as START and fires the start listener. It then runs the async
     * block through repository.executeHttp in the view-model scope and assigns the result to the
     * LiveData for the registered callbacks.
     */
    private fun requestUpgrade() {
        val activity: ComponentActivity = this
        val function: RequestListenerBuilder<AppInfo>.() -> Unit = {
            async {
                SacApiService.get().upgrade()
            }
            success {
                upgradeInfo = it
                // The build under store review reports its version as the review version
                isReviewModel = (it.cur_version == upgradeInfo?.review_version)
                MMKV.defaultMMKV().putBoolean("REVIEW_MODEL", isReviewModel)
            }
            complete {
                // isReviewModel is true only if success ran during this launch; any other outcome
                // leaves it false and startup goes on to the patch step. Review mode skips
                // patching, login, survey and ads.
                if (isReviewModel) {
                    val intent = Intent(this@SplashActivity, MainActivity::class.java)
                    intent.putExtra("scheme_url", scheme)
                    startActivity(intent)
                    finish()
                } else {
                    tinkerPatch()
                }
            }
        }
        // activity is this SplashActivity, a BaseActivity, so this branch supplies its rootView
        // for the status page; the else branch differs only in passing no view.
        if (activity is BaseActivity) {
            val rootView = activity.rootView
            val viewModelScope = getViewModelScope(activity)
            getViewModel(viewModelScope)
            val stateLiveData = StateLiveData<AppInfo>()
            val builder = RequestListenerBuilder<AppInfo>()
            function.invoke(builder)
            // The observer is registered before the request is launched, so the value assigned at
            // the end reaches the builder's callbacks.
            stateLiveData.observeState(getOwner(viewModelScope), builder, rootView)
            rootView?.setStatus(StatusPageLayout.Status.START)
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                stateLiveData.value = repository.executeHttp { builder.mAsync.invoke(this@launch) }
            }
        } else {
            val viewModelScope = getViewModelScope(activity)
            getViewModel(viewModelScope)
            val stateLiveData = StateLiveData<AppInfo>()
            val builder = RequestListenerBuilder<AppInfo>()
            function.invoke(builder)
            stateLiveData.observeState(getOwner(viewModelScope), builder, null)
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                stateLiveData.value = repository.executeHttp { builder.mAsync.invoke(this@launch) }
            }
        }
    }

    /**
     * logic() runs only from TinkerUtils.tryPatch's callback, so the next screen is chosen after
     * the patch attempt.
     */
    private fun tinkerPatch() {
        TinkerUtils.tryPatch(this) {
            logic()
        }
    }

    /**
     * Chooses the next screen in priority order: login when consent was given during this launch,
     * else a survey on the qualifying launch, else the ad request. Both the login success and
     * failure callbacks lead to enterMain(), and login is called only when the route yields a
     * LoginService.
     */
    private fun logic() {
        if (shouldLogin) {
            val loginService = ARouter.getInstance().build("/login/service").navigation()
            val loginDataService = if (loginService is LoginService) loginService else null
            // Opens the user-path screen when the upgrade response has is_answer false and the
            // collection flag is unset; otherwise opens MainActivity. A null upgradeInfo, from an
            // unsuccessful upgrade request, goes to MainActivity.
            fun enterMain() {
                if (upgradeInfo != null &&
                    upgradeInfo!!.is_answer.not() &&
                    MMKV.defaultMMKV().getBoolean("IS_COLLECT_USER_PATH", false).not()
                ) {
                    collectUserInfo()
                } else {
                    val intent = Intent(this@SplashActivity, MainActivity::class.java)
                    intent.putExtra("scheme_url", scheme)
                    startActivity(intent)
                    finish()
                }
            }
            loginDataService?.login(this, { enterMain() }, { enterMain() })
        } else if (isSurveyAble()) {
            requestSurvey()
        } else {
            requestAD()
        }
    }

    /**
     * The flag is written before the screen starts, so later launches never choose the user-path
     * screen again.
     */
    private fun collectUserInfo() {
        MMKV.defaultMMKV().putBoolean("IS_COLLECT_USER_PATH", true)
        val intent = Intent(this@SplashActivity, UserPathActivity::class.java)
        intent.putExtra("scheme_url", scheme)
        startActivity(intent)
        finish()
    }

    /**
     * Asks for launch ads, passing 1 when Utils.isNeedLongAdImg() is true and 0 otherwise. A start
     * ad wins over a popup: a start ad opens BrandActivity, a popup is handed to MainActivity, and
     * with neither MainActivity opens plainly. The request goes through the same builder and
     * LiveData sequence as requestUpgrade.
     */
    private fun requestAD() {
        MMKV.defaultMMKV().getLong("SPLASH_AD_START_TIME", 0L)
        val activity: ComponentActivity = this
        val function: RequestListenerBuilder<MainPushInfo>.() -> Unit = {
            async {
                ApiService.get().pushAds(if (Utils.isNeedLongAdImg()) 1 else 0)
            }
            success { data ->
                if (data.start != null) {
                    val intent = Intent(this@SplashActivity, BrandActivity::class.java)
                    intent.putExtra("ad", data.start)
                    intent.putExtra("scheme_url", scheme)
                    startActivity(intent)
                    finish()
                } else if (data.popup != null) {
                    val intent = Intent(this@SplashActivity, MainActivity::class.java)
                    intent.putExtra("popup", data.popup)
                    intent.putExtra("scheme_url", scheme)
                    startActivity(intent)
                    finish()
                } else {
                    val intent = Intent(this@SplashActivity, MainActivity::class.java)
                    intent.putExtra("scheme_url", scheme)
                    startActivity(intent)
                    finish()
                }
            }
            // A failed or unreachable ad request still leads to the main screen.
            val toMain = {
                val intent = Intent(this@SplashActivity, MainActivity::class.java)
                intent.putExtra("scheme_url", scheme)
                startActivity(intent)
                finish()
            }
            fail { _, _ -> toMain() }
            exception { toMain() }
        }
        // Same request sequence as in requestUpgrade, typed for MainPushInfo.
        if (activity is BaseActivity) {
            val rootView = activity.rootView
            val viewModelScope = getViewModelScope(activity)
            getViewModel(viewModelScope)
            val stateLiveData = StateLiveData<MainPushInfo>()
            val builder = RequestListenerBuilder<MainPushInfo>()
            function.invoke(builder)
            stateLiveData.observeState(getOwner(viewModelScope), builder, rootView)
            rootView?.setStatus(StatusPageLayout.Status.START)
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                stateLiveData.value = repository.executeHttp { builder.mAsync.invoke(this@launch) }
            }
        } else {
            val viewModelScope = getViewModelScope(activity)
            getViewModel(viewModelScope)
            val stateLiveData = StateLiveData<MainPushInfo>()
            val builder = RequestListenerBuilder<MainPushInfo>()
            function.invoke(builder)
            stateLiveData.observeState(getOwner(viewModelScope), builder, null)
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                stateLiveData.value = repository.executeHttp { builder.mAsync.invoke(this@launch) }
            }
        }
    }

    /**
     * Fetches survey questions. When the server allows a popup, the questions go to MainActivity
     * as a Parcelable list under "survey". On a refusal, failure or exception the flow falls back
     * to requestAD(), so this path still reaches a screen.
     */
    private fun requestSurvey() {
        val activity: ComponentActivity = this
        val function: RequestListenerBuilder<UserSurvey>.() -> Unit = {
            async {
                ApiService.get().getSurveyQuestions()
            }
            success { data ->
                if (data.can_pop) {
                    log("getSurveyQuestions:${data.questions.size}")
                    val intent =
                        Intent(this@SplashActivity, MainActivity::class.java)
                    intent.putParcelableArrayListExtra(
                        "survey",
                        data.questions
                    )
                    startActivity(intent)
                    finish()
                } else {
                    requestAD()
                }
            }
            fail { code, error ->
                requestAD()
            }
            exception {
                requestAD()
            }
        }
        // Same request sequence as in requestUpgrade, typed for UserSurvey.
        if (activity is BaseActivity) {
            val rootView = activity.rootView
            val viewModelScope = getViewModelScope(activity)
            getViewModel(viewModelScope)
            val stateLiveData = StateLiveData<UserSurvey>()
            val builder = RequestListenerBuilder<UserSurvey>()
            function.invoke(builder)
            stateLiveData.observeState(getOwner(viewModelScope), builder, rootView)
            rootView?.setStatus(StatusPageLayout.Status.START)
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                stateLiveData.value = repository.executeHttp { builder.mAsync.invoke(this@launch) }
            }
        } else {
            val viewModelScope = getViewModelScope(activity)
            getViewModel(viewModelScope)
            val stateLiveData = StateLiveData<UserSurvey>()
            val builder = RequestListenerBuilder<UserSurvey>()
            function.invoke(builder)
            stateLiveData.observeState(getOwner(viewModelScope), builder, null)
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                stateLiveData.value = repository.executeHttp { builder.mAsync.invoke(this@launch) }
            }
        }
    }

    /**
     * Increments a persisted launch counter only for logged-in users and returns true only when it
     * reaches exactly 2. Example: 0→1 false, 1→2 true, 2→3 false, so the survey is offered only on
     * the second counted launch. Logged-out launches neither count nor qualify, and launches that
     * take the login branch in logic() never reach this check.
     */
    private fun isSurveyAble(): Boolean {
        var isAble = false
        val isLogin = Utils.isLogin()
        if (isLogin) {
            var count = MMKV.defaultMMKV().getInt("START_APP_COUNT", 0)
            count++
            MMKV.defaultMMKV().putInt("START_APP_COUNT", count)
            if (count == 2) {
                isAble = true
            }
        }
        return isAble
    }

    /**
     * First consent dialog. It cannot be dismissed by back press or outside touch, so one of the
     * two buttons must be pressed: agreeing records consent and resumes core(), while declining
     * closes this dialog and shows showPrivacyPromptDialog().
     */
    private fun showPrivacyPolicyDialog() {
        BaseDialog.with(this) {
            window?.setBackgroundDrawable(background)
            // The binding is created by calling its static inflate(LayoutInflater) through
            // reflection, with null as receiver because the method is static.
            val binding = DialogPrivacyPolicyBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java
            )
                .invoke(null, layoutInflater) as DialogPrivacyPolicyBinding

            setContentView(binding.root)
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            window?.setBackgroundDrawable(ShapeUtils.createFillShape("#FFFFFF", 8))
            // The mask fades from transparent to opaque white, top to bottom, over the content.
            binding.maskView.background = ShapeUtils.createGradientColor(
                arrayOf("#00FFFFFF", "#FFFFFF"),
                GradientDrawable.Orientation.TOP_BOTTOM
            )
            // Each textClick call is given the content view, the link text and an action that
            // opens the matching document through the "/base/h5" route.
            binding.content.text = SpannableStringBuilder()
                .append("欢迎使用“上岸仓”，我们将按法律法规要求，采取严格的安全保护措施，保护您的个人隐私信息。\n")
                .append("\n")
                .append("1. 在您使用我方提供的服务时，建议您详细阅读")
                .textClick(
                    binding.content,
                    "《用户协议》"
                ) {
                    ARouter.getInstance().build("/base/h5")
                        .withString(
                            "url",
                            "https://docs.example/project/acDocs/userAgreement.html"
                        )
                        .withString("title", "用户协议")
                        .navigation()
                }
                .append("和")
                .textClick(
                    binding.content,
                    "《隐私条款》"
                ) {
                    ARouter.getInstance().build("/base/h5")
                        .withString(
                            "url",
                            "https://docs.example/project/acDocs/privacyAgreement.html"
                        )
                        .withString("title", "隐私条款")
                        .navigation()
                }
                .append("，详细了解我方收集存储、使用、披露和保护您的个人信息的举措，进而帮助您更多地保护您的隐私。\n")
                .append("\n")
                .append("2. 为了向您提供视频课程服务、收藏评论互动等服务，我们需要收集您的观看历史、设备信息、操作日志等个人信息。\n")
                .append("\n")
                .append("3. 您可以在我的—设置或个人中心页面，更正或删除您的个人信息并管理您的授权。\n")
                .append("\n")
                .append("4. 我们会采用业界领先的安全技术保护好您的个人信息。\n")
                .append("\n")
                .append("如您同意，请点击“同意”开始接受我们的服务。")

            binding.btnOk.background = ShapeUtils.createFillShape("#202020", 22)
            binding.btnOk.setOnClickListener2 {
                onAgreePrivacyPolicy(this)
            }
            binding.btnNo.background = ShapeUtils.createFillShape("#F5F5F5", 22)
            binding.btnNo.setOnClickListener2 {
                dismiss()
                showPrivacyPromptDialog()
            }
            show()
        }
    }

    /**
     * Second and last prompt, reusing the same layout with a new title and button labels. Agreeing
     * works as in the first dialog; declining finishes the activity without storing consent, so
     * the next launch asks again.
     */
    private fun showPrivacyPromptDialog() {
        BaseDialog.with(this) {
            window?.setBackgroundDrawable(background)
            val binding = DialogPrivacyPolicyBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java
            )
                .invoke(null, layoutInflater) as DialogPrivacyPolicyBinding

            setContentView(binding.root)
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            window?.setBackgroundDrawable(ShapeUtils.createFillShape("#FFFFFF", 8))
            binding.maskView.background = ShapeUtils.createGradientColor(
                arrayOf("#00FFFFFF", "#FFFFFF"),
                GradientDrawable.Orientation.TOP_BOTTOM
            )
            binding.content.text = SpannableStringBuilder()
                .append("需要同意《隐私政策》后，我们才能继续为你提供完整服务。\n")
                .append("\n")
                .append("我们将按法律法规要求，采取严格的安全保护措施，保护您的个人隐私信息。\n")
                .append("\n")
                .append("1. 在您使用我方提供的服务时，建议您详细阅读")
                .textClick(
                    binding.content,
                    "《用户协议》"
                ) {
                    ARouter.getInstance().build("/base/h5")
                        .withString(
                            "url",
                            "https://docs.example/project/acDocs/userAgreement.html"
                        )
                        .withString("title", "用户协议")
                        .navigation()
                }
                .append("和")
                .textClick(
                    binding.content,
                    "《隐私条款》"
                ) {
                    ARouter.getInstance().build("/base/h5")
                        .withString(
                            "url",
                            "https://docs.example/project/acDocs/privacyAgreement.html"
                        )
                        .withString("title", "隐私条款")
                        .navigation()
                }
                .append("，详细了解我方收集存储、使用、披露和保护您的个人信息的举措，进而帮助您更多地保护您的隐私。\n")
                .append("\n")
                .append("2. 为了向您提供视频课程服务、收藏评论互动等服务，我们需要收集您的观看历史、设备信息、操作日志等个人信息。\n")
                .append("\n")
                .append("3. 您可以在我的—设置或个人中心页面，更正或删除您的个人信息并管理您的授权。\n")
                .append("\n")
                .append("4. 我们会采用业界领先的安全技术保护好您的个人信息。\n")
                .append("\n")
                .append("如您同意，请点击“同意”开始接受我们的服务。")


            binding.btnOk.background = ShapeUtils.createFillShape("#202020", 22)
            binding.btnNo.background = ShapeUtils.createFillShape("#F5F5F5", 22)

            binding.title.text = "温馨提示"

            binding.btnOk.text = "同意并继续"
            binding.btnNo.text = "暂不使用"

            binding.btnOk.setOnClickListener2 {
                onAgreePrivacyPolicy(this)
            }
            binding.btnNo.setOnClickListener2 {
                finish()
            }
            show()
        }

    }

    /**
     * The flag must be stored before core() runs, otherwise core() would find no consent and open
     * the dialog again.
     */
    private fun onAgreePrivacyPolicy(dialog: BaseDialog) {
        MMKV.defaultMMKV().putBoolean("AGREE_PRIVACY_POLICY", true)
        dialog.dismiss()
        core()
    }

    /**
     * Passes a notification intent that arrives while this activity is running to the push
     * handler, whose onMessage may update scheme.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        mNotificationClick.onNewIntent(intent)
    }
}
