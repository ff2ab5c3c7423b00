/*
 * Two-option segmented switch: a white slider over a gray track moves between the left and right
 * labels, and the selected label is drawn bold and dark. Taps on a label call toggle with the
 * callback enabled, while other code can call toggle without it. toggle updates the state field at
 * once and animates the slider's translationX. Only when the animation ends does it restyle the
 * labels and notify the listener.
 */
package com.soldedor.paper.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.soldedor.sac.color
import com.soldedor.sac.dp
import com.soldedor.sac.module.databinding.ViewToggleButtonBinding
import com.soldedor.sac.utils.ShapeUtils

class ToggleButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var binding: ViewToggleButtonBinding
    /**
     * Set to true in init, which matches the left label being bold and the slider resting on the
     * left.
     */
    private var isLeft = false
    private var callback: ((isLeft: Boolean) -> Unit)? = null

    init {

        binding = ViewToggleButtonBinding.inflate(LayoutInflater.from(context), this, true)
        isLeft = true
        binding.root.background = ShapeUtils.createFillShape("#F2F3F5", 17)
        binding.slideView.background = ShapeUtils.createFillShape("#FFFFFF", 30)
        setBold(true)

        binding.leftText.setOnClickListener {
            toggle(true, true)
        }

        binding.rightText.setOnClickListener {
            toggle(isLeft = false, true)
        }
    }

    fun setToggleListener(listener: (Boolean) -> Unit) {
        callback = listener
    }

    /**
     * Returns early when the requested side is already selected, so repeated taps neither restart
     * the animation nor fire the callback. invokeCallback defaults to false, so calls from code
     * stay silent unless they ask otherwise.
     */
    fun toggle(isLeft: Boolean, invokeCallback: Boolean = false) {
        if (this.isLeft == isLeft) {
            return
        }
        this.isLeft = isLeft
        // The target x is dp(2) on the left, or track width minus slider width minus dp(2) on the
        // right. For example, a 200 px track, a 96 px slider and dp(2) = 4 px give 100 px. The
        // widths are read at call time, so the view must already be laid out.
        binding.slideView.animate()
            .translationX(
                if (isLeft) dp(2).toFloat() else
                    binding.root.width - binding.slideView.width - dp(2).toFloat()
            )
            .withEndAction {
                // The isLeft captured here is the parameter of this call, so the labels match the
                // side this animation moved to.
                setBold(isLeft)
                if (invokeCallback) {
                    callback?.invoke(isLeft)
                }
            }.start()
    }

    /**
     * true means left selected: left bold and dark, right normal and gray; false reverses them.
     */
    private fun setBold(bold: Boolean) {
        if (bold) {
            setBold(binding.leftText, true)
            setBold(binding.rightText, false)
        } else {
            setBold(binding.leftText, false)
            setBold(binding.rightText, true)
        }
    }

    private fun setBold(textView: TextView, bold: Boolean) {

        textView.setTypeface(if (bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
        textView.setTextColor(color(if (bold) "#222222" else "#666666"))
    }
}
