/*
 * Shows a tabbed screen of audio and document channels with a collapsing header and a bottom
 * mini-player. onCreate inflates the layout and registers the activity with the service found at
 * "/fm/service". Lists are built only in onServiceConnected, where the FmService decides between
 * one tab and three, and the filter label, selected page and bottom player are restored. After
 * that, onMessage keeps the play button and the rotating disc in step with play, pause and
 * progress messages. onDestroy cancels the animator and unregisters.
 */
package com.soldedor.fm.activity

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.ActivityOptions
import android.app.Service
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.AppBarLayout
import com.soldedor.fm.dialog.FmCateFilterDialog
import com.soldedor.fm.fragment.FmAudiosFragment
import com.soldedor.fm.fragment.FmCSAudiosFragment
import com.soldedor.fm.fragment.FmPdfsFragment
import com.soldedor.fm.service.FmService
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.entry.Audio
import com.soldedor.sac.fm.R
import com.soldedor.sac.fm.databinding.ActivityFmMainBinding
import com.soldedor.sac.router.FmService.ServiceUser
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.Message
import com.soldedor.sac.utils.ShapeUtils

class FmMainActivity : BaseActivity(), ServiceUser {

    lateinit var binding: ActivityFmMainBinding

    /**
     * Filled from the "only_cs" intent extra by the autowired injector. onServiceConnected copies
     * it to the service, and from then on the service's value decides the tab layout.
     */
    @JvmField
    var only_cs = false

    /**
     * Holds whether the app bar was last seen expanded, so the header is restyled only when it
     * changes state and not on every offset callback.
     */
    private var isExpand = true
    /**
     * Stays null until a current audio or a play-info message arrives, so the play and pause
     * handlers do nothing before then.
     */
    private var animator: ObjectAnimator? = null

    /**
     * Null until onServiceConnected, which is why the page callback and the filter use safe calls.
     */
    var fmService: FmService? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFmMainBinding.inflate(layoutInflater)
        setStatusBar(binding.toolbar, "#FFFFFF", false)
        setContentView(binding.root)

        binding.btnBack.setOnClickListener2 {
            finish()
        }
        // Posted so the toolbar has been measured; its height read directly in onCreate would be
        // 0. The holder then reserves exactly the toolbar's height.
        binding.holderView.post {
            val layoutParams: ViewGroup.LayoutParams = binding.holderView.layoutParams
            layoutParams.height = binding.toolbar.height
            binding.holderView.layoutParams = layoutParams
        }

        setAppbar()

        // Registering here is what later triggers onServiceConnected. The same route is looked up
        // again in onDestroy to unregister.
        val any = ARouter.getInstance().build("/fm/service").navigation()
        if (any is com.soldedor.sac.router.FmService) {
            any.registerServiceUser(this)
        }
    }

    override fun onServiceConnected(service: Service) {
        // The lines below use fmService!!, so the connected service is expected to be an
        // FmService.
        fmService = service as? FmService
        // The activity's flag is written first and then read back, so has_only_cs reflects the
        // service's value.
        fmService?.only_cs = only_cs
        val has_only_cs = fmService?.only_cs == true
        bindList(has_only_cs)

        // In only-cs mode the single tab holds the category-1 list, so the page index (0) cannot
        // be used as the category index.
        binding.filter.text =
            fmService!!.getCateName(if (has_only_cs) 1 else binding.viewPager2.currentItem)
        val curPlayType: Int = fmService!!.curPlayType
        // A value of 0 keeps the current page. Otherwise the value is one-based, so 2 selects page
        // 1; in only-cs mode page 0 is always chosen.
        if (curPlayType != 0) {
            binding.viewPager2.currentItem = if (has_only_cs) 0 else curPlayType - 1
        }

        // With no current audio the bottom player keeps its layout state and no animator is
        // created.
        val currentAudio = fmService!!.currentAudio ?: return
        setBottomPlayer(currentAudio)
        createAnimator()

        if (currentAudio.isPlay) {
            //已经播放了
            animator?.start()
        }
    }

    override fun onServiceDisconnected() {

    }

    private fun bindList(onlyCS: Boolean) {
        // Fragments are created up front, and the adapter returns these same instances by
        // position. The item count (1 or 3) and the tab titles must match this list's size.
        val list: MutableList<BaseFragment> = ArrayList()
        if (onlyCS) {
            //常识
            list.add(FmCSAudiosFragment.newInstance())
        } else {
            list.add(FmAudiosFragment.newInstance())
            list.add(FmCSAudiosFragment.newInstance())
            list.add(FmPdfsFragment.newInstance())
        }
        binding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return if (onlyCS) 1 else 3;
            }

            override fun createFragment(position: Int): Fragment {
                return list[position]
            }
        }
        binding.tabLayout.setupWithViewPager(
            binding.viewPager2,
            if (onlyCS) listOf("常识频道") else listOf("FM频道", "常识频道", "汇编文档")
        )
        binding.tabContainer.background =
            ShapeUtils.createFillShape("#FFFFFF", floatArrayOf(16f, 16f, 0f, 0f))

        // Sets the header image, title, description and filter label for each page. The single
        // only-cs page mirrors position 1. "筛选" is shown while the service is not yet connected.
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (onlyCS) {
                    binding.topBg.setImageResource(R.mipmap.ic_fm_main_cs_bg)
                    binding.topTitle.text = "常识频道 | 基础积累"
                    binding.topDesc.text = "常识基础知识 · 持续更新中..."
                    binding.filter.text = fmService?.getCateName(1) ?: "筛选"
                } else {
                    when (position) {
                        0 -> {
                            binding.topBg.setImageResource(R.mipmap.ic_fm_main_audio_bg)
                            binding.topTitle.text = "实时政事 | 时评热评"
                            binding.topDesc.text = "时政FM · 持续更新中..."
                            binding.filter.text = fmService?.getCateName(0) ?: "筛选"
                        }

                        1 -> {
                            binding.topBg.setImageResource(R.mipmap.ic_fm_main_cs_bg)
                            binding.topTitle.text = "常识频道 | 基础积累"
                            binding.topDesc.text = "常识基础知识 · 持续更新中..."
                            binding.filter.text = fmService?.getCateName(1) ?: "筛选"
                        }

                        else -> {
                            binding.topBg.setImageResource(R.mipmap.ic_fm_main_pdf_bg)
                            binding.topTitle.text = "热点汇总 | 分析解读"
                            binding.topDesc.text = "汇编文档 · 持续更新中..."
                            binding.filter.text = fmService?.getCateName(2) ?: "筛选"
                        }
                    }
                }
                // Copied so the collapsed toolbar shows the same heading as the expanded header.
                binding.toolbarTitle.text = binding.topTitle.text
            }
        })
        binding.playBtnContainer.setOnClickListener2 {
            FmService.togglePlay()
        }
        binding.audioNameContainer.setOnClickListener2 {
            jumpPlayerPage()
        }
        binding.fmCD.setOnClickListener2 {
            jumpPlayerPage()
        }
        binding.filterContainer.setOnClickListener2 {
            onClickFilter()
        }
    }

    /**
     * The id defaults to 0 and is passed as the "id" extra. The disc is used as a shared element
     * named "fm_share_cd" only when the bottom player is visible; otherwise the activity starts
     * without the transition.
     */
    fun jumpPlayerPage(id: Int = 0) {
        val intent = Intent(this, FmPlayerActivity::class.java)
        intent.putExtra("id", id)
        if (binding.bottomContainer.visibility == View.VISIBLE) {
            startActivity(
                intent,
                ActivityOptions.makeSceneTransitionAnimation(
                    this@FmMainActivity,
                    binding.fmCD,
                    "fm_share_cd"
                ).toBundle()
            )
        } else {
            startActivity(intent)
        }
    }

    /**
     * Uses the same mapping as the page callback: only-cs mode or page 1 maps to the cs category,
     * page 0 to fm, and any other page to pdf. No dialog appears while the list is null, and the
     * selected id defaults to 0.
     */
    private fun onClickFilter() {
        val position = binding.viewPager2.currentItem
        val onlyCS = fmService?.only_cs == true
        val cateList =
            if (onlyCS) fmService?.csCateList else if (position == 0) fmService?.fmCateList else if (position == 1) fmService?.csCateList else fmService?.pdfCateList
        if (cateList == null) return
        val cate_id =
            if (onlyCS) fmService?.getCSCateId() else if (position == 0) fmService?.getFmCateId() else if (position == 1) fmService?.getCSCateId() else fmService?.getPdfCateId()
        val title =
            if (onlyCS) "选择常识类别" else if (position == 0) "选择FM类别" else if (position == 1) "选择常识类别" else "选择文档类别"
        // The position captured at click time decides which static setter gets the chosen id. The
        // label is updated right away.
        FmCateFilterDialog(this, cateList, cate_id ?: 0, title) { cateId: Int, cateName: String ->
            binding.filter.text = cateName
            if (onlyCS) {
                FmService.setCSCateId(cateId)
            } else {
                when (position) {
                    0 -> {
                        FmService.setCateId(cateId)
                    }

                    1 -> {
                        FmService.setCSCateId(cateId)
                    }

                    else -> {
                        FmService.setPdfCateId(cateId)
                    }
                }
            }
        }.show()
    }

    private fun setAppbar() {
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val totalScrollRange = appBarLayout.totalScrollRange
            // The bar is collapsed when the offset equals the negative scroll range, for example a
            // range of 300 with an offset of -300.
            if (totalScrollRange == -verticalOffset) {
                //折叠
                if (isExpand) {
                    // ColorDrawable(-1) is opaque white, and ColorDrawable(0) below is
                    // transparent.
                    binding.toolbar.background = ColorDrawable(-1)
                    binding.tabLayout.background = ColorDrawable(-1)
                    binding.btnBack.setImageResource(com.soldedor.sac.baseres.R.mipmap.ic_com_black_back)
                    binding.toolbarTitle.visibility = View.VISIBLE
                    setStatusBar(binding.toolbar, "#FFFFFF", true)
                }
                isExpand = false
            } else {
                if (!isExpand) {
                    binding.toolbar.background = ColorDrawable(0)
                    binding.tabLayout.background =
                        ShapeUtils.createFillShape("#FFFFFF", floatArrayOf(12f, 12f, 0f, 0f))
                    binding.btnBack.setImageResource(com.soldedor.sac.baseres.R.mipmap.ic_com_white_back)
                    binding.toolbarTitle.visibility = View.GONE
                    setStatusBar(binding.toolbar, "#FFFFFF", false)
                }
                isExpand = true
            }
        })
    }

    override fun onMessage(message: Message) {
        super.onMessage(message)
        // A play-info message rebuilds the animator, so the disc restarts from angle 0, and it
        // starts spinning only if the audio is playing.
        when (message.code) {
            "RESPONSE_FM_PLAY_INFO" -> {
                val audio = message.getObject("audio") as Audio?
                setBottomPlayer(audio);
                createAnimator()
                if (audio?.isPlay == true) {
                    animator?.start()
                }
            }

            "RESPONSE_FM_PLAY" -> {
                binding.playBtn.setStatus(true)
                // After a pause the animator is resumed at its current angle; if it has never
                // started, it is started.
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
        }
    }

    private fun setBottomPlayer(audio: Audio?) {
        // Making this container visible also enables the shared-element transition in
        // jumpPlayerPage. A null audio gives an empty title and a duration of 0.
        binding.bottomContainer.visibility = View.VISIBLE
        binding.audioName.text = audio?.title ?: ""
        binding.playBtn.setDuration(audio?.duration ?: 0)
        binding.playBtn.setStatus(true)
    }

    private fun createAnimator() {
        // The old animator is cancelled so two rotations never drive the disc at once.
        animator?.cancel()
        // 108000 degrees over 2,400,000 ms is 300 turns in 40 minutes, or one turn every 8 s at a
        // constant speed. The animator is created here but not started.
        animator = ObjectAnimator.ofFloat(binding.fmCD, "rotation", 0.0f, 108000.0f)
        animator?.let {
            it.repeatMode = ValueAnimator.RESTART
            it.repeatCount = ValueAnimator.INFINITE
            it.interpolator = LinearInterpolator()
            it.duration = 2400000
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        animator?.cancel()
        val any = ARouter.getInstance().build("/fm/service").navigation()
        if (any is com.soldedor.sac.router.FmService) {
            any.unregisterServiceUser(this)
        }
    }
}
