/*
 * Runs the second login step, where the user types the SMS code sent to phoneCode and then logs
 * in, asks for a new code or skips login. setViewState gives the screen one of three looks: 0
 * right after a code is sent, 1 when the 60 second countdown ends, and 2 after a failed login. The
 * send button's label also holds state: while it ends with "S" a countdown is running, and
 * isVerifyCodeEnable reads this to block resending. Both network calls take the same path: a
 * StateLiveData is observed with a RequestListenerBuilder, the start action runs, and then a
 * coroutine stores the HTTP result so the builder's handlers react to it.
 */
package com.rensalia.login.fragment

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rensalia.login.entry.LoginEvents
import com.rensalia.login.entry.Sms
import com.rensalia.login.request.ApiService
import com.rensalia.login.router.LoginActivity
import com.rensalia.login.view.LoginStatusView
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.mobevent.event.annotation.MobEvent
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.dp
import com.soldedor.sac.login.databinding.FragmentPhoneVerifyBinding
import com.soldedor.sac.net.owner
import com.soldedor.sac.net.repository
import com.soldedor.sac.net.viewModel
import com.soldedor.sac.net.viewModelScope
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.toast
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.Utils
import kotlinx.coroutines.launch

class PhoneVerifyFragment : BaseFragment() {

    companion object {
        /**
         * The number travels in the arguments Bundle, so onViewCreated can read it back when the
         * fragment's view is created.
         */
        fun newInstance(phoneCode: String): PhoneVerifyFragment {
            val args = Bundle()
            args.putString("phoneCode", phoneCode)
            val fragment = PhoneVerifyFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: FragmentPhoneVerifyBinding
    /**
     * Only one timer is kept; startCountDown cancels the previous one before making a new one, so
     * two countdowns never write the label at once.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Falls back to an empty string when the argument is missing, but buildPhoneHint needs at
     * least 7 characters here.
     */
    private var phoneCode = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPhoneVerifyBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops ticks and onFinish from touching the views after the fragment is destroyed.
        countDownTimer?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        phoneCode = arguments?.getString("phoneCode") ?: ""

        setStatusBar(binding.toolbar)

        // State 0 hides the send button, and the posted startCountDown below shows it again as a
        // countdown.
        setViewState(0)

        binding.skipBtn.background = ShapeUtils.createFillShape("#0B000000", 16)
        binding.skipBtn.setOnClickListener2 {
            skipLogin()
        }

        binding.toolbar.setBackListener {
            val activity = requireActivity() as? LoginActivity
            activity?.showPhoneLogin()
        }

        binding.clearNumber.setOnClickListener2 {
            binding.number.setText("")
        }
        // The login button's enabled state follows the boolean that the code input reports.
        binding.number.setCodeCallback {
            binding.loginBtn.isEnabled = it
        }
        binding.number.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                binding.clearNumber.visibility = if ((s?.length ?: 0) > 0) View.VISIBLE else View.GONE
            }
        })
        binding.loginBtn.setOnClickListener2 {
            // The click listener may still be called on a disabled button, so the check keeps a
            // login from starting before the code input allows it.
            if (it.isEnabled) {
                requestLogin()
            }
        }

        binding.sendBtn.setOnClickListener2 {
            // While the countdown runs the label is a tick value and no new code is requested.
            if (!isVerifyCodeEnable()) {
                requestCode()
            }
        }
        // Posting delays the first countdown until the view has been laid out.
        binding.root.post {
            startCountDown()
        }
    }

    /**
     * With init true, the screen is reset and a fresh countdown starts, so the fragment can be
     * reused for a new number. With init false, only the stored number changes.
     */
    fun setPhoneCode(phoneCode: String, init: Boolean) {
        this.phoneCode = phoneCode
        if (init) {
            setViewState(0)
            startCountDown()
        }
    }

    private fun notifyLoginSuccess(token: String) {
        (requireActivity() as? LoginActivity)?.onLoginSuccess(token)
    }

    private fun requestLogin() {
        MobEvent.get(LoginEvents::class.java).onBulkModuleInputCodeClick(phoneCode)
        val scope = viewModelScope
        scope.viewModel
        val data = StateLiveData<Sms>()
        val builder = RequestListenerBuilder<Sms>()
        builder.setupLoginRequest()
        // Observing before the coroutine sets the value makes sure the success, empty or fail
        // handler sees the result.
        data.observeState(scope.owner, builder, null)
        // Runs the start action by hand before the request is launched.
        builder.mStartListenerAction?.invoke()
        scope.launch {
            // The HTTP result is handed to the LiveData, which sends it to the handlers set up in
            // setupLoginRequest.
            data.value = repository.executeHttp { builder.mAsync(this) }
        }
    }

    private fun skipLogin() {
        (requireActivity() as? LoginActivity)?.onSkipLogin()
    }

    private fun startCountDown() {
        binding.sendBtn.visibility = View.VISIBLE
        binding.sendBtn.setTextColor(Color.parseColor("#FF9E9E9E"))
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds left, rounded down: 59400 ms gives 59, shown as "59S".
                val value = millisUntilFinished / 1000
                binding.sendBtn.text = "${value}S"
            }

            override fun onFinish() {
                // When the countdown ends, the label is replaced by text that does not end with
                // "S", so sending is allowed again.
                setViewState(1)
            }
        }
        countDownTimer?.start()
    }

    /**
     * States 1 and 2 differ only in whether errorText is shown; both draw a red outline on the
     * input and turn off login.
     */
    private fun setViewState(state: Int) {
        when(state) {
            0 -> {
                binding.number.background = ShapeUtils.createFillShape("#F6F6F6", 30)
                binding.sendBtn.visibility = View.GONE
                binding.errorText.visibility = View.GONE
                binding.loginBtn.setStatus(LoginStatusView.Status.DEF)
                binding.loginBtn.isEnabled = false
                binding.phoneMessage.text = buildPhoneHint()
                binding.number.setText("")
            }
            1 -> {
                binding.number.background = ShapeUtils.createShape("#F6F6F6", floatArrayOf(30f, 30f, 30f, 30f), 0.5f.dp(), "#FF3333")
                binding.sendBtn.setTextColor(Color.parseColor("#FFFF3333"))
                binding.sendBtn.text = "重新发送"
                binding.sendBtn.visibility = View.VISIBLE
                binding.errorText.visibility = View.GONE
                binding.loginBtn.setStatus(LoginStatusView.Status.DEF)
                binding.loginBtn.isEnabled = false
            }
            2 -> {
                binding.number.background = ShapeUtils.createShape("#F6F6F6", floatArrayOf(30f, 30f, 30f, 30f), 0.5f.dp(), "#FF3333")
                binding.sendBtn.setTextColor(Color.parseColor("#FFFF3333"))
                binding.sendBtn.text = "重新发送"
                binding.sendBtn.visibility = View.VISIBLE
                binding.errorText.visibility = View.VISIBLE
                binding.loginBtn.setStatus(LoginStatusView.Status.DEF)
                binding.loginBtn.isEnabled = false
            }
        }
    }

    fun isVerifyCodeEnable(): Boolean {
        // Returns true while a countdown label such as "42S" is shown, and false after state 1 or
        // 2 sets the resend text.
        return binding.sendBtn.text.endsWith("S")
    }

    private fun requestCode() {
        val scope = viewModelScope
        scope.viewModel
        val data = StateLiveData<Any>()
        val builder = RequestListenerBuilder<Any>()
        builder.setupCodeRequest()
        // Follows the same observe, start and launch order as requestLogin, with no login state
        // kept.
        data.observeState(scope.owner, builder, null)
        builder.mStartListenerAction?.invoke()
        scope.launch {
            data.value = repository.executeHttp { builder.mAsync(this) }
        }
    }

    private fun RequestListenerBuilder<Sms>.setupLoginRequest() {
        before {
            binding.loginBtn.setStatus(LoginStatusView.Status.LOGIN_ING)
        }
        async {
            // The last argument is 2 on a tablet and 1 otherwise, and the code is read from the
            // input when the request runs.
            ApiService.get().sms(phoneCode, binding.number.text.toString(), if (Utils.isPad()) 2 else 1)
        }
        success {
            // The token is stored before the activity is told, so the activity can use it right
            // away.
            Utils.setAuthToken(it.token)
            notifyLoginSuccess(it.token)
        }
        fail { _, msg ->
            setViewState(2)
            // State 2 shows the resend text, and cancelling stops any countdown still running from
            // overwriting it.
            countDownTimer?.cancel()
            // This replaces the visible errorText set by state 2, so an empty message leaves no
            // blank error line.
            if (msg.isNullOrEmpty()) {
                binding.errorText.visibility = View.GONE
            } else {
                binding.errorText.visibility = View.VISIBLE
            }
            binding.errorText.text = msg ?: ""
        }
    }

    private fun buildPhoneHint(): SpannableStringBuilder {
        val spanText = SpannableStringBuilder()
        spanText.append("短信验证码已发送至+86 ")
        val startIndex = spanText.length
        // The range 3..6 covers four characters, so "13812345678" becomes "138****5678"; a number
        // shorter than 7 characters throws here.
        spanText.append(phoneCode.replaceRange(3..6, "****").toString())
        spanText.setSpan(ForegroundColorSpan(Color.parseColor("#FF272626")), startIndex, spanText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return spanText
    }

    private fun RequestListenerBuilder<Any>.setupCodeRequest() {
        async {
            ApiService.get().sendSms(phoneCode)
        }
        // An empty result counts as a successful send: the screen resets and a new 60 second
        // countdown starts.
        empty {
            setViewState(0)
            startCountDown()
        }
        // On failure only a toast is shown, and the button label and any countdown are left as
        // they were.
        fail { _, _ ->
            toast("获取验证码失败")
        }
    }
}
