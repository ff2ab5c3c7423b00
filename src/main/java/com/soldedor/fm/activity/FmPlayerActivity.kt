/*
 * Shows the FM player screen and registers it as a user of the routed FM service. Once the service
 * connects, it plays the routed id, either as a single item or through the normal play path.
 * Buttons and seek gestures call static FmService commands. The service answers through onMessage
 * with play, pause, progress and info messages, which drive the toggle icon, the tilting header,
 * the spinning disc and the progress bar. The isSeekbarDragging flag links the seek callbacks to
 * onMessage, so progress updates do not move the bar while it is being dragged.
 */
package com.soldedor.fm.activity

import android.animation.ObjectAnimator
import android.app.Service
import android.graphics.Color
import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.Fade
import android.transition.Slide
import android.transition.TransitionSet
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.view.isVisible
import com.alibaba.android.arouter.launcher.ARouter
import com.soldedor.fm.dialog.FmListDialog
import com.soldedor.fm.dialog.FmPlayerSettingDialog
import com.soldedor.fm.service.FM_LOOP_MODE
import com.soldedor.fm.service.FmService
import com.soldedor.fm.view.FmPlayerProgressView
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.entry.Audio
import com.soldedor.sac.fm.R
import com.soldedor.sac.fm.databinding.ActivityFmPlayBinding
import com.soldedor.sac.router.FmService.ServiceUser
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.Message
import com.soldedor.sac.utils.ShapeUtils

class FmPlayerActivity : BaseActivity(), ServiceUser {

    /**
     * Set from the intent extra by the injector. Later it is replaced by each audio id from
     * RESPONSE_FM_PLAY_INFO.
     */
    @JvmField
    var id = 0

    @JvmField
    var single = false

    /**
     * Defaults to 1 when the extra is absent and is used only for single playback.
     */
    @JvmField
    var type = 1

    /**
     * Copied onto the service in onServiceConnected, and only when single is true.
     */
    @JvmField
    var only_cs = false

    private lateinit var binding: ActivityFmPlayBinding
    private var fmService: FmService? = null

    /**
     * Created on the first play, then paused or resumed instead of rebuilt; it is cancelled and
     * cleared in onDestroy.
     */
    private var animator: ObjectAnimator? = null

    private var isBackPressed = false

    /**
     * True from an onSeekIng callback until the next onSeekTo; while it is set, progress messages
     * are ignored.
     */
    private var isSeekbarDragging = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setActivityAnimation()

        binding = ActivityFmPlayBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Views and listeners are bound before registering with the service, whose callbacks use
        // binding.
        initView()

        (ARouter.getInstance().build("/fm/service").navigation() as? com.soldedor.sac.router.FmService)?.registerServiceUser(this) //建立服务连接

    }


    private fun initView() {
        with(binding) {

            toolBar.setBackListener {
                onBackPressed()
            }

            // The toolbar's close listener serves as the share action.
            toolBar.setCloseListener {
                onClickShare()
            }

            readNews.background = ShapeUtils.createStrokeShape("#DCDCDC", 20)
            vipTag.background = ShapeUtils.createFillShape("#FFF1D0", 2)
            freeTag.background = ShapeUtils.createStrokeShape("#FF3333", 2)

            readNews.setOnClickListener2 {
                onClickReadNews()
            }

            settingBtn.setOnClickListener2 {
                onClickSetting()
            }

            playToggleBtn.setOnClickListener2 {
                onClickToggle()
            }

            playPrevious.setOnClickListener2 {
                onClickPrevious()
            }

            playNext.setOnClickListener2 {
                onClickNext()
            }

            loopMode.setOnClickListener2 {
                onClickLoopMode()
            }

            playList.setOnClickListener2 {
                onClickPlayList()
            }

            progressView.setOnSeekListener(object : FmPlayerProgressView.Callback {
                override fun onSeekTo(progress: Int, maxProgress: Int) {
                    onPlaySeekTo(progress, maxProgress)
                }

                override fun onSeekIng(progress: Int, maxProgress: Int) {
                    onPlaySeekIng(progress, maxProgress)
                }
            })
        }
    }

    private fun onClickToggle() {
        FmService.togglePlay()
    }

    private fun onClickPrevious() {
        FmService.playPrevious()
    }

    private fun onClickNext() {
        FmService.playNext()
    }

    /**
     * Clears the drag flag before seeking so later progress messages update the bar again;
     * maxProgress is unused.
     */
    private fun onPlaySeekTo(progress: Int, maxProgress: Int) {
        isSeekbarDragging = false
        FmService.seekTo(progress)
    }

    private fun onPlaySeekIng(progress: Int, maxProgress: Int) {
        isSeekbarDragging = true
    }

    /**
     * Shares the current id, which follows the last reported audio rather than only the launch
     * extra.
     */
    private fun onClickShare() {
        ARouter.getInstance().build("/fm/share")
            .withInt("fmId", id)
            .navigation()
    }

    private fun onClickReadNews() {
        FmService.readNews()
    }

    /**
     * The first callback forwards a speed position, and the second forwards whether the countdown
     * is on and its time.
     */
    private fun onClickSetting() {
        FmPlayerSettingDialog(this, {
            FmService.setSpeedPosition(it)
        }, {
            open,time->
            FmService.setCountDownTime(open,time)
        }).show()
    }

    /**
     * Switches between ORDER and SINGLE and updates the icon to match; any other current mode
     * leaves both unchanged.
     */
    private fun onClickLoopMode() {
        when (FM_LOOP_MODE.getMode()) {
            FM_LOOP_MODE.ORDER -> {
                FM_LOOP_MODE.setMode(FM_LOOP_MODE.SINGLE)
                binding.loopMode.setImageResource(R.mipmap.ic_fm_player_repeat)
            }

            FM_LOOP_MODE.SINGLE -> {
                FM_LOOP_MODE.setMode(FM_LOOP_MODE.ORDER)
                binding.loopMode.setImageResource(R.mipmap.ic_fm_player_loop)
            }
        }
    }

    private fun onClickPlayList() {
        // Converts the service play type to a dialog index by subtracting one, with no service or
        // type 0 giving 0; type 2 gives 1, type 1 gives 0.
        val curPlayType =
            if ((fmService?.curPlayType ?: 0) == 0) 0 else fmService?.curPlayType!! - 1
        FmListDialog(
            this,
            curPlayType,
            fmService?.only_cs ?: false
        ).show()
    }

    /**
     * Sets the toggle icon, then tilts the header over 500 ms to 35 degrees for play or 0 for
     * pause. A pause stops the disc when the tilt starts, and a play starts the disc only when the
     * tilt ends.
     */
    private fun togglePlay(isPlay: Boolean) {
        binding.playToggleBtn.setImageResource(
            if (isPlay) R.mipmap.ic_fm_player_pause
            else R.mipmap.ic_fm_player_play
        )
        binding.playerHeader.animate().setDuration(500).apply {
            rotation(
                if (isPlay) 35f
                else 0f
            )
            withStartAction {
                if (!isPlay) animator?.pause()
            }
            withEndAction {
                if (isPlay) {
                    // A started animator is resumed so the disc continues from its current angle.
                    if (animator?.isStarted == true) {
                        animator?.resume()
                    } else {
                        //开启专辑转动
                        animator = ObjectAnimator.ofFloat(
                            binding.playerCD,
                            "rotation",
                            0f,
                            360f * 300
                        ).apply {
                            repeatMode = ObjectAnimator.RESTART
                            repeatCount = ObjectAnimator.INFINITE
                            interpolator = LinearInterpolator()
                            // 2,400,000 ms for 300 turns is 8 s per turn at constant speed, and
                            // the animation repeats without end.
                            duration = 1000L * 60L * 40L
                            start()
                        }
                    }
                }
            }
            start()
        }
    }

    /**
     * The entering window slides up from the bottom while fading, both over 450 ms; shared
     * elements animate their bounds over the same 450 ms.
     */
    private fun setActivityAnimation() {
        resetStatusBar()
        val slide = Slide(Gravity.BOTTOM).setDuration(450)
        val fade = Fade().setDuration(450)
        val set = TransitionSet().also {
            it.addTransition(slide)
            it.addTransition(fade)
        }
        window.enterTransition = set

        window.sharedElementEnterTransition = createTransition()


    }

    private fun createTransition() = ChangeBounds().also {
        it.duration = 450
    }

    /**
     * Draws content behind transparent status and navigation bars and uses dark status bar icons.
     */
    override fun resetStatusBar() {
        window.run {
            statusBarColor = Color.TRANSPARENT
            navigationBarColor = Color.TRANSPARENT
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    override fun onMessage(message: Message) {
        super.onMessage(message)
        // Codes not listed are ignored after the base class handles the message.
        when (message.code) {
            "RESPONSE_FM_PLAY" -> onPlay(message.getObject("audio"))
            "RESPONSE_FM_PROGRESS" -> {
                // This return only leaves onMessage, so the bar stays where the user is dragging
                // it.
                if (isSeekbarDragging) return
                binding.progressView.setProgress(message.getInt("progress"))
            }

            "RESPONSE_FM_PAUSE" -> onPause(message.getObject("audio"))
            "RESPONSE_FM_PLAY_INFO" -> onPlayInfo(message.getObject("audio"))
        }
    }

    private fun onPlayInfo(audio: Audio?) {
        if (audio == null) return

        id = audio.id
        // An item is free when it is free now or not VIP, so the VIP tag shows only for a VIP item
        // that is not currently free.
        val isFree = audio.is_now_free || !audio.is_vip
        binding.vipTag.isVisible = !isFree
        binding.freeTag.isVisible = isFree
        binding.audioName.text = audio?.title

        binding.progressView.setMaxProgress(audio.duration)

        // Shows the pause icon without starting the disc; the disc waits for RESPONSE_FM_PLAY.
        binding.playToggleBtn.setImageResource(R.mipmap.ic_fm_player_pause)
    }

    /**
     * 开始播放
     */
    private fun onPlay(audio: Audio?) {
        // Messages without an audio leave the player state unchanged.
        if (audio == null) return
        togglePlay(true)
    }

    /**
     * 暂停播放
     */
    private fun onPause(audio: Audio?) {
        if (audio == null) return
        togglePlay(false)
    }


    /**
     * Opens the main FM screen with the service's only_cs flag, or false if no service is
     * connected, then finishes with only an exit slide.
     */
    override fun onBackPressed() {
        isBackPressed = true
        ARouter.getInstance()
            .build("/fm/main")
            .withBoolean("only_cs",fmService?.only_cs ?:false)
            .navigation()
        finish()
        overridePendingTransition(0, R.anim.activity_slide_out)
    }

    override fun onDestroy() {
        // Cancelling stops the infinite repeat so the animator no longer drives the disc view
        // after the screen is destroyed.
        animator?.cancel()
        animator = null
        super.onDestroy()
        (ARouter.getInstance().build("/fm/service").navigation() as? com.soldedor.sac.router.FmService)?.unregisterServiceUser(this) //移除服务连接
    }

    /**
     * For a single request, only_cs is copied to the service before playing id with type;
     * otherwise only id is played. If the service is not an FmService, fmService stays null, yet
     * the static play call still runs.
     */
    override fun onServiceConnected(service: Service) {
        fmService = service as? FmService
        if (single) {
            fmService?.only_cs = only_cs
            FmService.playSingle(id, type)
        } else FmService.play(id)
    }

    override fun onServiceDisconnected() {

    }


}
