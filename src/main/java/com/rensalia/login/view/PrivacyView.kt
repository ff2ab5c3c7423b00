/*
 * A login consent row: tapping anywhere on it flips an agree flag and its check icon, while its
 * text holds two tappable document titles that each open an in-app page through an ARouter route.
 * A tap runs onCheckClick, then setCheckBox, then checkListener, which keeps the flag, the icon
 * and the listener in step. When consent is missing, prompt shakes the view, and once the shake
 * ends showPopup pins a hint popup to the check icon.
 */
package com.rensalia.login.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.soldedor.sac.BasePop
import com.soldedor.sac.dp
import com.soldedor.sac.login.R
import com.soldedor.sac.login.databinding.ItemPrivacyBinding
import com.soldedor.sac.login.databinding.PopPromptCheckPrivacyBinding
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.textClick
import com.soldedor.sac.utils.ShapeUtils

class PrivacyView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * The two-argument inflate attaches the layout's views directly under this FrameLayout.
     */
    private val mBinding = ItemPrivacyBinding.inflate(LayoutInflater.from(context), this)
    val privacy: TextView get() = mBinding.text
    /**
     * Writing isAgree directly leaves the icon unchanged; call setCheckBox to keep the two
     * matched.
     */
    var isAgree: Boolean = false
    var checkListener: ((Boolean) -> Unit)? = null

    init {
        // The listener is on the whole row, not only the check icon, so a tap anywhere on it
        // toggles the flag.
        setOnClickListener2 { onCheckClick(it) }
        mBinding.text.text = SpannableStringBuilder().append("同意").textClick(
            mBinding.text,
            "《用户许可协议》",
            "#FF0E4DB5"
        ) { openUserAgreement() }.textClick(
            mBinding.text,
            "《隐私政策》",
            "#FF0E4DB5"
        ) { openPrivacyPolicy() }
    }

    fun prompt(activity: Activity) {
        // Shakes sideways through offsets of 0, 20, 0, -20 and 0 pixels in 200 ms. The popup waits
        // for onAnimationEnd, so it appears once the view is back at rest.
        val animator = ObjectAnimator.ofFloat(
            this@PrivacyView, "translationX",
            0f, 20f, 0f, -20f, 0f
        )
            .setDuration(200)
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                showPopup(activity)
            }
        })
        animator.start()
    }

    private fun onCheckClick(view: View) {
        isAgree = !isAgree
        setCheckBox(isAgree)
        // Only user taps notify the listener; a call to setCheckBox from outside does not.
        checkListener?.invoke(isAgree)
    }

    fun setCheckBox(checked: Boolean) {
        // Assigns the flag as well, so a caller restoring state gets an icon and a value that
        // match.
        isAgree = checked
        mBinding.checkBox.setImageResource(
            when (checked) {
                true -> R.mipmap.ic_login_protocol_v
                else -> R.mipmap.ic_login_protocol_def
            }
        )
    }

    fun showPopup(activity: Activity) {
        BasePop.with(activity) {
            setBackgroundDrawable(ShapeUtils.createFillShape("#AF000000", 12))
            // The binding's static inflate(LayoutInflater) is looked up by reflection and then
            // invoked with a null receiver.
            val inflateViewMethod = PopPromptCheckPrivacyBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java
            )
            val inflate = inflateViewMethod.invoke(null, LayoutInflater.from(context)) as PopPromptCheckPrivacyBinding
            setContentView(inflate.root)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            showAsDropDownDelay(mBinding.checkBox, 0, (-50).dp)
        }
    }


    private fun openUserAgreement() {
        ARouter.getInstance().build("/base/h5")
            .withString("url", "https://docs.example/project/acDocs/userAgreement.html")
            .withString("title", "用户许可协议").navigation()
    }

    private fun openPrivacyPolicy() {
        ARouter.getInstance().build("/base/h5")
            .withString("url", "https://docs.example/project/acDocs/privacyAgreement.html")
            .withString("title", "隐私政策").navigation()
    }

}
