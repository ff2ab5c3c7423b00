/*
 * Drives one-key login through a single PhoneNumberAuthHelper kept for the fragment's life.
 * onViewCreated configures the helper and asks for a token. The listener passes a successful token
 * to requestLogin or falls back to showPhoneLogin, and bindCustomView wires the overlay once the
 * SDK inflates it. Skip, phone login and a successful login close the SDK page with quitLoginPage
 * before the host is called. Host actions only happen when the activity is a LoginActivity, and
 * onDestroy detaches the listener and overlay config.
 */
package com.rensalia.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.ResultCode
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate
import com.rensalia.login.LoginUtils
import com.rensalia.login.entry.LoginEvents
import com.rensalia.login.entry.Sms
import com.rensalia.login.request.ApiService
import com.rensalia.login.router.LoginActivity
import com.rensalia.login.view.OneKeyLoginStatusView
import com.soldedor.mobevent.event.annotation.MobEvent
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.login.R
import com.soldedor.sac.login.databinding.CustomOneKeyLoginBinding
import com.soldedor.sac.login.databinding.FragmentOneKeyLoginBinding
import com.soldedor.sac.net.request
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.toast
import com.soldedor.sac.utils.Utils

/**
 * One-key login: the number-auth SDK shows its own page with custom_one_key_login laid over it;
 * the token it hands back is exchanged for a login token. Any failure goes to the phone login.
 */
class OneKeyLoginFragment : BaseFragment() {
    companion object {
        fun newInstance(): OneKeyLoginFragment {
            val fragment = OneKeyLoginFragment()
            // An empty Bundle is attached, so arguments is never null for instances made here.
            fragment.arguments = Bundle()
            return fragment
        }
    }

    private lateinit var binding: FragmentOneKeyLoginBinding
    private var authHelper: PhoneNumberAuthHelper? = null
    /**
     * Null until the SDK inflates the overlay; requestLogin uses ?. so an early result only skips
     * the button status.
     */
    private var customBinding: CustomOneKeyLoginBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOneKeyLoginBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val helper = PhoneNumberAuthHelper.getInstance(requireContext(), object : TokenResultListener {
            override fun onTokenSuccess(ret: String?) {
                // An unparseable result returns here, and any code other than CODE_SUCCESS is
                // ignored too. Neither case falls back to phone login.
                val tokenRet = TokenRet.fromJson(ret) ?: return
                if (tokenRet.code == ResultCode.CODE_SUCCESS) {
                    requestLogin(tokenRet.token)
                }
            }

            override fun onTokenFailed(ret: String?) {
                showPhoneLogin()
            }
        })
        authHelper = helper
        helper.setAuthSDKInfo(LoginUtils.AUTH_SECRET)
        // Clears any config already registered on the helper, so this overlay is not stacked on an
        // older one.
        helper.removeAuthRegisterXmlConfig()
        helper.addAuthRegisterXmlConfig(
            AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.custom_one_key_login, object : AbstractPnsViewDelegate() {
                    override fun onViewCreated(view: View) {
                        bindCustomView(CustomOneKeyLoginBinding.bind(view))
                    }
                })
                .build()
        )
        // Asks for the token with a 5000 ms timeout; the answer comes back through the listener
        // above.
        helper.getLoginToken(requireContext(), 5000)
    }

    private fun bindCustomView(custom: CustomOneKeyLoginBinding) {
        customBinding = custom
        // The button starts in DEF; requestLogin later moves it to LOGIN_ING and then
        // LOGIN_SUCCESS.
        custom.loginBtn.setStatus(OneKeyLoginStatusView.Status.DEF, true)
        custom.skipBtn.setOnClickListener2 {
            authHelper?.quitLoginPage()
            (activity as? LoginActivity)?.onSkipLogin()
        }
        custom.thirdLogin.phoneLogin.setOnClickListener2 { showPhoneLogin() }
        custom.thirdLogin.wxLogin.setOnClickListener2 {
            // The event is logged before the host is asked. Unlike skip and phone login, the SDK
            // page is not closed here.
            MobEvent.get(LoginEvents::class.java).onBulkAuthLoginClick("wx")
            (activity as? LoginActivity)?.showWxLogin()
        }
        custom.thirdLogin.qqLogin.setOnClickListener2 {
            MobEvent.get(LoginEvents::class.java).onBulkAuthLoginClick("qq")
            (activity as? LoginActivity)?.showQQLogin()
        }
    }

    private fun showPhoneLogin() {
        authHelper?.quitLoginPage()
        (activity as? LoginActivity)?.showPhoneLogin()
    }

    private fun requestLogin(accessToken: String) {
        request<Sms> {
            before {
                customBinding?.loginBtn?.setStatus(OneKeyLoginStatusView.Status.LOGIN_ING, true)
            }
            async {
                // accessToken is the SDK's token; the answer's Sms.token is what the app stores
                // and passes on.
                ApiService.get().oneKeyLogin(accessToken, if (Utils.isPad()) 2 else 1)
            }
            success {
                customBinding?.loginBtn?.setStatus(OneKeyLoginStatusView.Status.LOGIN_SUCCESS, true)
                // The token is stored first, so it is kept even when the host is not a
                // LoginActivity.
                Utils.setAuthToken(it.token)
                authHelper?.quitLoginPage()
                (activity as? LoginActivity)?.onLoginSuccess(it.token)
            }
            // Any server failure shows its message and then closes the SDK page for phone login.
            fail { _, msg ->
                toast(msg)
                showPhoneLogin()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching the listener keeps late SDK results from reaching this fragment after it is
        // destroyed.
        authHelper?.setAuthListener(null)
        authHelper?.removeAuthRegisterXmlConfig()
    }
}
