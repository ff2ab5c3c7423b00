/*
 * Runs the phone-number login screen and passes each path on to the host LoginActivity. The login
 * button is enabled only while the number input reports a valid number, and the phone, WeChat and
 * QQ buttons all stop at a privacy check first. If the user has not agreed, showPrivacyDialog
 * opens and is given the same click handler, which runs again once the user agrees. A phone login
 * goes through onClickLogin, then onClickVerify, then needsVerification, so a number that already
 * got a code in this fragment can skip sending a new SMS. Otherwise the code is sent through the
 * RequestListenerBuilder and StateLiveData pair, and verifiedPhone is set only on that path's
 * success callback.
 */
package com.rensalia.login.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import com.alibaba.android.arouter.launcher.ARouter
import com.rensalia.login.entry.LoginEvents
import com.rensalia.login.request.ApiService
import com.rensalia.login.router.LoginActivity
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.mobevent.event.annotation.MobEvent
import com.soldedor.sac.BaseDialog
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.SacApplication
import com.soldedor.sac.login.R
import com.soldedor.sac.login.databinding.DialogLoginPrivacyBinding
import com.soldedor.sac.login.databinding.FragmentPhoneLoginBinding
import com.soldedor.sac.net.owner
import com.soldedor.sac.net.repository
import com.soldedor.sac.net.viewModel
import com.soldedor.sac.net.viewModelScope
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.textClick
import com.soldedor.sac.utils.ShapeUtils
import kotlinx.coroutines.launch

class PhoneLoginFragment : BaseFragment() {
    companion object {

        /**
         * The argument bundle is empty; the fragment reads no arguments.
         */
        fun newInstance(): PhoneLoginFragment {
            val bundle = Bundle()
            val fragment = PhoneLoginFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Set in onCreateView, so any access before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentPhoneLoginBinding
    /**
     * Starts empty and is set only in the empty callback of onClickVerify; needsVerification
     * compares the typed number against it.
     */
    var verifiedPhone: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and does not attach to group, so the
        // supplied inflater and container go unused.
        binding = FragmentPhoneLoginBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        setStatusBar(binding.toolbar)

        binding.skipBtn.background = ShapeUtils.createFillShape("#05000000", 16)
        binding.skipBtn.setOnClickListener2 { onSkipLogin() }

        binding.inputContainer.background = ShapeUtils.createFillShape("#F5F5F5", 30)

        // Stays disabled until the phone callback reports a valid number.
        binding.btnLogin.isEnabled = false
        // Each change hides any earlier send error and sets both the button and the clear icon
        // from the validity flag.
        binding.number.setPhoneCallback {
            binding.numberError.visibility = View.GONE
            binding.btnLogin.isEnabled = it
            binding.clearNumber.visibility = if (it) View.VISIBLE else View.GONE
        }
        binding.btnLogin.setOnClickListener2 {
            onClickLogin()
        }

        binding.clearNumber.setOnClickListener2 {
            binding.number.setText("")
        }

        // 第三方登录
        binding.thirdLogin.otherContainer.setOnClickListener2 {
            binding.thirdLogin.otherContainer.visibility = View.GONE
            binding.thirdLogin.wxLogin.visibility = View.VISIBLE
            binding.thirdLogin.qqLogin.visibility = View.VISIBLE
        }
        binding.thirdLogin.wxLogin.setOnClickListener2 {
            onClickWxLogin()
        }
        binding.thirdLogin.qqLogin.setOnClickListener2 {
            onClickQQLogin()
        }

        // The prompt shows only when the box starts unchecked, and ticking the box later hides it.
        showPrivacyPrompt()
        binding.privacy.checkListener = {
            binding.prompt.root.visibility = View.GONE
        }
    }

    fun showPrivacyPrompt() {
        if (binding.privacy.isAgree) return
        val promptView = binding.prompt.root
        promptView.visibility = View.VISIBLE
        // A top-left pivot makes the rotation swing from that corner, going 15, 0, -5, then 0
        // degrees over 250 ms. The fade and the 100 px slide-up run together over 200 ms.
        promptView.pivotX = 0f
        promptView.pivotY = 0f
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(promptView, "rotation", 15f, 0f, -5f, 0f)
                    .setDuration(250),
                ObjectAnimator.ofFloat(promptView, "alpha", 0f, 1f)
                    .setDuration(200),
                ObjectAnimator.ofFloat(promptView, "translationY", 100f, 0f)
                    .setDuration(200)
            )
            interpolator = AccelerateInterpolator()
            start()
        }
    }

    /**
     * If the host is not a LoginActivity, the as? cast gives null and the tap does nothing.
     */
    fun onSkipLogin() {
        (requireActivity() as? LoginActivity)?.onSkipLogin()
    }

    /**
     * 登录点击
     */
    fun onClickLogin() {
        // 添加隐私协议
        if (!binding.privacy.isAgree) {
            // After the user agrees, the dialog ticks the box before calling this block, so the
            // retried onClickLogin passes the check and does not reopen the dialog.
            showPrivacyDialog { onClickLogin() }
            return
        }
        val phoneCode = binding.number.getPhoneCode()
        onClickVerify(phoneCode)
        MobEvent.get(LoginEvents::class.java).onBulkModuleInputPhoneClick(
            binding.number.getPhoneCode()
        )
    }

    /**
     * 微信点击
     */
    fun onClickWxLogin() {
        // The event is logged before the privacy check, so blocked taps are also counted.
        // onClickLogin logs only after agreement.
        MobEvent.get(LoginEvents::class.java).onBulkAuthLoginClick("wx")
        if (!binding.privacy.isAgree) {
            showPrivacyDialog { onClickWxLogin() }
            return
        }

        (requireActivity() as? LoginActivity)?.showWxLogin()
    }

    /**
     * 是否需要验证码
     */
    fun needsVerification(phoneCode: String): Boolean {
        // 要求短信验证不用再验证
        if (TextUtils.equals(phoneCode, verifiedPhone)
            && (requireActivity() as? LoginActivity)?.isVerifyCodeEnable() == true
        ) {

            // For example, an SMS for number X sets verifiedPhone to X. Tapping login with X again
            // while isVerifyCodeEnable is true opens the verify screen without a new SMS.
            return false
        }

        return true
    }

    /**
     * QQ点击
     */
    fun onClickQQLogin() {
        MobEvent.get(LoginEvents::class.java).onBulkAuthLoginClick("qq")
        if (!binding.privacy.isAgree) {
            showPrivacyDialog { onClickQQLogin() }
            return
        }
        (requireActivity() as? LoginActivity)?.showQQLogin()
    }

    /**
     * 发送验证码
     */
    fun onClickVerify(phoneCode: String) {
        binding.numberError.visibility = View.GONE
        //是否需要验证码
        if (!needsVerification(phoneCode)) {
            (requireActivity() as? LoginActivity)?.showPhoneVerify(phoneCode, false)
            return
        }
        val scope = viewModelScope
        scope.viewModel
        val data = StateLiveData<Any>()
        val builder = RequestListenerBuilder<Any>()
        builder.apply {
            // The before and complete blocks swap the button text while the request runs and
            // restore it afterward.
            before { binding.btnLogin.text = "验证码发送中..." }
            async { ApiService.get().sendSms(phoneCode) }
            empty {
                (requireActivity() as? LoginActivity)?.showPhoneVerify(phoneCode, true)
                // Only this branch records the number. After fail it keeps its old value, so the
                // next tap sends an SMS again.
                verifiedPhone = phoneCode
            }
            fail { _, msg ->
                binding.numberError.visibility = View.VISIBLE
                binding.numberError.text = msg
            }
            complete {
                binding.btnLogin.text = "验证码登录"
            }
        }
        // Observe the result, fire the start action, then run the request
        data.observeState(scope.owner, builder, null)
        builder.mStartListenerAction?.invoke()
        scope.launch {
            // The request result is written to data, the StateLiveData that the builder's
            // callbacks observe.
            data.value = repository.executeHttp { builder.mAsync.invoke(this@launch) }
        }
    }

    /**
     * 隐私政策提示
     */
    fun showPrivacyDialog(block: (() -> Unit)?) {
        // The dialog attaches to the last activity in the list whose weak reference is still set.
        val activity = SacApplication.instance.activityList.last { it.get() != null }.get()!!
        BaseDialog.with(activity) {
            window?.setBackgroundDrawable(background)
            val contentBinding = DialogLoginPrivacyBinding.inflate(layoutInflater)
            setContentView(contentBinding.root)
            contentBinding.content.text = SpannableStringBuilder()
                .append("为保障你的合法权益，请阅读并同意")
                .textClick(contentBinding.content, "《隐私政策》") {
                    ARouter.getInstance().build("/base/h5")
                        .withString("url", "https://docs.example/project/acDocs/privacyAgreement.html")
                        .withString("title", "隐私政策")
                        .navigation()
                }.append("和")
                .textClick(contentBinding.content, "《用户许可协议》") {
                    ARouter.getInstance().build("/base/h5")
                        .withString("url", "https://docs.example/project/acDocs/userAgreement.html")
                        .withString("title", "用户许可协议")
                        .navigation()
                }
            contentBinding.btnNo.background = ShapeUtils.createFillShape("#F5F5F5", 22)
            // The button wording changes when there is a retry action to run after agreeing.
            contentBinding.btnOk.text = if (block == null) "同意" else "同意并登录"
            contentBinding.btnOk.setBackgroundResource(R.drawable.drawable_login_btn)
            contentBinding.btnOk.setOnClickListener2 {
                dismiss()
                // The box is ticked before block runs so the retried handler sees isAgree as true.
                binding.privacy.setCheckBox(true)
                block?.invoke()
            }
            // Declining only closes the dialog; block does not run and the box stays unchecked.
            contentBinding.btnNo.setOnClickListener2 { dismiss() }

            show()
        }
    }
}
