/*
 * Shows a one-tap flow's progress on a single button, reused for both login and bind. setStatus
 * takes the step and an isLogin flag: the step picks the icon visibility, the image and the spin,
 * while the flag picks which of two label sets is shown. The animator field carries the running
 * spin between calls so that a later state can cancel it. Nothing is applied at construction.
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

class OneKeyLoginStatusView constructor(context: Context, attributeSet: AttributeSet) :
    LinearLayout(context, attributeSet) {

    enum class Status {
        DEF, LOGIN_ING, LOGIN_SUCCESS
    }

    private val binding = ViewLoginStatusBinding.inflate(LayoutInflater.from(context), this)
    private var animator: ObjectAnimator? = null

    /**
     * isLogin must be passed on every call. Passing a different value between calls switches the
     * label wording mid-flow without touching the icon.
     */
    fun setStatus(status: Status, isLogin: Boolean) {
        when (status) {
            Status.DEF -> {
                binding.btnLogin.text = if (isLogin) "一键登录" else "一键绑定"
                binding.loginStatus.visibility = View.GONE
                animator?.cancel()
            }

            // Shows the loading icon and keeps it rotating until another state is set.
            Status.LOGIN_ING -> {
                binding.btnLogin.text = if (isLogin) "登录中..." else "绑定中..."
                binding.loginStatus.visibility = View.VISIBLE
                binding.loginStatus.setImageResource(R.mipmap.ic_login_btn_ing)
                // Cancel any earlier spin first, so that repeated LOGIN_ING calls never leave two
                // infinite animators rotating one view.
                animator?.cancel()
                animator = ObjectAnimator.ofFloat(binding.loginStatus, "rotation", 0f, 360f)
                    .setDuration(500)
                animator?.repeatMode = ValueAnimator.RESTART
                animator?.repeatCount = ValueAnimator.INFINITE
                animator?.start()
            }

            Status.LOGIN_SUCCESS -> {
                // Stop the spin before changing the image, then reset rotation to 0, since a
                // cancelled animator leaves the icon at a partial angle.
                animator?.cancel()
                binding.btnLogin.text = if (isLogin) "登录成功" else "绑定成功"
                binding.loginStatus.visibility = View.VISIBLE
                binding.loginStatus.rotation = 0f
                binding.loginStatus.setImageResource(R.mipmap.ic_login_btn_success)
            }
        }
    }
}
