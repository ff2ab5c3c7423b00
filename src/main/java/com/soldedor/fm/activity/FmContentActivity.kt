/*
 * Shows one FM item's HTML page in an embedded H5Fragment, under a mini player with a rotating CD
 * image, a play button that shows status and progress, and a playlist button. onCreate registers
 * the activity as a service user, so onServiceConnected fills the player from the current audio.
 * After that, bus messages keep the player in sync, and a PLAY_INFO message swaps id, title and
 * page content in place. Taps either toggle playback through the service class or open
 * FmPlayerActivity. onDestroy unregisters the activity.
 */
package com.soldedor.fm.activity

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.ActivityOptions
import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator

import com.alibaba.android.arouter.launcher.ARouter
import com.soldedor.fm.dialog.FmListDialog
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.entry.Audio
import com.soldedor.sac.fm.R
import com.soldedor.sac.fm.databinding.ActivityFmContentBinding
import com.soldedor.sac.fragment.H5Fragment
import com.soldedor.sac.router.FmService
import com.soldedor.sac.utils.Message
import com.soldedor.sac.setOnClickListener2

class FmContentActivity : BaseActivity(), FmService.ServiceUser {
    @JvmField
    var id = 0

    @JvmField
    var title: String = ""

    @JvmField
    var content_h5: String = ""

    private lateinit var binding: ActivityFmContentBinding
    private lateinit var h5Fragment: H5Fragment
    /**
     * Stays null until onServiceConnected, and onClickPlayList falls back to defaults while it is
     * null.
     */
    private var fmService: com.soldedor.fm.service.FmService? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFmContentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBar(binding.toolBar)

        binding.toolBar.setTitle(title)
        binding.toolBar.setCloseListener {
            // The toolbar's close action opens the share page for the current id and does not
            // close the activity.
            ARouter.getInstance().build("/fm/share").withInt("fmId", id).navigation()
        }
        binding.playList.setOnClickListener2 {
            onClickPlayList()
        }
        binding.playBtnContainer.setOnClickListener2 {
            com.soldedor.fm.service.FmService.togglePlay()
        }
        binding.audioNameContainer.setOnClickListener2 {
            jumpPlayerPage()
        }
        binding.fmCD.setOnClickListener2 {
            jumpPlayerPage()
        }

        (ARouter.getInstance().build("/fm/service").navigation() as? FmService)?.run {
            registerServiceUser(this@FmContentActivity)
        }

        // The URL is read once here, so content_h5 must already be set; later changes go through
        // reload.
        h5Fragment = ARouter.getInstance().build("/base/h5/fragment")
            .withString("url", content_h5)
            .withBoolean("showTitle", false)
            .navigation() as H5Fragment
        supportFragmentManager.beginTransaction().run {
            replace(R.id.fragmentRoot, h5Fragment)
            commit()
        }
    }

    /**
     * Both callers pass no argument, so the player always receives id 0.
     */
    private fun jumpPlayerPage(id: Int = 0) {
        val intent = Intent(this, FmPlayerActivity::class.java)
        intent.putExtra("id", id)
        // The shared CD transition needs fmCD on screen, so it is used only while the bottom bar
        // is visible.
        if (binding.bottomContainer.visibility == View.VISIBLE) {
            // 创建共享元素转场动画
            startActivity(
                intent,
                ActivityOptions.makeSceneTransitionAnimation(
                    this,
                    binding.fmCD, "fm_share_cd"
                ).toBundle()
            )
        } else {
            startActivity(intent)
        }
    }

    private fun onClickPlayList() {
        // Worked values: service type 2 becomes dialog type 1, while both 0 and 1 map to 0.
        val playType = (fmService?.curPlayType ?: 0).let {
            // 将Service中的播放类型转换为Dialog中的类型
            if (it == 0) it else it - 1
        }
        // 播放列表Dialog
        FmListDialog(this, playType, fmService?.only_cs ?: false).show()
    }

    override fun onMessage(message: Message) {
        super.onMessage(message)
        when (message.code) {
            "RESPONSE_FM_PLAY" -> {
                binding.playBtn.setStatus(true)
                // resume keeps the angle reached at the pause. A fresh animator is not started
                // yet, so start begins it from 0. A null animator means nothing spins.
                if (animator?.isStarted == true) {
                    animator?.resume()
                } else {
                    animator?.start()
                }
            }

            "RESPONSE_FM_PAUSE" -> {
                binding.playBtn.setStatus(false)
                animator?.pause()
            }

            "RESPONSE_FM_PROGRESS" -> {
                binding.playBtn.setCurrent(message.getInt("progress"))
            }

            "RESPONSE_FM_PLAY_INFO" -> {
                // A missing audio ends handling with no change to the screen.
                val audio = (message.getObject("audio") as Audio?) ?: return

                binding.audioName.text = audio.title
                binding.playBtn.setDuration(audio.duration)
                // The button is marked as playing here, but the rotation is only rebuilt by
                // createAnimator, not started. The next RESPONSE_FM_PLAY starts it.
                binding.playBtn.setStatus(true)

                binding.toolBar.setTitle(audio.title)
                id = audio.id
                title = audio.title
                content_h5 = audio.content_h5 ?: ""
                h5Fragment.reload(content_h5)
                createAnimator()
            }

            "H5Fragment_onCreate" -> {
                // The listener can only be attached once the fragment reports that its WebView
                // exists. The divider appears after a scroll of more than 10 px.
                h5Fragment.getWebView().setOnScrollChangeListener { _, _, y, _, _ ->
                    binding.toolbarDivider.visibility = if (y > 10) View.VISIBLE else View.GONE
                }
            }
        }
    }

    private var animator: ObjectAnimator? = null
    private fun createAnimator() {
        // Cancelling first stops two animators from driving the same rotation.
        animator?.cancel()
        // 创建旋转动画
        animator = ObjectAnimator.ofFloat(binding.fmCD, "rotation", 0f, 360f * 300).apply {
            repeatMode = ObjectAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            // 每8秒转一圈
            duration = 8000L * 300
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        this.finish()
    }

    override fun onDestroy() {
        // Stops the infinite rotation before the activity is torn down.
        animator?.cancel()
        animator = null
        super.onDestroy()
        (ARouter.getInstance().build("/fm/service").navigation() as? FmService)?.run {
            unregisterServiceUser(this@FmContentActivity)
        }
    }

    override fun onServiceConnected(service: Service) {
        // A service of another type leaves fmService null and skips the player update.
        fmService = service as? com.soldedor.fm.service.FmService

        fmService?.currentAudio?.let {
            binding.audioName.text = it.title
            binding.playBtn.setDuration(it.duration)
            binding.playBtn.setStatus(it.isPlay)

            createAnimator()
            // The rotation starts only if the current audio is playing; otherwise it waits for
            // RESPONSE_FM_PLAY.
            if (it.isPlay) {
                animator?.start()
            }
        }
    }

    override fun onServiceDisconnected() {

    }
}
