/*
 * Shows login progress as a button label plus a status icon taken from ViewLoginStatusBinding.
 * setStatus is the only entry point and chooses the label, the icon's visibility and image, and
 * whether the icon spins. The animator field carries the running spin between calls so the next
 * state can cancel it. No state is applied at construction, so the label is first set by the
 * caller's first setStatus.
 */
package com.rensalia.login.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.soldedor.sac.login.R
import com.soldedor.sac.login.databinding.ViewLoginStatusBinding

class LoginStatusView constructor(context: Context, attributeSet: AttributeSet) :
    LinearLayout(context, attributeSet) {

    enum class Status {
        DEF, LOGIN_ING, LOGIN_SUCCESS
    }

    private val binding = ViewLoginStatusBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Holds the spin started by LOGIN_ING so that DEF or LOGIN_SUCCESS can stop it later.
     */
    private var animator: ObjectAnimator? = null

    fun setStatus(status: Status) {
        when (status) {
            Status.DEF -> {
                binding.btnLogin.text = "登录"
                binding.loginStatus.visibility = View.GONE
                animator?.cancel()
            }

            Status.LOGIN_ING -> {
                binding.btnLogin.text = "登录中..."
                binding.loginStatus.visibility = View.VISIBLE
                binding.loginStatus.setImageResource(R.mipmap.ic_login_btn_ing)
                // Cancel before replacing, or the old infinite animator would keep rotating the
                // same icon alongside the new one.
                animator?.cancel()
                // 0 to 360 degrees in 500 ms, restarted forever: two turns per second until
                // another status is set.
                animator = ObjectAnimator.ofFloat(binding.loginStatus, "rotation", 0f, 360f)
                    .setDuration(500)
                animator?.repeatMode = ValueAnimator.RESTART
                animator?.repeatCount = ValueAnimator.INFINITE
                animator?.start()
            }

            Status.LOGIN_SUCCESS -> {
                animator?.cancel()
                binding.btnLogin.text = "登录成功"
                binding.loginStatus.visibility = View.VISIBLE
                // After cancel the icon keeps its mid-spin angle. Zeroing it shows the success
                // image upright.
                binding.loginStatus.rotation = 0f
                binding.loginStatus.setImageResource(R.mipmap.ic_login_btn_success)
            }
        }
    }
}
