/*
 * Counts down a number of seconds and shows the remainder as two-digit hour, minute and second
 * boxes with separators. start replaces any running timer, updates the boxes each second and calls
 * the callback at the end; stop cancels without calling it. setStyle recolours text, separators
 * and boxes and can be called at any time.
 */
package com.soldedor.sac.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.soldedor.sac.color
import com.soldedor.sac.common.databinding.CustomCountDownTimeViewBinding
import com.soldedor.sac.utils.ShapeUtils

class CountDownTimeView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attr, defStyleAttr) {
    /**
     * True from start until the timer finishes or stop is called.
     */
    private var isStarted = false//是否启动
    private var timer: CountDownTimer? = null
    private lateinit var binding: CustomCountDownTimeViewBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = CustomCountDownTimeViewBinding.inflate(inflater, this, true)
        // Default box colour until setStyle replaces it.
        binding.hourText.background = ShapeUtils.createFillShape("#FFE5E3", 3)
        binding.minuteText.background = ShapeUtils.createFillShape("#FFE5E3", 3)
        binding.secondsText.background = ShapeUtils.createFillShape("#FFE5E3", 3)
    }

    /**
     * 设置颜色样式
     */
    fun setStyle(timeColor: String, splitColor: String, bgColor: String) {
        binding.hourText.setTextColor(timeColor.color())
        binding.minuteText.setTextColor(timeColor.color())
        binding.secondsText.setTextColor(timeColor.color())
        binding.splite1.setTextColor(splitColor.color())
        binding.splite2.setTextColor(splitColor.color())
        binding.hourText.background = ShapeUtils.createFillShape(bgColor, 3)
        binding.minuteText.background = ShapeUtils.createFillShape(bgColor, 3)
        binding.secondsText.background = ShapeUtils.createFillShape(bgColor, 3)
    }

    /**
     * 开始倒计时
     */
    fun start(time: Long, finish: () -> Unit) {
        // The previous timer is cancelled first so two timers never write to the same boxes.
        timer?.cancel()
        isStarted = true
        // time is in seconds, turned into milliseconds here, with one tick per second.
        timer = object : CountDownTimer(time * 1000, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Example: 3725 seconds left gives 1 hour, 2 minutes and 5 seconds, shown as 01,
                // 02 and 05; hours are not capped, so 100 hours or more shows three digits.
                val remainSecond = millisUntilFinished / 1000
                val hour = remainSecond / (3600)
                val minute = (remainSecond % (3600)) / 60
                val seconds = remainSecond % 60
                binding.hourText.text = (if (hour < 10) "0" else "") + hour.toString()
                binding.minuteText.text = (if (minute < 10) "0" else "") + minute.toString()
                binding.secondsText.text = (if (seconds < 10) "0" else "") + seconds.toString()
            }

            override fun onFinish() {
                isStarted = false
                finish()
            }
        }
        timer!!.start()
    }

    fun stop() {
        // A cancelled timer does not reach onFinish, so the finish callback is not called.
        timer?.cancel()
        isStarted = false
    }

    fun isStarted(): Boolean {
        return isStarted
    }
}
