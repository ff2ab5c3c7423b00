/*
 * A FrameLayout that lays a lazily inflated empty page or error page over its own children, chosen
 * by a Status. Assigning status, directly or through setStatus, runs the matching show function.
 * The two overlay views are inflated once and re-attached on later calls. Showing content fades
 * both overlays out, removes them when the animation ends, and resets their alpha so they are
 * opaque when shown again.
 */
package com.rensalia.net

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.soldedor.sac.net.databinding.EmptyStatusPageBinding
import com.soldedor.sac.net.databinding.ErrorStatusPageBinding

class StatusPageLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    enum class Status{
        START,CONTENT,EMPTY,FAIL,ERROR
    }
    //默认的状态:空状态
    var status: Status = Status.EMPTY
        set(value) {
            field = value
            when (value) {
                Status.START -> showStart()
                Status.CONTENT -> showContent()
                Status.FAIL, Status.ERROR -> showError()
                Status.EMPTY -> showStart()
            }
        }

    private var emptyView: View? = null
    private var errorView: View? = null

    /**
     * Renaming this method on the JVM avoids a clash with the setStatus setter that Kotlin
     * generates for the status property.
     */
    @JvmName("updateStatus")
    fun setStatus(status: Status) {
        this.status = status
    }

    private fun showStart() {
        if (emptyView == null) {
            emptyView = EmptyStatusPageBinding.inflate(LayoutInflater.from(context), this, false).root
        }
        // addView throws if the child already has a parent, so the view is detached from any other
        // parent first; the check also keeps it from being added here twice.
        if (emptyView?.parent != this) {
            (emptyView?.parent as? ViewGroup)?.removeView(emptyView)
            addView(emptyView)
        }
    }

    private fun showContent() {
        ValueAnimator.ofFloat(1f, 0f).apply {
            addUpdateListener {
                emptyView?.alpha = it.animatedValue as Float
                errorView?.alpha = it.animatedValue as Float
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    removeView(emptyView)
                    removeView(errorView)
                    emptyView?.alpha = 1f
                    errorView?.alpha = 1f
                }

                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
        }.start()
    }

    private fun showError() {
        if (errorView == null) {
            errorView = ErrorStatusPageBinding.inflate(LayoutInflater.from(context), this, false).root
        }
        if (errorView?.parent != this) {
            (errorView?.parent as? ViewGroup)?.removeView(errorView)
            addView(errorView)
        }
    }
}
