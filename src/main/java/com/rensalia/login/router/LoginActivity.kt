/*
 * The activity runs the login flow inside one fragment container, switching between a one-key
 * login page, a phone number page and a verification code page. onCreate first clears any
 * fragments already attached under the three tags, then lets LoginUtils.checkOneKeyLogin pick the
 * first page. Each show method looks up all three pages by tag, adds or shows its own page, hides
 * or removes the others in one transaction and records the page in currentPage. The pages, QQLogin
 * and WxLogin end in onLoginSuccess or onLoginFail, which post an event bus message; on success
 * the activity also fetches user info, stores it and then finishes.
 */
package com.rensalia.login.router

import android.os.Bundle
import com.rensalia.login.LoginUtils
import com.rensalia.login.QQLogin
import com.rensalia.login.WxLogin
import com.rensalia.login.entry.LoginEvents
import com.rensalia.login.fragment.OneKeyLoginFragment
import com.rensalia.login.fragment.PhoneLoginFragment
import com.rensalia.login.fragment.PhoneVerifyFragment
import com.rensalia.login.request.ApiService
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.rensalia.net.StatusPageLayout
import com.soldedor.mobevent.event.annotation.MobEvent
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.SacApplication
import com.soldedor.sac.entry.UserInfo
import com.soldedor.sac.login.R
import com.soldedor.sac.login.databinding.ActivityLogingTestBinding
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getRepository
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import com.soldedor.sac.utils.EventBusUtils
import com.soldedor.sac.utils.MMKVKeys
import kotlinx.coroutines.launch

class LoginActivity : BaseActivity() {

    /**
     * These fields are reassigned from findFragmentByTag on every show call, so between calls they
     * hold only what the last lookup found.
     */
    private var oneKeyLoginFragment: OneKeyLoginFragment? = null
    private var phoneLoginFragment: PhoneLoginFragment? = null
    private var phoneVerifyFragment: PhoneVerifyFragment? = null

    /**
     * Set to 1 for the one-key page, 2 for the phone page and 3 for the verify page; it stays 0
     * until a page is shown.
     */
    private var currentPage = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityLogingTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBar(binding.toolBar)
        // Clearing first means the show methods below take their add branch and build new pages
        // instead of showing ones the fragment manager kept across recreation.
        removeAllFragments()
        // The callback picks the first page: true goes to one-key login, false to the phone number
        // page.
        LoginUtils.checkOneKeyLogin(this) {
            if (it) {
                showOneKeyLogin()
            } else {
                showPhoneLogin()
            }
        }
    }

    fun showOneKeyLogin() {
        val transaction = supportFragmentManager.beginTransaction()
        oneKeyLoginFragment =
            supportFragmentManager.findFragmentByTag("OneKeyLoginFragment") as OneKeyLoginFragment?
        if (oneKeyLoginFragment == null) {
            oneKeyLoginFragment = OneKeyLoginFragment.newInstance()
            transaction.add(
                R.id.fragmentContainer,
                oneKeyLoginFragment!!,
                "OneKeyLoginFragment"
            )
        } else {
            transaction.show(oneKeyLoginFragment!!)
        }
        phoneLoginFragment =
            supportFragmentManager.findFragmentByTag("PhoneLoginFragment") as PhoneLoginFragment?
        if (phoneLoginFragment != null) {
            // The other pages are hidden here, not removed, so their views and input stay alive
            // for when they are shown again.
            transaction.hide(phoneLoginFragment!!)
        }
        phoneVerifyFragment =
            supportFragmentManager.findFragmentByTag("PhoneVerifyFragment") as PhoneVerifyFragment?
        if (phoneVerifyFragment != null) {
            transaction.hide(phoneVerifyFragment!!)
        }
        // commitNow runs the transaction at once, so a later lookup by tag already sees these
        // changes; like any commitNow, it throws if called after the state has been saved.
        transaction.commitNow()
        currentPage = 1
    }

    fun showPhoneLogin() {
        val transaction = supportFragmentManager.beginTransaction()
        phoneLoginFragment =
            supportFragmentManager.findFragmentByTag("PhoneLoginFragment") as PhoneLoginFragment?
        if (phoneLoginFragment == null) {
            phoneLoginFragment = PhoneLoginFragment.newInstance()
            transaction.add(
                R.id.fragmentContainer,
                phoneLoginFragment!!,
                "PhoneLoginFragment"
            )
        } else {
            transaction.show(phoneLoginFragment!!)
        }
        oneKeyLoginFragment =
            supportFragmentManager.findFragmentByTag("OneKeyLoginFragment") as OneKeyLoginFragment?
        if (oneKeyLoginFragment != null) {
            // Leaving the one-key page removes it outright, so a later showOneKeyLogin adds a new
            // instance.
            transaction.remove(oneKeyLoginFragment!!)
        }
        phoneVerifyFragment =
            supportFragmentManager.findFragmentByTag("PhoneVerifyFragment") as PhoneVerifyFragment?
        if (phoneVerifyFragment != null) {
            transaction.hide(phoneVerifyFragment!!)
        }
        transaction.commitNow()
        currentPage = 2
    }

    fun showPhoneVerify(phoneCode: String, markCheck: Boolean) {
        val transaction = supportFragmentManager.beginTransaction()
        phoneVerifyFragment =
            supportFragmentManager.findFragmentByTag("PhoneVerifyFragment") as PhoneVerifyFragment?
        if (phoneVerifyFragment == null) {
            // phoneCode reaches newInstance only when the page is first created; an existing page
            // gets it only through setPhoneCode below.
            phoneVerifyFragment = PhoneVerifyFragment.newInstance(phoneCode)
            transaction.add(
                R.id.fragmentContainer,
                phoneVerifyFragment!!,
                "PhoneVerifyFragment"
            )
        } else {
            transaction.show(phoneVerifyFragment!!)
        }
        oneKeyLoginFragment =
            supportFragmentManager.findFragmentByTag("OneKeyLoginFragment") as OneKeyLoginFragment?
        if (oneKeyLoginFragment != null) {
            transaction.remove(oneKeyLoginFragment!!)
        }
        phoneLoginFragment =
            supportFragmentManager.findFragmentByTag("PhoneLoginFragment") as PhoneLoginFragment?
        if (phoneLoginFragment != null) {
            transaction.hide(phoneLoginFragment!!)
        }
        transaction.commitNow()
        currentPage = 3
        // This runs after commitNow so the page is attached, and it passes the latest phoneCode
        // and markCheck on every call, including when the page was reused.
        phoneVerifyFragment?.setPhoneCode(phoneCode, markCheck)
    }

    fun isVerifyCodeEnable(): Boolean {
        // Returns false when the verify page has not been found or created yet.
        return phoneVerifyFragment?.isVerifyCodeEnable() ?: false
    }

    fun onSkipLogin() {
        // The skip click is logged before the message is posted and the activity closes.
        MobEvent.get(LoginEvents::class.java).onBulkLoginSkipClick()
        EventBusUtils.sendMessage(this, "login_skip") {
        }
        finish()
    }

    fun onLoginSuccess(token: String) {
        EventBusUtils.sendMessage(this, "login_success") {
            putString("token", token)
        }
        // The activity stays open until the user info request reaches its complete step, which
        // calls finish.
        requestUserInfo()
    }

    fun onLoginFail() {
        EventBusUtils.sendMessage(this, "login_fail") {

        }
        finish()
    }

    /**
     * 获取用户详细信息
     */
    fun requestUserInfo() {
        // async supplies the network call, success saves the returned UserInfo with MMKVKeys and
        // complete closes the activity.
        val listener: RequestListenerBuilder<UserInfo>.() -> Unit = {
            async {
                ApiService.get().getUserInfo()
            }
            success {
                MMKVKeys.saveUserInfo(it)
            }
            complete {
                finish()
            }
        }
        val statusLayout = rootView
        val scope = getViewModelScope()
        scope.getViewModel()
        val data = StateLiveData<UserInfo>()
        val builder = RequestListenerBuilder<UserInfo>()
        builder.listener()
        // The observer is attached to data before the request starts, so the result posted into
        // data below reaches the success and complete steps of builder.
        data.observeState(scope.getOwner(), builder, statusLayout)
        statusLayout?.setStatus(StatusPageLayout.Status.START)
        // Runs the start action, if the listener set one, after the status layout is switched to
        // START.
        builder.mStartListenerAction?.invoke()
        scope.launch {
            // executeHttp wraps the async block from builder, and its result becomes the value of
            // data.
            data.value = getRepository().executeHttp {
                builder.mAsync.invoke(this@launch)
            }
        }
    }

    fun showQQLogin() {
        // QQ and WeChat login both send their token or failure into the same success and fail
        // handlers as the other login pages.
        QQLogin.login(this, { token ->
            onLoginSuccess(token)
        }, {
            onLoginFail()
        })
    }

    fun showWxLogin() {
        WxLogin.login(this, { token ->
            onLoginSuccess(token)
        }, {
            onLoginFail()
        })
    }

    /**
     * All three pages are removed in one transaction; it is still committed when none of them is
     * found.
     */
    private fun removeAllFragments() {
        val oneKeyLoginView =
            supportFragmentManager.findFragmentByTag("OneKeyLoginFragment") as OneKeyLoginFragment?
        val phoneLoginView =
            supportFragmentManager.findFragmentByTag("PhoneLoginFragment") as PhoneLoginFragment?
        val phoneVerifyView =
            supportFragmentManager.findFragmentByTag("PhoneVerifyFragment") as PhoneVerifyFragment?
        val transaction = supportFragmentManager.beginTransaction()
        if (oneKeyLoginView != null) {
            transaction.remove(oneKeyLoginView)
        }
        if (phoneLoginView != null) {
            transaction.remove(phoneLoginView)
        }
        if (phoneVerifyView != null) {
            transaction.remove(phoneVerifyView)
        }
        transaction.commitNow()
    }


    override fun onResume() {
        super.onResume()
        // Close the splash screen if it is still alive
        SacApplication.instance.activityList.firstOrNull {
            it.get()?.javaClass?.simpleName?.contains("SplashActivity") == true
        }?.get()?.finish()
    }

}
