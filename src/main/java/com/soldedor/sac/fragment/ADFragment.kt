/*
 * Shows a start-up ad, either a looping video or an image, and then opens MainActivity.
 * newInstance packs the ad and an optional scheme into the arguments, and onViewCreated reads them
 * back, styles the overlay and starts loading the video or the image. When the image loads or the
 * video starts, a Runnable posted on a main-looper Handler updates the skip label once a second
 * and calls jump2Main when it reaches zero. jump2Main cancels that Runnable, picks what to forward
 * as "scheme_url", starts MainActivity and finishes the host activity.
 */
package com.soldedor.sac.fragment

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.easefun.polyvsdk.video.PolyvVideoViewListenerEvent
import com.soldedor.image.loadImageWithCallback
import com.soldedor.main.entry.StartAD
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.activity.MainActivity
import com.soldedor.sac.databinding.FragmentAdBinding
import com.soldedor.sac.log
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.ShapeUtils
import java.util.Locale

class ADFragment : BaseFragment() {
    companion object {
        fun newInstance(ad: StartAD, scheme: String?) = ADFragment().apply {
            arguments = Bundle().apply {
                putParcelable("ad", ad)
                putString("scheme", scheme)
            }
        }
    }

    private lateinit var ad: StartAD
    private var scheme: String? = null
    private lateinit var binding: FragmentAdBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAdBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getParcelable<StartAD>("ad")?.let {
            ad = it
            scheme = arguments?.getString("scheme")
            when {
                // With no http url the bottom bar is hidden; otherwise its third child shows the
                // title, with an empty string when the title is null.
                !isH5Exist() -> binding.bottomContainer.visibility = View.GONE
                else -> (binding.bottomContainer.getChildAt(2) as TextView).text = ad.title ?: ""
            }
            binding.skipAD.background = ShapeUtils.createFillShape("#2F000000", 16)
            binding.bottomContainer.background = ShapeUtils.createGradientColor(
                arrayOf("#00000000", "#C9000000"),
                GradientDrawable.Orientation.TOP_BOTTOM
            )
            // Created before either loading path starts, because the countdown, stopTime and
            // jump2Main all post to or remove from this handler.
            mHandler = Handler(Looper.getMainLooper())

            // Type 1 takes the video path and requires video_url to be non-null. Any other type
            // requires img_url to be non-null.
            if (ad.type == 1) {
                initVideo(ad.video_url!!)
            } else {
                // The first callback starts the countdown and makes a tap on the image open the
                // ad's link. The second callback jumps on right away, passing the launch scheme.
                loadImageWithCallback(binding.adImage, ad.img_url!!, { startTime();
                    binding.adImage.setOnClickListener2 { jump2Main(false) } },
                { jump2Main(true) })
            }
        }
    }

    /**
     * Gives false for a null url or any url not starting with "http".
     */
    private fun isH5Exist() = ad.url?.startsWith("http") == true

    private fun startTime() {
        binding.skipAD.visibility = View.VISIBLE
        binding.skipAD.setOnClickListener2 { jump2Main(true) }
        startSkipAdTime(ad.duration, binding.skipAD)
    }

    private var mAdAction: Runnable? = null
    internal lateinit var mHandler: Handler

    /**
     * **广告倒计时
     *
     * @param duration 倒计时总时长(s)
     * @param skipAD   显示倒计时文本
     */
    private fun startSkipAdTime(duration: Int, skipAD: TextView) {
        // Removes any countdown still pending, so repeated startTime calls never run two timers.
        // Each restart counts from the full duration again.
        stopTime()
        // The countdown keeps its own counter. For duration 3 it shows "3s跳过", "2s跳过" and "1s跳过"
        // at 0, 1 and 2 seconds, and calls jump2Main at 3 seconds without reposting. A duration of
        // 0 or less jumps on the first run.
        mAdAction = object : Runnable {
            private var mDuration = duration
            override fun run() {
                if (mDuration > 0) {
                    skipAD.text = String.format(Locale.getDefault(), "%ds跳过", mDuration)
                    mHandler.postDelayed(this, 1000L)
                } else {
                    jump2Main(true)
                }
                --mDuration
            }
        }
        mHandler.post(mAdAction as Runnable)
    }

    fun stopTime() {
        if (mAdAction != null) {
            mHandler.removeCallbacks(mAdAction!!)
        }
    }

    /**
     * **jump to MainActivity
     */
    internal fun jump2Main(autoJump: Boolean) {
        if (mAdAction != null) {
            mHandler.removeCallbacks(mAdAction!!)
        }
        val intent = Intent(requireActivity(), MainActivity::class.java)
        // A timeout or a skip forwards the launch scheme. A tap forwards ad.url only when that url
        // is not http, so a tap on an http ad sends no scheme_url.
        if (autoJump) {
            intent.putExtra("scheme_url", scheme)
        } else if (!isH5Exist()) {
            intent.putExtra("scheme_url", ad.url)
        }
        startActivity(intent)
        // Finishing the host activity means Back from MainActivity does not return to the ad.
        requireActivity().finish()
    }


    override fun onResume() {
        super.onResume()
        startPlay()
    }

    override fun onPause() {
        super.onPause()
        binding.videoView.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopTime()
        binding.videoView.destroy()
    }

    private fun initVideo(videoId: String) {
        // 设置播放速度
        binding.videoView.setSpeed(1.0.toFloat())
        // 设置 seek 方式
        binding.videoView.setSeekType(1)
        // 播放完成后自动开始连播下一个（如果有）视频
        binding.videoView.setAutoContinue(false)
        // 设置自动播放
        binding.videoView.setAutoPlay(false)
        // 快速启动开关
        binding.videoView.setOpenPreload(true)
        //开启手势调节声音和亮度
        binding.videoView.setNeedGestureDetector(true)
        // 开启循环播放
        binding.videoView.setLooping(true)
        //设置视频画面比例
        binding.videoView.setAspectRatio(0)

        // Playback errors are only logged. The countdown does not start and the screen stays on
        // the ad.
        binding.videoView.setOnVideoPlayerErrorListener { responseData: String?, why: String?, code: String? ->
            log("播放错误:$code -> $responseData")
        }

        (binding.videoView as PolyvVideoViewListenerEvent).setOnPreparedListener {
            log("视频准备好了")
            startPlay()
        }
        binding.videoView.setOnVideoStatusListener {
            log("播放状态:$it")
        }
        // 加载视频资源
        binding.videoView.setVideoPath(videoId)
    }

    private fun startPlay() {
        // Playback starts only once the player is prepared or paused, and only while the fragment
        // is resumed. The first onResume usually does nothing, and the prepared listener starts
        // playback later. Each successful start also restarts the countdown.
        if (binding.videoView.isPreparedState() || binding.videoView.isPauseState()) {
            if (isResumed) {
                binding.videoView.start()
                startTime()
            }
        }
    }
}
