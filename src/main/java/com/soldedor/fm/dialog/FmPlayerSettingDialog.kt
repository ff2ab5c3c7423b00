/*
 * Shows a bottom sheet where the user picks a playback speed and sets a countdown timer for
 * FmService. In onCreate it reads the current speed position and countdown state from FmService.
 * It links a speed slider and a grid of speed chips so that each reflects the other, and it joins
 * a time picker to an on/off switch. Chosen values leave the dialog only through the two
 * constructor callbacks. Countdown ticks and the finish event come back as EventBus messages, and
 * the dialog listens for them from onCreate until dismiss.
 */
package com.soldedor.fm.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.soldedor.fm.service.FmService
import com.soldedor.fm.view.FmPlayerSpeedView
import com.soldedor.fm.view.FmPlayerTimeView
import com.soldedor.sac.BottomDialog
import com.soldedor.sac.convertToHour3
import com.soldedor.sac.dp
import com.soldedor.sac.fm.databinding.DialogFmPlayerSettingBinding
import com.soldedor.sac.fm.databinding.ItemFmSettingSpeedBinding
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.EventBusUtils
import com.soldedor.sac.utils.Message
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.view.BaseViewHolder
import com.soldedor.sac.view.GridCenterDecoration
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * speedCallback receives an index into the speed list; timeCallback receives whether the countdown
 * should run and its length in seconds, which is 0 when it is turned off.
 */
class FmPlayerSettingDialog(activity: Activity, private val speedCallback: (position: Int) -> Unit, private val timeCallback: (isStarted: Boolean, seconds: Int) -> Unit) : BottomDialog(activity) {
    private lateinit var binding: DialogFmPlayerSettingBinding
    /**
     * Set true while the time view reports a selection, so the switch listener ignores the
     * isChecked changes made from those callbacks; onSelected clears it after reporting.
     */
    private var isDragProgress = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogFmPlayerSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.dismissBtn.setOnClickListener2 { dismiss() }

        bindSpeed()
        bindTime()

        // Paired with the unregister in dismiss; onMessage uses binding, which is only set after
        // the inflate above.
        EventBusUtils.register(this)
    }

    private fun bindSpeed() {
        binding.speedContainer.background = ShapeUtils.createFillShape("#FFFFFF", 10)
        binding.text1.background = ShapeUtils.createFillShape("#F5F6F7", floatArrayOf(0f, 11f, 11f, 0f))
        val speedPosition = FmService.getSpeedPosition()
        // Assumes FmService's stored position is a valid index into getSpeeds().
        binding.speedText.text = "${FmService.getSpeeds()[speedPosition].toFloat()}x"
        binding.speedView.speedPosition = speedPosition
        binding.speedView.setCallback(object : FmPlayerSpeedView.Callback {
            // While dragging, only the label changes; the grid highlight and speedCallback wait
            // for onSpeedChanged.
            override fun onSpeedChanging(position: Int, speed: Float) {
                binding.speedText.text = "${speed}x"
            }

            override fun onSpeedChanged(position: Int, speed: Float) {
                onSpeedChange(position, speed)
            }
        })
        binding.rvSpeed.layoutManager = GridLayoutManager(context, 5)
        binding.rvSpeed.addItemDecoration(GridCenterDecoration(0, Rect(20.dp, 0, 20.dp, 0)))
        // The grid shares the slider's values list and starting position. A tapped chip highlights
        // itself and then only asks the slider to scroll, so this lambda never calls speedCallback
        // directly.
        binding.rvSpeed.adapter = SpeedAdapter(
            binding.speedView.values,
            binding.speedView.speedPosition,
            callback = { position -> binding.speedView.scrollToPosition(position) }
        )
    }

    private fun bindTime() {
        binding.timeContainer.background = ShapeUtils.createFillShape("#FFFFFF", 10)
        binding.text2.background = ShapeUtils.createFillShape("#F5F6F7", floatArrayOf(0f, 11f, 11f, 0f))

        val countDownTime = FmService.getCountDownTime()
        // A zero countdown shows the placeholder text instead of a formatted duration.
        binding.timeText.text = if (countDownTime == 0) "选择时间" else countDownTime.convertToHour3()
        binding.switchBtn.isChecked = FmService.isCountDownStart

        // Posted, so the time is applied on a later main-thread pass rather than during onCreate.
        binding.timeView.post {
            binding.timeView.time = countDownTime
        }
        binding.timeView.setCallback(object : FmPlayerTimeView.Callback {
            override fun onSelecting(seconds: Int) {
                isDragProgress = true
                binding.timeText.text = if (seconds == 0) "选择时间" else seconds.convertToHour3()
                // The switch follows whether a non-zero time is selected; isDragProgress stops
                // this from reaching the switch listener.
                binding.switchBtn.isChecked = seconds != 0
            }

            override fun onSelected(seconds: Int) {
                isDragProgress = true
                binding.timeText.text = if (seconds == 0) "选择时间" else seconds.convertToHour3()
                binding.switchBtn.isChecked = seconds != 0
                // Reports the switch state just set, so selecting 0 seconds sends (false, 0).
                timeCallback(binding.switchBtn.isChecked, seconds)
                isDragProgress = false
            }
        })

        binding.switchBtn.setOnCheckedChangeListener { _, isChecked ->
            if (isDragProgress) return@setOnCheckedChangeListener
            // Turning the switch on picks a default of 1800 seconds, and turning it off picks 0.
            // The callback then reads the value back from timeView instead of using seconds.
            val seconds = if (isChecked) (30 * 60) else 0
            binding.timeText.text = if (seconds == 0) "选择时间" else seconds.convertToHour3()
            binding.timeView.time = seconds
            timeCallback(isChecked, binding.timeView.time)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(message: Message) {
        when (message.code) {
            "RESPONSE_FM_COUNT_DOWN" -> {
                // Each tick only changes the label; the time view and the switch are left as they
                // are.
                binding.timeText.text = message.getInt("seconds").convertToHour3()
            }
            "RESPONSE_FM_COUNT_DOWN_FINISH" -> {
                // If the switch was on and no drag is in progress, unchecking it below runs the
                // switch listener, which calls timeCallback(false, 0).
                binding.timeText.text = "选择时间"
                binding.timeView.time = 0
                binding.switchBtn.isChecked = false
            }
        }
    }

    private fun onSpeedChange(position: Int, speed: Float) {
        binding.speedText.text = "${speed}x"
        (binding.rvSpeed.adapter as? SpeedAdapter)?.setSelectPosition(position)
        speedCallback(position)
    }

    private class SpeedAdapter(datas: List<Float>, private var selectPosition: Int, private var callback: (position: Int) -> Unit) : BaseQuickAdapter<Float, BaseViewHolder<ItemFmSettingSpeedBinding>>(datas) {
        init {
            setOnItemClickListener { _, _, position ->
                setSelectPosition(position, true)
            }
        }

        /**
         * Only item taps pass onClick = true, so a selection coming from the slider is not sent
         * back to it. Selecting the current position does nothing.
         */
        fun setSelectPosition(position: Int, onClick: Boolean = false) {
            val oldPosition = selectPosition
            if (oldPosition != position) {
                selectPosition = position
                // Both rows are rebound so that only the new position keeps the highlighted shape.
                notifyItemChanged(oldPosition)
                notifyItemChanged(position)
                if (onClick) callback(position)
            }
        }

        override fun onBindViewHolder(holder: BaseViewHolder<ItemFmSettingSpeedBinding>, position: Int, item: Float?) {
            if (item == null) return
            holder.binding.root.text = item.toString()
            // The selected chip gets a filled shape with a 1dp red border; the others get a grey
            // outline.
            holder.binding.root.background = if (selectPosition == position) {
                ShapeUtils.createShape("#FFF2F2", floatArrayOf(18f, 18f, 18f, 18f), 1.dp, "#FF3333")
            } else {
                ShapeUtils.createStrokeShape("#EBEBEB", 18)
            }
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): BaseViewHolder<ItemFmSettingSpeedBinding> {
            return BaseViewHolder(ItemFmSettingSpeedBinding.inflate(LayoutInflater.from(context), parent, false))
        }
    }

    override fun getRootView(): View {
        return binding.root
    }

    override fun getBackground(): Drawable {
        return ShapeUtils.createFillShape("#F8F8F8", floatArrayOf(16f, 16f, 0f, 0f))
    }

    override fun getNavigationBarColor(): String {
        return "#F8F8F8"
    }

    override fun dismiss() {
        super.dismiss()
        EventBusUtils.unregister(this)
    }

    override fun getHeight(): Int {
        // WRAP_CONTENT lets the sheet's height follow its content.
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
