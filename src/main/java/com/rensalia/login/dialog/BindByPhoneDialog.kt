/*
 * Runs a bottom dialog that links a third-party sign-in, identified by platform and oauth_id, to a
 * phone number in two steps that share one input field. In the first step the number is entered
 * and an SMS code is requested. In the second the code is entered and the bind call is made.
 * Requests go through requestVerifyCode and bindPhone, whose before/empty/success/fail handlers
 * redraw the same views, while phoneNumber and countDownTimer carry state between the pages. A
 * successful bind stores the login token and dismisses; the dismiss listener set in onCreate then
 * passes that token to success, or shows a failure toast when none is stored.
 */
package com.rensalia.login.dialog

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import com.rensalia.login.entry.LoginResult
import com.rensalia.login.request.ApiService
import com.rensalia.login.view.BindStatusView
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.sac.BottomDialog
import com.soldedor.sac.login.databinding.DialogBindPhoneBinding
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getRepository
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.toast
import com.soldedor.sac.color
import com.soldedor.sac.dp
import com.soldedor.sac.textColor
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.Utils
import kotlinx.coroutines.launch

/**
 * platform picks the failure toast text (1 gives one name, any other value the other) and is
 * forwarded to BindAccountErrorDialog; oauth_id is sent with every bind request.
 */
class BindByPhoneDialog(
    private val activity: Activity,
    private val platform: Int,
    private val oauth_id: String,
    private val success: (loginToken: String) -> Unit,
    private val fail: () -> Unit
) : BottomDialog(activity) {

    /**
     * Holds the 60-second resend countdown; it is cancelled on dismiss, on back, on bind start and
     * before each restart, so only one timer updates sendBtn.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Assigned in onCreate; getRootView and every handler read it, so none of them may run before
     * the dialog is created.
     */
    private lateinit var binding: DialogBindPhoneBinding

    /**
     * Cancelling first keeps a pending tick or onFinish from rewriting the views of a dismissed
     * dialog.
     */
    override fun dismiss() {
        countDownTimer?.cancel()
        super.dismiss()
    }

    override fun getRootView(): View {
        return binding.root
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DialogBindPhoneBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)

        binding.toolbar.btnBack.setOnClickListener2 { onToolbarBackClick(binding) }
        binding.toolbar.btnClose.setOnClickListener2 { onCloseClick() }

        // 显示绑定页面
        showBindPage(binding)
        // Every close path ends here, including the error branches of handleBindFailure, so the
        // outcome depends only on whether an auth token is stored at that moment: a non-empty
        // token goes to success, otherwise a toast reports failure for the platform.
        setOnDismissListener {
            val authToken = Utils.getAuthToken()
            if (authToken.isEmpty()) {
                "${if (platform == 1) "微信" else "QQ"}绑定手机号失败".toast()
            } else {
                success(authToken)
            }
        }
    }

    private fun onToolbarBackClick(binding: DialogBindPhoneBinding) {
        countDownTimer?.cancel()
        // Returns to the phone page prefilled with the last requested number; because number is
        // non-null, the send button starts enabled.
        showBindPage(binding, phoneNumber!!)
    }

    private fun onCloseClick() {
        dismiss()
    }

    private fun dismissDialog() {
        dismiss()
    }

    // 显示验证中状态
    private fun showVerifying() {
        binding.btnLogin.setStatus(BindStatusView.Status.VERIFY_ING)
    }

    // 开始倒计时
    private fun startCountDown() {
        // 禁用发送按钮
        binding.sendBtn.setTextColor(Color.parseColor("#FF9E9E9E"))
        binding.sendBtn.text = "60S"
        // While the countdown runs, taps on sendBtn go to a no-op handler.
        binding.sendBtn.setOnClickListener2 { ignoreClick() }

        // 取消可能存在的倒计时
        countDownTimer?.cancel()

        // 开始新的倒计时
        countDownTimer = object : CountDownTimer(60 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // 更新倒计时显示
                val secondsRemaining = millisUntilFinished / 1000
                binding.sendBtn.text = "${secondsRemaining}S"
            }

            // On expiry the bind button is disabled, the clear button is shown, and sendBtn now
            // resends to the stored phoneNumber.
            override fun onFinish() {
                // 倒计时结束
                binding.sendBtn.setTextColor(Color.parseColor("#FFFF3333"))
                binding.sendBtn.text = "重新发送"
                binding.btnLogin.background = ShapeUtils.createFillShape("#FFFFADAD", 24)
                binding.btnLogin.isEnabled = false
                binding.prompt.text = "验证码过期或错误，请稍后重试"
                binding.prompt.setTextColor(Color.parseColor("#FFFF3333"))
                binding.clearNumber.visibility = View.VISIBLE
                // 设置重新发送功能
                binding.sendBtn.setOnClickListener2 { onResendTimeoutClick() }
            }
        }

        countDownTimer?.start()
    }

    /**
     * Resets the shared views to the phone-entry state; showCodeInputPage repurposes the same
     * field, prompt and button, so every attribute it changes must be set back here.
     */
    private fun showBindPage(binding: DialogBindPhoneBinding, number: String? = null) {
        // 设置界面元素
        binding.toolbar.btnBack.visibility = View.GONE
        binding.toolbar.btnClose.visibility = View.VISIBLE
        binding.toolbar.tvTitle.text = "绑定手机号"
        binding.btnLogin.setStatus(BindStatusView.Status.VERIFY_DEF)
        binding.prompt.text = "仅绑定未注册的手机号"
        binding.prompt.setTextColor(Color.parseColor("#FF9E9E9E"))
        binding.number.hint = "请输入手机号"
        binding.number.background = ShapeUtils.createFillShape("#FFF2F3F4", 24)
        binding.btnLogin.background =
            ShapeUtils.createFillShape(if (number == null) "#FFFFADAD" else "#FFFF3333", 24)
        binding.btnLogin.isEnabled = number != null
        binding.rightContainer.visibility = View.GONE

        // 设置输入监听
        binding.number.setPhoneCallback { isValid ->
            setLoginButtonState(binding, isValid)
        }

        // The phone callback only toggles the button; the click reads getPhoneCode() and requests
        // an SMS code with it.
        binding.btnLogin.setOnClickListener2 { onPhoneLoginClick(binding) }

        binding.number.setText(number ?: "")
    }

    /**
     * Red means enabled and pale means disabled, the same pair of fills used for these states
     * throughout the dialog.
     */
    private fun setLoginButtonState(binding: DialogBindPhoneBinding, isEnabled: Boolean) {
        binding.btnLogin.background =
            ShapeUtils.createFillShape(if (isEnabled) "#FFFF3333" else "#FFFFADAD", 24)
        binding.btnLogin.isEnabled = isEnabled
    }

    private fun onPhoneLoginClick(binding: DialogBindPhoneBinding) {
        val number = binding.number.getPhoneCode()
        requestVerifyCode(number)
    }

    // 显示输入验证码页面
    private fun showCodeInputPage(code: String) {
        // 更新UI元素
        binding.toolbar.btnBack.visibility = View.VISIBLE
        binding.toolbar.btnClose.visibility = View.VISIBLE
        // Here code is the phone number from onVerifyCodeSent; it is shown in the prompt and later
        // passed to bindPhone as the number, while the cleared field now takes the SMS code.
        binding.number.setText("")
        binding.number.hint = "请输入验证码"
        binding.toolbar.tvTitle.text = "请输入验证码"
        binding.btnLogin.setStatus(BindStatusView.Status.BIND_DEF)

        // 设置提示信息
        binding.prompt.setTextColor("#FF9E9E9E".color())
        binding.prompt.text =
            SpannableStringBuilder()
                .textColor("验证码已通过短信发送至", "#FF898989")
                .textColor(code, "#FF272626")

        binding.number.background = ShapeUtils.createFillShape("#FFF2F3F4", 24)
        binding.btnLogin.background = ShapeUtils.createFillShape("#FFFFADAD", 24)
        binding.btnLogin.isEnabled = false
        binding.rightContainer.visibility = View.VISIBLE
        binding.sendBtn.visibility = View.VISIBLE
        binding.clearNumber.visibility = View.GONE

        // 设置监听
        binding.number.setCodeCallback { isValid -> setBindButtonState(isValid) }

        // onBindClick sends the field text as the code together with the captured number.
        binding.btnLogin.setOnClickListener2 { onBindClick(code) }
        binding.clearNumber.setOnClickListener2 { onClearNumberClick() }

        // Starting the countdown also blocks resend for its 60 seconds.
        startCountDown()
    }

    private fun setBindButtonState(isEnabled: Boolean) {
        binding.btnLogin.background =
            ShapeUtils.createFillShape(if (isEnabled) "#FFFF3333" else "#FFFFADAD", 24)
        binding.btnLogin.isEnabled = isEnabled
    }

    private fun onBindClick(phoneNumber: String) {
        bindPhone(binding.number.text.toString(), phoneNumber)
    }

    private fun onClearNumberClick() {
        binding.number.setText("")
    }

    private fun onResendTimeoutClick() {
        // Relies on phoneNumber being set by the request that opened the code page.
        requestVerifyCode(phoneNumber!!)
    }

    private fun ignoreClick() {
        // 忽略点击事件
    }

    /**
     * The before step disables the button and cancels the countdown; the async call sends
     * oauth_id, the code, the number and a device type of 2 on tablets or 1 otherwise.
     */
    private fun bindPhone(code: String, phoneNumber: String) {
        val requestBlock: RequestListenerBuilder<LoginResult>.() -> Unit = {
            before { onBindStarted() }
            async { ApiService.get().wxQQBind(oauth_id, code, phoneNumber, if (Utils.isPad()) 2 else 1) }
            success { loginResult -> onBindSuccess(loginResult) }
            fail { errorCode, message -> handleBindFailure(phoneNumber, errorCode, message) }
        }
        // Each launch applies the request block to a fresh builder and stores the result in a
        // StateLiveData observed with that builder, so the handlers registered above receive the
        // outcome through that observer; before is invoked directly through mStartListenerAction.
        var requestContext: Context = context
        if (requestContext is ComponentActivity) {
            val viewModelScope = requestContext.getViewModelScope()
            viewModelScope.getViewModel()
            val data = StateLiveData<LoginResult>()
            val builder = RequestListenerBuilder<LoginResult>()
            builder.requestBlock()
            data.observeState(viewModelScope.getOwner(), builder, null)
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                data.value = getRepository().executeHttp { builder.mAsync.invoke(this) }
            }
        }
        // 对话框的 context 通常是包装过的 Activity
        if (requestContext is ContextWrapper) {
            // Only one level of wrapping is removed, so a context nested deeper than that matches
            // neither check and no request is sent.
            requestContext = requestContext.baseContext
        }
        if (requestContext is ComponentActivity) {
            val viewModelScope = requestContext.getViewModelScope()
            viewModelScope.getViewModel()
            val data = StateLiveData<LoginResult>()
            val builder = RequestListenerBuilder<LoginResult>()
            builder.requestBlock()
            data.observeState(viewModelScope.getOwner(), builder, null)
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                data.value = getRepository().executeHttp { builder.mAsync.invoke(this) }
            }
        }
    }

    // 请求验证码
    private fun requestVerifyCode(phoneNumber: String) {
        // Stored before the privacy check, so back and timeout resend use this number even when no
        // request goes out.
        this.phoneNumber = phoneNumber
        // Without consent the agreement prompt is shown and nothing is requested.
        if (!checkPrivacyAgreed()) return
        // A successful bindSendSms call is handled by empty, which opens the code page with this
        // number.
        val requestBlock: RequestListenerBuilder<Any>.() -> Unit = {
            before { showVerifying() }
            async { ApiService.get().bindSendSms(phoneNumber) }
            empty { onVerifyCodeSent(phoneNumber) }
            fail { errorCode, message -> showVerifyError(errorCode, message) }
        }
        var requestContext: Context = context
        if (requestContext is ComponentActivity) {
            val viewModelScope = requestContext.getViewModelScope()
            viewModelScope.getViewModel()
            val data = StateLiveData<Any>()
            val builder = RequestListenerBuilder<Any>()
            builder.requestBlock()
            data.observeState(viewModelScope.getOwner(), builder, null)
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                data.value = getRepository().executeHttp { builder.mAsync.invoke(this) }
            }
        }
        // 对话框的 context 通常是包装过的 Activity
        if (requestContext is ContextWrapper) {
            requestContext = requestContext.baseContext
        }
        if (requestContext is ComponentActivity) {
            val viewModelScope = requestContext.getViewModelScope()
            viewModelScope.getViewModel()
            val data = StateLiveData<Any>()
            val builder = RequestListenerBuilder<Any>()
            builder.requestBlock()
            data.observeState(viewModelScope.getOwner(), builder, null)
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                data.value = getRepository().executeHttp { builder.mAsync.invoke(this) }
            }
        }
    }

    private fun onVerifyCodeSent(phoneCode: String) {
        showCodeInputPage(phoneCode)
    }

    /**
     * errorCode is not read; the server message is shown and the button leaves its verifying
     * status.
     */
    private fun showVerifyError(errorCode: String?, message: String?) {
        binding.prompt.text = message
        binding.prompt.setTextColor(Color.parseColor("#FFFF3333"))
        binding.btnLogin.setStatus(BindStatusView.Status.VERIFY_DEF)
    }

    /**
     * Cancelling the timer here lets a later BadVerifyCode offer resend at once without the
     * countdown overwriting sendBtn.
     */
    private fun onBindStarted() {
        countDownTimer?.cancel()
        binding.btnLogin.isEnabled = false
        binding.btnLogin.setStatus(BindStatusView.Status.BIND_ING)
    }

    /**
     * The token is saved before the 1000 ms delayed dismiss, so the dismiss listener finds it and
     * calls success.
     */
    private fun onBindSuccess(loginResult: LoginResult) {
        binding.btnLogin.setStatus(BindStatusView.Status.BIND_SUCCESS)
        Utils.setAuthToken(loginResult.login_token)
        binding.btnLogin.postDelayed({ dismissDialog() }, 1000)
    }

    private fun handleBindFailure(phoneNumber: String, errorCode: String?, message: String?) {
        // BindMobileClash and OAuthIsBind close this dialog and open BindAccountErrorDialog with 0
        // or the platform; dismissing with no stored token also triggers the failure toast in the
        // dismiss listener.
        when (errorCode) {
            "BindMobileClash" -> {
                dismiss()
                showBindAccountError(0)
            }

            "OAuthIsBind" -> {
                dismiss()
                showBindAccountError(platform)
            }

            "BadVerifyCode" -> {
                // BadVerifyCode keeps the code page open, outlines the field with a 0.5 dp red
                // stroke and lets sendBtn request a new code at once.
                binding.number.background =
                    ShapeUtils.createShape(
                        "#FFF2F3F4",
                        floatArrayOf(
                            24f, 24f, 24f, 24f,
                        ),
                        0.5f.dp(),
                        "#FFFF3333"
                    )
                binding.btnLogin.setStatus(BindStatusView.Status.BIND_DEF)
                binding.prompt.text = message
                binding.prompt.setTextColor(Color.parseColor("#FFFF3333"))
                binding.btnLogin.isEnabled = false
                binding.clearNumber.visibility = View.VISIBLE
                binding.sendBtn.text = "重新发送"
                binding.sendBtn.setTextColor(Color.parseColor("#FFFF3333"))
                binding.sendBtn.setOnClickListener2 { onResendClick(phoneNumber) }
            }

            else -> {
                // Any other code, including null, shows the message as a toast if there is one and
                // closes the dialog.
                message?.toast()
                dismiss()
            }
        }
    }

    private fun onResendClick(phoneNumber: String) {
        requestVerifyCode(phoneNumber)
    }

    /**
     * Last number passed to requestVerifyCode; it is null until the first request and is read with
     * !! by back and timeout resend.
     */
    private var phoneNumber: String? = null

    private fun showBindAccountError(platform: Int) {
        BindAccountErrorDialog(activity, platform).show()
    }

    /**
     * Returns the checkbox state, and shows the prompt against activity only when the box is
     * unchecked.
     */
    private fun checkPrivacyAgreed(): Boolean {
        val privacyAgreed = binding.privacy.isAgree
        if (!privacyAgreed) {
            binding.privacy.prompt(activity)
        }
        return privacyAgreed
    }
}
