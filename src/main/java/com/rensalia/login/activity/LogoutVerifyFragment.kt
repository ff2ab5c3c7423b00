/*
 * Runs SMS verification before cancelling an account: the user gets a code for a valid phone
 * number, then confirms cancellation with that code. The phone field reports validity into
 * phoneValid, which gates sending the code. A successful send sets codeSent and starts a 60-second
 * countdown, and codeSent in turn gates the confirm button. Both requests follow one pattern:
 * build a RequestListenerBuilder, observe a fresh StateLiveData, invoke the before action by hand,
 * then launch a coroutine whose HTTP result is assigned to the live data so the matching branch
 * runs.
 */
package com.rensalia.login.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rensalia.login.entry.Sms
import com.rensalia.login.request.ApiService
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.BasePop
import com.soldedor.sac.baseres.databinding.PopLoadingBinding
import com.soldedor.sac.login.databinding.FragmentLogout2Binding
import com.soldedor.sac.net.owner
import com.soldedor.sac.net.repository
import com.soldedor.sac.net.viewModel
import com.soldedor.sac.net.viewModelScope
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.toast
import com.soldedor.sac.utils.MMKVKeys
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.Utils
import kotlinx.coroutines.launch

class LogoutVerifyFragment : BaseFragment() {

    private lateinit var binding: FragmentLogout2Binding
    private var countDownTimer: CountDownTimer? = null
    /**
     * Written only by the phone field callback; getCode sends nothing while it is false.
     */
    private var phoneValid = false
    /**
     * Reset in before, set true only in the empty branch and cleared on fail, so it holds only
     * after a send with an empty result.
     */
    private var codeSent = false

    companion object {
        fun get(): LogoutVerifyFragment {
            return LogoutVerifyFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The countdown and the request listeners all write to binding, so they must not run
        // before this assignment.
        binding = FragmentLogout2Binding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.number.background = ShapeUtils.createFillShape("#FFFFFF", 22)
        binding.codeContainer.background = ShapeUtils.createFillShape("#FFFFFF", 22)
        // codeSent is still false here, so this call takes the disable path.
        updateSureButton(false)

        binding.number.setPhoneCallback {
            phoneValid = it
        }
        binding.number.setText(Utils.getMobile() ?: "")

        binding.code.setCodeCallback {
            updateSureButton(it)
        }

        binding.getCode.setOnClickListener2 {
            getCode(binding.number.phoneCode)
        }

        binding.btnSure.setOnClickListener2 {
            requestLogout(binding.number.phoneCode, binding.code.phoneCode)
        }

        // Restores the plain white background that a failed cancellation replaced with a red
        // border, requests a fresh code and clears the entered code.
        binding.resendCode.setOnClickListener2 {
            binding.codeContainer.background = ShapeUtils.createFillShape("#FFFFFF", 22)
            getCode(binding.number.phoneCode)
            binding.code.setText("")
        }
    }

    override fun onDestroyView() {
        // Stops further ticks from writing into a binding whose view is gone.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    private fun startCountdown() {
        // Cancels any earlier timer so a resend leaves only one timer updating the label.
        countDownTimer?.cancel()
        // 60000 ms total with a tick every 1000 ms; 59400 ms remaining shows "59S" through integer
        // division.
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = millisUntilFinished / 1000
                binding.time.text = "${seconds}S"
            }

            override fun onFinish() {
                binding.time.visibility = View.GONE
                binding.getCode.visibility = View.VISIBLE
            }
        }.start()
    }

    // The confirm button can only be enabled once a code has been sent
    private fun updateSureButton(enable: Boolean) {
        // Enabling is ignored until a code has been sent, while disabling always goes through; a
        // code typed before sending leaves the button disabled.
        if (!codeSent && enable) return
        binding.btnSure.isEnabled = enable
        binding.btnSure.background = ShapeUtils.createFillShape(
            if (enable) "#FFFF3333" else "#FFFFADAD", 22
        )
    }

    private fun getCode(mPhoneNum: String) {
        // The user is asked for a phone number and no request is made.
        if (!phoneValid) {
            toast("请填写手机号")
        } else {
            val scope = viewModelScope
            scope.viewModel
            val data = StateLiveData<Sms>()
            val builder = RequestListenerBuilder<Sms>()
            builder.apply {
                before {
                    codeSent = false
                }
                async {
                    ApiService.get().sendDeleteSms(mPhoneNum)
                }
                // The empty branch is this request's success path.
                empty {
                    binding.getCode.visibility = View.GONE
                    binding.resendCode.visibility = View.GONE
                    binding.time.visibility = View.VISIBLE
                    codeSent = true
                    startCountdown()
                }
                fail { isAuth, msg ->
                    msg?.let {
                        toast(it)
                    }
                    codeSent = false
                }
            }
            // The observer is attached before the coroutine assigns data.value, so the result
            // reaches the builder's branches.
            data.observeState(scope.owner, builder, null)
            // The before action does not run on its own here; it is invoked before the request is
            // launched.
            builder.mStartListenerAction?.invoke()
            scope.launch {
                // executeHttp wraps the builder's async block, and assigning its result to data
                // triggers the observed state.
                data.value = repository.executeHttp { builder.mAsync.invoke(this@launch) }
            }
        }
    }

    private fun requestLogout(mPhoneNum: String, mCode: String) {
        val mLoadingPop = BasePop.with(requireActivity()) {
            setBackgroundDrawable(
                ShapeUtils.createFillShape("#AF000000", 12)
            )
            val bd = PopLoadingBinding.inflate(LayoutInflater.from(this.context))
            setContentView(bd.root)
        }
        // Same request pattern as getCode, but with a loading popup shown in before and dismissed
        // in complete.
        val scope = viewModelScope
        scope.viewModel
        val data = StateLiveData<Sms>()
        val builder = RequestListenerBuilder<Sms>()
        builder.apply {
            before {
                mLoadingPop.show()
            }
            async {
                ApiService.get().cancelAccount(mPhoneNum, mCode)
            }
            empty {
                // Stored user info is cleared before the host activity is told that the account
                // was cancelled.
                MMKVKeys.clearUserInfo()
                // Only a LogoutActivity host gets the cancelAccount flag and the done fragment;
                // any other host gets neither.
                if (requireActivity() is LogoutActivity) {
                    (requireActivity() as LogoutActivity).cancelAccount = true
                }
                (activity as? LogoutActivity)?.showDoneFragment()
            }
            // The countdown is hidden and resend is offered, and the code box gets a 1-pixel red
            // border to mark the rejected code.
            fail { isAuth, msg ->
                binding.time.visibility = View.GONE
                binding.resendCode.visibility = View.VISIBLE
                binding.codeContainer.background = ShapeUtils.createShape(
                    "#FFFFFF",
                    floatArrayOf(22f, 22f, 22f, 22f), 1, "#FFFF3333"
                )
                msg?.let {
                    toast(it)
                }
            }
            complete {
                mLoadingPop.dismiss()
            }
        }
        data.observeState(scope.owner, builder, null)
        builder.mStartListenerAction?.invoke()
        scope.launch {
            data.value = repository.executeHttp { builder.mAsync.invoke(this@launch) }
        }
    }

}
