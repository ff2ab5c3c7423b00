/*
 * Collects a phone number, lets the user ask for an SMS code once the input reports the number
 * valid, and then moves on to code verification. onCreate ties the input's validity callback to
 * the login button's colour, its enabled state and the clear icon. A click passes the number to
 * onClickVerify, which sets up a request listener and observes a StateLiveData with it.
 * onClickVerify then runs the start action itself and launches sendSms, storing the result in that
 * live data for the listener's handlers.
 */
package com.rensalia.login.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.rensalia.login.entry.LoginEvents
import com.rensalia.login.request.ApiService
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.rensalia.net.StatusPageLayout
import com.soldedor.mobevent.event.annotation.MobEvent
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.login.databinding.ActivityLoginPhoneBinding
import com.soldedor.sac.net.owner
import com.soldedor.sac.net.repository
import com.soldedor.sac.net.viewModel
import com.soldedor.sac.net.viewModelScope
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.Utils
import kotlinx.coroutines.launch

class LoginByPhoneActivity : BaseActivity() {
    lateinit var binding: ActivityLoginPhoneBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginPhoneBinding.inflate(layoutInflater)
        //statusBarLayout
        setStatusBar(binding.toolbar)
        setContentView(binding.root)
        // 获取焦点
        Utils.showKeyBroad(binding.number)
        binding.number.background = ShapeUtils.createFillShape("#FFF2F3F4", 24)
        binding.btnLogin.background = ShapeUtils.createFillShape("#FFFFADAD", 24)
        // The button stays disabled, with the pale background used for invalid input, until the
        // phone callback first reports a valid number.
        binding.btnLogin.isEnabled = false
        // 电话号码
        binding.number.setPhoneCallback { isValid ->
            binding.numberError.visibility = View.GONE
            binding.btnLogin.background = ShapeUtils.createFillShape(
                if (isValid) "#FFFF3333" else "#FFFFADAD",
                24
            )
            // The button is enabled, and the clear icon shown, only while the current input is
            // valid; any earlier error text is hidden on every change.
            binding.btnLogin.isEnabled = isValid
            binding.clearNumber.visibility = if (isValid) View.VISIBLE else View.GONE
        }

        // 登录
        binding.btnLogin.setOnClickListener2 {
            val phoneCode = binding.number.getPhoneCode()
            onClickVerify(phoneCode)
            // The event reads the phone code again after the request has already been started.
            MobEvent.get(LoginEvents::class.java).onBulkModuleInputPhoneClick(binding.number.getPhoneCode())
        }

        //清除number
        binding.clearNumber.setOnClickListener2 {
            binding.number.setText("")
        }
    }

    override fun onResume() {
        super.onResume()
    }

    fun onClickVerify(phoneCode: String) {
        binding.numberError.visibility = View.GONE
        val configure: RequestListenerBuilder<Any>.() -> Unit = {
            // before
            before {
                binding.btnLogin.setText("验证码发送中...")
            }

            // 请求
            async {
                ApiService.get().sendSms(phoneCode)
            }


            // 成功
            empty {
                // Success sends the number to LoginVerifyActivity under the "phoneCode" extra and
                // finishes this screen, so Back does not return here.
                val intent = Intent(this@LoginByPhoneActivity, LoginVerifyActivity::class.java)
                intent.putExtra("phoneCode", phoneCode)
                startActivity(intent)
                finish()
            }
            // 失败
            fail { code, errorMsg ->
                binding.numberError.visibility = View.VISIBLE
                // The error message is shown below the input, and the user stays on this screen.
                binding.numberError.text = errorMsg
            }

            // 完成
            complete {
                // The label is reset after success and after failure.
                binding.btnLogin.setText("登录")
            }
        }

        val statusPage: StatusPageLayout? = this.rootView
        val requestScope = this.viewModelScope
        requestScope.viewModel
        val data = StateLiveData<Any>()
        val builder = RequestListenerBuilder<Any>()
        builder.configure()
        // The observer is registered before the coroutine sets a value, so the result reaches the
        // listener.
        data.observeState(requestScope.owner, builder, statusPage)
        statusPage?.setStatus(StatusPageLayout.Status.START)
        // The before action is called directly, so "sending" shows before the request starts.
        builder.mStartListenerAction?.invoke()
        requestScope.launch {
            val launchScope = this
            // The launched coroutine is passed into the async block, and whatever executeHttp
            // returns is written to data.
            data.value = repository.executeHttp {
                builder.mAsync(launchScope)
            }
        }
    }
}
