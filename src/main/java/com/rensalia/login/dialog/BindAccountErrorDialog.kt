/*
 * Shows a bottom sheet reporting a failed account binding, with its message chosen by accountType.
 * onCreate inflates the layout and turns the toolbar's close button into a dismiss action in place
 * of back. It then fills the content and description texts. getRootView and getHeight give the
 * BottomDialog base its view and a wrap-content height.
 */
package com.rensalia.login.dialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.soldedor.sac.BottomDialog
import com.soldedor.sac.login.databinding.DialogBindPhoneErrorBinding
import com.soldedor.sac.setOnClickListener2

class BindAccountErrorDialog(activity: Activity, val accountType: Int) : BottomDialog(activity) {

    private lateinit var binding: DialogBindPhoneErrorBinding

    /**
     * binding is assigned only in onCreate, so calling this earlier throws
     * UninitializedPropertyAccessException.
     */
    override fun getRootView(): View {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogBindPhoneErrorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.tvTitle.text = "绑定失败"
        binding.toolbar.btnBack.visibility = View.GONE
        binding.toolbar.btnClose.visibility = View.VISIBLE
        binding.toolbar.btnClose.setOnClickListener2 {
            dismiss()
        }
        // 0: phone, 1: WeChat, 2: QQ
        binding.content.text = when (accountType) {
            0 -> "当前手机账号已存在"
            1 -> "当前微信账号已存在"
            2 -> "当前QQ账号已存在"
            else -> ""
        }
        binding.desc.text = when (accountType) {
            0 -> "通过手机验证码可直接登录\n无法与当前账号进行绑定"
            1 -> "通过微信可直接登录\n无法与当前账号进行绑定"
            2 -> "通过QQ可直接登录\n无法与当前账号进行绑定"
            else -> ""
        }
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

}
