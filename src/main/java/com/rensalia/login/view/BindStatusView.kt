/*
 * Drives a verify-then-bind button whose label and side icon reflect the current step. The label
 * (btnLogin) and the icon (loginStatus) come from ViewLoginStatusBinding. Callers change state
 * only through setStatus, which sets the label, the icon's visibility and image, and its spin. A
 * single animator field is shared across calls, so each state change can stop the previous spin.
 * The init block applies VERIFY_DEF, so a label is set from construction onward.
 */
package com.rensalia.login.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.soldedor.sac.login.R
import com.soldedor.sac.login.databinding.ViewLoginStatusBinding

/**
 * The AttributeSet parameter is non-null, so Kotlin callers cannot build this view with a null
 * AttributeSet.
 */
class BindStatusView constructor(context: Context, attributeSet: AttributeSet) :
    LinearLayout(context, attributeSet) {

    enum class Status {
        VERIFY_DEF, VERIFY_ING,
        BIND_DEF, BIND_ING, BIND_SUCCESS
    }

    /**
     * The two-argument inflate adds the layout's children directly into this LinearLayout, which
     * is why gravity and orientation set below arrange them.
     */
    private val binding = ViewLoginStatusBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Stays null until the first BIND_ING; after that it keeps the last animator, cancelled or
     * running.
     */
    private var animator: ObjectAnimator? = null

    init {
        gravity = Gravity.CENTER
        orientation = HORIZONTAL
        setStatus(Status.VERIFY_DEF)
    }

    fun setStatus(status: Status) {
        when (status) {
            Status.VERIFY_DEF -> {
                binding.btnLogin.text = "验证并绑定"
                binding.loginStatus.visibility = View.GONE
                // Safe-call cancel does nothing when no spin has ever started.
                animator?.cancel()
            }

            Status.VERIFY_ING -> {
                binding.btnLogin.text = "验证码发送中..."
                binding.loginStatus.visibility = View.GONE
                animator?.cancel()
            }

            Status.BIND_DEF -> {
                binding.btnLogin.text = "立即绑定"
                binding.loginStatus.visibility = View.GONE
                animator?.cancel()
            }

            Status.BIND_ING -> {
                binding.btnLogin.text = "绑定中..."
                binding.loginStatus.visibility = View.VISIBLE
                binding.loginStatus.setImageResource(R.mipmap.ic_login_btn_ing)
                animator?.cancel()
                // One full turn every 500 ms. RESTART with INFINITE repeats jump from 360 back to
                // 0, which looks identical, so the spin appears continuous until another state
                // cancels it.
                animator = ObjectAnimator.ofFloat(binding.loginStatus, "rotation", 0f, 360f)
                    .setDuration(500)
                animator?.repeatMode = ValueAnimator.RESTART
                animator?.repeatCount = ValueAnimator.INFINITE
                animator?.start()
            }

            Status.BIND_SUCCESS -> {
                // Cancelling leaves rotation wherever the spin stopped, for example 180°.
                // Resetting it to 0 below keeps the success icon upright.
                animator?.cancel()
                binding.btnLogin.text = "绑定成功"
                binding.loginStatus.visibility = View.VISIBLE
                binding.loginStatus.rotation = 0f
                binding.loginStatus.setImageResource(R.mipmap.ic_login_btn_success)
            }
        }
    }
}
