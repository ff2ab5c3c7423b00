/*
 * Shows the account-cancellation agreement: a bordered notice, a list of consequences with key
 * phrases in red, and a consent check that gates the confirm button. The button starts disabled,
 * and the privacy view's check listener toggles it through updateSureButton. Pressing it opens a
 * confirmation dialog whose OK hands control to the hosting LogoutActivity's verify step.
 */
package com.rensalia.login.activity

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.soldedor.sac.BaseDialog
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.login.databinding.DialogLogoutPromptBinding
import com.soldedor.sac.login.databinding.FragmentLogout1Binding
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.textColor
import com.soldedor.sac.utils.ShapeUtils

/**
 * 注销协议
 */
class LogoutAgreementFragment : BaseFragment() {
    /**
     * Set in onCreateView, so reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentLogout1Binding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses the fragment's own layoutInflater and does not attach to container; the fragment
        // manager adds the returned root.
        binding = FragmentLogout1Binding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val stroke = ShapeUtils.createShape("#FFFFFF", floatArrayOf(8.0f, 8.0f, 8.0f, 8.0f), 1, "#FFFF3333")
        binding.logoutDesc.background = stroke
        binding.descDetails.background = ShapeUtils.createFillShape("#FFFFFF", 8)
        // Each textColor segment carries its own color: red marks the consequence keywords and
        // dark grey the surrounding text. Item 7 goes through plain append, so it keeps the
        // TextView's default color.
        binding.descDetails.text = SpannableStringBuilder()
            .textColor("1、已购买的", "#FF282828")
            .textColor("会员", "#FFFF3333")
            .textColor("将无法使用；", "#FF282828")
            .append("\n")
            .textColor("2、", "#FF282828")
            .textColor("学习记录", "#FFFF3333")
            .textColor("将清空，订阅/正在学习的课程将无法查看；", "#FF282828")
            .append("\n")
            .textColor("3、发布/收藏的", "#FF282828")
            .textColor("笔记", "#FFFF3333")
            .textColor("将清空；", "#FF282828")
            .append("\n")
            .textColor("4、绑定的手机号、微信、Apple  ID等信息将", "#FF282828")
            .textColor("解除绑定且一并注销；", "#FFFF3333")
            .append("\n")
            .textColor("5、我的订单、优惠券、激活码等", "#FF282828")
            .textColor("个人信息", "#FFFF3333")
            .textColor("将清空；", "#FF282828")
            .append("\n")
            .textColor("6、放弃涉及退费、奖励等", "#FF282828")
            .textColor("权益；", "#FFFF3333")
            .append("\n")
            .append(" 7、如存在恶意频繁注销和注册行为，账号可能被封禁。")
        // Disabled before the listener is registered, so the user must tick consent before
        // confirming.
        updateSureButton(false)
        binding.privacy.privacy.text = SpannableStringBuilder().append("申请注销表示你自愿放弃账号内全部数据、资产和权益")
        // The listener gets the new checked state, and each toggle rebuilds the button background
        // to match.
        binding.privacy.checkListener = {
            updateSureButton(it)
        }
        binding.sureBtn.setOnClickListener2 {
            // A new dialog is built on every click, so its views and click handlers are created
            // fresh each time.
            BaseDialog.with(requireContext()) {
                window?.setBackgroundDrawable(background)
                val promptBinding = DialogLogoutPromptBinding.inflate(layoutInflater)
                setContentView(promptBinding.root)
                promptBinding.container.background = ShapeUtils.createFillShape("#FFFFFF", 12)
                promptBinding.prompt.text = SpannableStringBuilder()
                    .append("您正在进行账号注销，注销后您账号内的数据将全部清空，")
                    .textColor("且不可恢复", "#FFFF3333")
                promptBinding.btnOk.background = ShapeUtils.createFillShape("#FFFF3333", 22)
                // Only OK moves on to the verify step. If the host is not a LogoutActivity, the
                // dialog just closes and nothing advances.
                promptBinding.btnOk.setOnClickListener2 {
                    dismiss()
                    (activity as? LogoutActivity)?.showVerifyFragment()
                }
                // Cancel only closes the dialog. The agreement screen and the enabled button stay
                // as they were.
                promptBinding.btnCancel.setOnClickListener2 {
                    dismiss()
                }
                show()
            }
        }
    }

    /**
     * The color is read back from isEnabled right after it is set. true gives #FFFF3333, and false
     * gives the paler #FFFFADAD. Both pass 22, the same value used for the dialog's OK button.
     */
    fun updateSureButton(enabled: Boolean) {
        binding.sureBtn.isEnabled = enabled
        binding.sureBtn.background = ShapeUtils.createFillShape(
            if (binding.sureBtn.isEnabled) {
                "#FFFF3333"
            } else {
                "#FFFFADAD"
            }, 22
        )
    }

    companion object {
        /**
         * Takes no arguments and returns a new instance on each call.
         */
        fun get(): LogoutAgreementFragment {
            return LogoutAgreementFragment()
        }
    }
}
