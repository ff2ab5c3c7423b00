/*
 * Lets the user withdraw consent to the privacy policy. onCreate builds the explanation text,
 * which holds three clickable policy links. Each link opens the policy as an in-app web page
 * through the router. The confirm button and the checkbox icon both follow the isChecked flag.
 * Confirming clears the stored consent flag and then asks the router's login service to log the
 * user out.
 */
package com.soldedor.mine.activity

import android.os.Bundle
import android.text.SpannableStringBuilder
import com.alibaba.android.arouter.launcher.ARouter
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.mine.R
import com.soldedor.sac.mine.databinding.ActivityRebackPrivacyBinding
import com.soldedor.sac.router.LoginService
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.textClick
import com.soldedor.sac.utils.ShapeUtils
import com.tencent.mmkv.MMKV

class RebackPrivacyActivity : BaseActivity() {
    private lateinit var binding: ActivityRebackPrivacyBinding
    /**
     * Single source for the checkbox icon and the button's enabled state; it starts false, so the
     * button starts disabled.
     */
    private var isChecked = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRebackPrivacyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBar(binding.toolBar)
        binding.content.setText(
            SpannableStringBuilder()
                .append("      上岸仓团队深知个人信息安全与隐私保护非常重要，并根据相关法律法规制定了")
                .textClick(binding.content,"《隐私政策》"){ onClickPrivacy() }
                .append("，该政策声明了我们是如何收集、处理、使用您的个人信息，以及如何保护您的隐私安全。")
                .append("\n\n")
                .append("      在您选择撤回同意")
                .textClick(binding.content,"《隐私政策》"){ onClickPrivacy() }
                .append("后，您当前正在使用的账号将自动退出，您依然可以已游客身份体验上岸仓的部分基础功能，但涉及学习内容相关的功能无账号信息将无法使用，请您理解。当然，您可以通过再次同意")
                .textClick(binding.content,"《隐私政策》"){ onClickPrivacy() }
                .append("并登录账号后使用上岸仓的全部功能。")
        )


        binding.checkBoxContainer.setOnClickListener2 { onClickCheckBox() }
        // Applies the initial disabled look before any click happens.
        setEnsureBtn()
        binding.ensureBtn.setOnClickListener2 { onClickEnsureBtn() }
    }

    private fun setEnsureBtn(){
        binding.ensureBtn.isEnabled = isChecked
        binding.ensureBtn.background = ShapeUtils.createFillShape(if(isChecked) "#FF3333" else "#FAA9A9", 22)

    }

    private fun onClickEnsureBtn(){
        // Clears the stored consent flag before logout is called.
        MMKV.defaultMMKV().putBoolean("AGREE_PRIVACY_POLICY",false)
        (ARouter.getInstance().build("/login/service").navigation(this) as LoginService).logout(this)
    }

    private fun onClickPrivacy(){
        // Opened by each of the three policy links, with the policy page address and title as
        // extras.
        ARouter.getInstance()
            .build("/base/h5")
            .withString("url", "https://h5.example/project/acDocs/privacyAgreement.html")
            .withString("title","隐私政策")
            .navigation()
    }

    private fun onClickCheckBox(){
        // The icon and the button are updated together after the flip, so they always match
        // isChecked.
        isChecked = !isChecked
        binding.checkBox.setImageResource(if(isChecked) R.mipmap.ic_user_survey_cb else  R.mipmap.ic_user_survey_cb_def)
        setEnsureBtn()
    }
}
