/*
 * Shows a bottom sheet offering phone, WxLogin and QQLogin sign-in, and each option first checks
 * that the privacy terms are accepted. WxLogin and QQLogin report straight to loginCallback. The
 * phone button only starts LoginByPhoneActivity, and that path's result comes back as an EventBus
 * message with code "login_success", handled on the main thread. The dialog registers with
 * EventBusUtils in onCreate and unregisters in dismiss. The close button dismisses before calling
 * onFail.
 */
package com.rensalia.login.dialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.rensalia.login.QQLogin
import com.rensalia.login.WxLogin
import com.rensalia.login.activity.LoginByPhoneActivity
import com.rensalia.login.view.PrivacyView
import com.soldedor.sac.BottomDialog
import com.soldedor.sac.dp
import com.soldedor.sac.toast
import com.soldedor.sac.login.databinding.DialogLoingByPhoneBinding
import com.soldedor.sac.utils.EventBusUtils
import com.soldedor.sac.utils.Message
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginByPhoneDialog(private val activity: Activity, private val onSuccess:(String)->Unit,
                         private val onFail:()->Unit, private val checkBoxChecked:Boolean): BottomDialog(activity) {

    /**
     * Shared by the third-party logins and the EventBus path: it toasts, hands the token to
     * onSuccess, then dismisses, which also unregisters from the bus.
     */
    private val loginCallback:(token:String)->Unit = {
        toast("登录成功")
        onSuccess(it)
        dismiss()
    }

    private lateinit var binding: DialogLoingByPhoneBinding


    override fun getRootView(): View = binding.root

    override fun getHeight(): Int = dp(370)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusUtils.register(this)

        binding = DialogLoingByPhoneBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.closeBtn.setOnClickListener {
            dismiss()
            onFail()
        }

        binding.loginByPhone.setOnClickListener {
            if (!checkPrivacy(binding.privacy)) {
                return@setOnClickListener
            }

            // The dialog is not dismissed here, so it stays registered and can receive the success
            // message that completes this path.
            activity.startActivity(Intent(context, LoginByPhoneActivity::class.java))

        }

        binding.thirdLogin.apply {
            wxLogin.setOnClickListener {
                if (!checkPrivacy(binding.privacy)) {
                    return@setOnClickListener
                }

                WxLogin.login(activity, loginCallback, onFail)
            }

            qqLogin.setOnClickListener {
                if (!checkPrivacy(binding.privacy)) {
                    return@setOnClickListener
                }

                QQLogin.login(activity, loginCallback, onFail)
            }
        }

        // Seeds the privacy checkbox with the state passed in by the caller.
        binding.privacy.setCheckBox(checkBoxChecked)
    }

    // Prompts the user when the privacy terms have not been accepted yet
    fun checkPrivacy(view: PrivacyView): Boolean {
        val agree = view.isAgree
        if (!agree) {
            view.prompt(activity)
        }
        // Returns the state read before prompting, so a tap that shows the prompt never goes on to
        // log in, even if the user agrees afterwards.
        return agree
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(message: Message) {
        if (message.code == "login_success") {
            // A missing token is passed on as an empty string rather than treated as a failure.
            loginCallback(message.getString("token") ?: "")
        }
    }

    override fun dismiss() {
        super.dismiss()
        EventBusUtils.unregister(this)
    }
}
