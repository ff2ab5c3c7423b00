package com.soldedor.paper.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.soldedor.paper.entry.SLManualScoreStatusV2
import com.soldedor.paper.entry.SLManualScoreSubStep
import com.soldedor.sac.module.databinding.SlManualCorrectStatusViewBinding

/**
 * What the correction of a submitted essay is doing now: the current step's sub steps in turn,
 * each shown for its minutes. When the last one has run its time, next is called (the caller
 * reloads the status). destroy stops the run.
 */
class SLManualCorrectStatusLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = SlManualCorrectStatusViewBinding.inflate(LayoutInflater.from(context), this)
    private var action: Runnable? = null

    fun setData(data: SLManualScoreStatusV2, next: () -> Unit) {
        destroy()
        val step = data.steps.getOrNull(data.step)
        if (step == null) {
            binding.content.text = ""
            return
        }
        // A step without sub steps is shown as one for its own minutes.
        val subSteps = step.sub_steps.ifEmpty { listOf(SLManualScoreSubStep(step.name, step.minute)) }
        var position = 0
        action = object : Runnable {
            override fun run() {
                if (position >= subSteps.size) {
                    next()
                    return
                }
                val subStep = subSteps[position++]
                binding.content.text = subStep.name ?: step.name
                postDelayed(this, subStep.minute.coerceAtLeast(1) * 60_000L)
            }
        }
        binding.content.text = step.name
        action!!.run()
    }

    fun destroy() {
        action?.let { removeCallbacks(it) }
        action = null
        binding.avatars.cancel()
    }
}
