/*
 * Shows one match option as a card whose stroke color, text color and top margin reflect a
 * MatchOptionStatus. setOption fills in the left or right text, and setStatus applies a fixed
 * style or, for the two splash states, launches a timed flash sequence in a main-thread scope that
 * lives only while the view is attached.
 */
package com.soldedor.gzk.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.soldedor.sac.color
import com.soldedor.sac.dp
import com.soldedor.sac.module.databinding.MatchOptionViewBinding
import com.soldedor.sac.utils.ShapeUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MatchOptionView(context: Context): FrameLayout(context) {

    /**
     * Created in onAttachedToWindow and cancelled on detach. Before the first attach it is null,
     * so the splash cases of setStatus launch nothing.
     */
    private var coroutineScope: CoroutineScope? = null

    private val binding = MatchOptionViewBinding.inflate(LayoutInflater.from(context), this)

    private lateinit var status: MatchOptionStatus

    init {
        status = MatchOptionStatus.DEF
        binding.shadowView.background = ShapeUtils.createFillShape("#FF2A374A", 8)
        binding.textView.background = ShapeUtils.createShape("#FF192331", floatArrayOf(8f, 8f, 8f, 8f), 1.5f.dp, "#FF3D4D67")
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A new scope is made on each attach because a cancelled scope cannot start new
        // coroutines.
        coroutineScope = CoroutineScope(Job() + Dispatchers.Main)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        coroutineScope?.cancel()
    }

    fun setOption(option: MatchOption, isLeft: Boolean) {
        // A null text for the chosen side shows as empty.
        binding.textView.text = (if (isLeft) option.left else option.right) ?: ""
    }

    fun setStatus(status: MatchOptionStatus) {
        when(status) {
            MatchOptionStatus.SELECTING -> setStatus("#FFFFFFFF", "#CCFFFFFF", 4.dp)
            MatchOptionStatus.DEF -> setStatus("#FF3D4D67", "#CCFFFFFF", 0)
            // Five 100 ms steps alternate the selected and red styles, then after 500 ms the card
            // goes back to the default style.
            MatchOptionStatus.ERROR_SPLASH -> coroutineScope?.launch {
                setStatus(MatchOptionStatus.SELECTED)
                delay(100)
                setStatus("#FFFF9593", "#FFE75758", 4.dp)
                delay(100)
                setStatus(MatchOptionStatus.SELECTED)
                delay(100)
                setStatus("#FFFF9593", "#FFE75758", 4.dp)
                delay(100)
                setStatus(MatchOptionStatus.SELECTED)
                delay(100)

                setStatus(MatchOptionStatus.DEF)
            }
            // The same flash in green takes 400 ms, but the card stays in the selected style
            // afterwards.
            MatchOptionStatus.RIGHT_SPLASH -> coroutineScope?.launch {
                setStatus(MatchOptionStatus.SELECTED)
                delay(100)
                setStatus("#FFB6F1CB", "#FF59B67B", 4.dp)
                delay(100)
                setStatus(MatchOptionStatus.SELECTED)
                delay(100)
                setStatus("#FFB6F1CB", "#FF59B67B", 4.dp)
                delay(100)
                setStatus(MatchOptionStatus.SELECTED)
            }
            MatchOptionStatus.SELECTED -> setStatus("#FF313E4F", "#FF313E4F", 4.dp)
        }
    }

    /**
     * Rebuilds the background with only the stroke color changing. The top margin is 0 in the
     * default style and 4.dp in the others, and the cast needs the text view's layout params to be
     * margin params.
     */
    private fun setStatus(strokeColor: String, textColor: String, margin: Int) {
        binding.textView.background = ShapeUtils.createShape("#FF192331", floatArrayOf(8f, 8f, 8f, 8f), 1.5f.dp, strokeColor)
        binding.textView.setTextColor(textColor.color())
        binding.textView.layoutParams = (binding.textView.layoutParams as MarginLayoutParams).apply {
            topMargin = margin
        }
    }

}
