/*
 * Runs the screen where the user types the SMS verification code sent to phoneCode, which arrives
 * as an intent extra. A 60-second countdown keeps the resend button locked, and the code input's
 * callback enables the login button. Login and resend use the same request sequence: build the
 * listener, observe a fresh StateLiveData, set the page to START, run the start action, then
 * launch executeHttp and assign its result. A successful login stores the token, broadcasts
 * "login_success" with it and finishes the activity.
 */
package com.rensalia.login.activity

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.rensalia.login.entry.LoginEvents
import com.rensalia.login.entry.Sms
import com.rensalia.login.request.ApiService
import com.rensalia.login.view.LoginStatusView
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.rensalia.net.StatusPageLayout
import com.soldedor.mobevent.event.annotation.MobEvent
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.dp
import com.soldedor.sac.login.databinding.ActivityLoginVerifyBinding
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getRepository
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.toast
import com.soldedor.sac.utils.EventBusUtils
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.Utils
import kotlinx.coroutines.launch

class LoginVerifyActivity : BaseActivity() {
    private lateinit var binding: ActivityLoginVerifyBinding
    /**
     * Cancelled before each replacement and in onDestroy, so a running timer stops touching the
     * views once the activity is destroyed.
     */
    private var countDownTimer: CountDownTimer? = null
    private lateinit var phoneCode: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginVerifyBinding.inflate(layoutInflater)
        setStatusBar(binding.toolbar)
        setContentView(binding.root)
        // A missing extra becomes an empty string, so later reads of this lateinit field see a
        // value.
        phoneCode = intent.getStringExtra("phoneCode").orEmpty()

        resetViews()

        // The flag picks the login button's state: true gives the strong red fill and enables it,
        // and false gives the pale fill and disables it.
        binding.number.setCodeCallback {
            binding.loginBtn.background = ShapeUtils.createFillShape(if (it) "#FFFF3333" else "#FFFFADAD", 24)
            binding.loginBtn.isEnabled = it
        }

        binding.loginBtn.setOnClickListener2 {
            // The enabled check stops clicks while the button is disabled.
            if (it.isEnabled) {
                onClickLogin()
            }
        }

        binding.sendBtn.setOnClickListener2 {
            if (it.isEnabled) {
                requestCode()
            }
        }

        // Starting from a posted runnable delays the countdown until the root view runs its queued
        // work after onCreate.
        binding.root.post {
            startCountDown()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun onClickLogin() {
        MobEvent.get(LoginEvents::class.java).onBulkModuleInputCodeClick(phoneCode)
        val rootView = this.rootView
        val viewModelScope = getViewModelScope()
        viewModelScope.getViewModel()
        val data = StateLiveData<Sms>()
        val builder = RequestListenerBuilder<Sms>()
        builder.apply {
            // Runs through mStartListenerAction before the request launches, switching the button
            // to its in-progress status.
            before {
                binding.loginBtn.setStatus(LoginStatusView.Status.LOGIN_ING)
            }
            async {
                ApiService.get().sms(
                    phoneCode,
                    binding.number.text.toString(),
                    if (Utils.isPad()){
                        2
                    }
                    else{
                        1
                    }
                )
            }
            success {
                Utils.setAuthToken(it.token)
                EventBusUtils.sendMessage(this@LoginVerifyActivity, "login_success") {
                    putString("token", it.token)
                }
                finish()
            }
            // A failed login puts a 0.5dp red border on the input and returns the button to DEF;
            // resetViews later restores the plain fill.
            fail { _, errorMessage ->
                errorMessage?.let { toast(it) }
                binding.number.background =
                    ShapeUtils.createShape("#FFF2F3F4", floatArrayOf(24f, 24f, 24f, 24f), dp(0.5f), "#FFFF3333")
                binding.loginBtn.setStatus(LoginStatusView.Status.DEF)
            }
        }
        // The observer is attached before the coroutine assigns data.value, so it receives the
        // result.
        data.observeState(viewModelScope.getOwner(), builder, rootView)
        rootView?.setStatus(StatusPageLayout.Status.START)
        builder.mStartListenerAction?.invoke()
        viewModelScope.launch {
            data.value = getRepository().executeHttp { builder.mAsync.invoke(this@launch) }
        }
    }

    private fun requestCode() {
        val rootView = this.rootView
        val viewModelScope = getViewModelScope()
        viewModelScope.getViewModel()
        val data = StateLiveData<Any>()
        val builder = RequestListenerBuilder<Any>()
        builder.apply {
            async {
                ApiService.get().sendSms(phoneCode)
            }
            // Only this callback restarts the flow: it clears the entered code and starts a new
            // 60-second lock.
            empty {
                resetViews()
                startCountDown()
            }
            fail { _, _ ->
                toast("获取验证码失败")
            }
        }
        data.observeState(viewModelScope.getOwner(), builder, rootView)
        rootView?.setStatus(StatusPageLayout.Status.START)
        builder.mStartListenerAction?.invoke()
        viewModelScope.launch {
            data.value = getRepository().executeHttp { builder.mAsync.invoke(this@launch) }
        }
    }

    private fun startCountDown() {
        binding.sendBtn.setTextColor(Color.parseColor("#FF9E9E9E"))
        binding.sendBtn.isEnabled = false
        countDownTimer?.cancel()
        // Ticks every 1,000 ms for 60,000 ms, and each label shows whole seconds rounded down, so
        // 59,400 ms left shows "59S".
        countDownTimer = object : CountDownTimer(60_000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = millisUntilFinished / 1000
                binding.sendBtn.text = "${seconds}S"
            }

            // When time runs out, resend is enabled again and login is disabled. Login stays
            // disabled until the code input's callback reports true again.
            override fun onFinish() {
                binding.sendBtn.setTextColor(Color.parseColor("#FFFF3333"))
                binding.sendBtn.text = "重新发送"
                binding.sendBtn.isEnabled = true
                binding.loginBtn.background =
                    ShapeUtils.createFillShape("#FFFFADAD", 24)
                binding.loginBtn.isEnabled = false
            }
        }.also { it.start() }
    }


    private fun resetViews() {
        binding.number.setText("")
        binding.phoneMessage.text = buildPhoneHintText()
        binding.number.background = ShapeUtils.createFillShape("#FFF2F3F4", 24)
        binding.loginBtn.background = ShapeUtils.createFillShape("#FFFFADAD", 24)
        binding.loginBtn.isEnabled = false
        binding.loginBtn.setStatus(LoginStatusView.Status.DEF)
    }

    private fun buildPhoneHintText(): SpannableStringBuilder {
        return SpannableStringBuilder().apply {
            append("验证码已通过短信发送至 ")
            // start is the length after the prefix, so the colour span covers only phoneCode and
            // ends at the builder's final length.
            val start = length
            append(phoneCode)
            setSpan(
                ForegroundColorSpan(Color.parseColor("#FF272626")),
                start,
                length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }
}
