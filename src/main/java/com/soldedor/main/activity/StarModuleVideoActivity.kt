/*
 * Shows a vertically paged set of video fragments for one id, loaded either as StarModuleVideos
 * when type is 0 or as QuestionVideos otherwise. onCreate injects id and type, then starts one
 * request whose success callback passes the result to bindView. bindView wires the back and share
 * buttons, may show a title button that jumps to a url, and installs a ViewPager2 adapter. The
 * adapter maps each page position onto the loaded list by modulo, so the pages repeat the list in
 * order.
 */
package com.soldedor.main.activity

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.soldedor.main.entry.QuestionVideos
import com.soldedor.main.entry.StarModuleVideos
import com.soldedor.main.fragment.StarModuleVideoFragment
import com.soldedor.main.request.ApiService
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.main.databinding.ActivityStarModuleVideoBinding
import com.soldedor.sac.net.request
import com.soldedor.sac.router.SchemeService
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.setOnClickLoginListener
import com.soldedor.sac.utils.ShapeUtils

class StarModuleVideoActivity : BaseActivity() {
    private lateinit var binding: ActivityStarModuleVideoBinding

    @JvmField
    @Autowired
    var id = 0

    @JvmField
    @Autowired
    var type = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before type is read below, because ARouter fills id and type from the
        // launch extras; without it both stay 0 and the videos path is always taken.
        ARouter.getInstance().inject(this)
        binding = ActivityStarModuleVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarWithNav(binding.toolBar)
        if (type == 0) {
            requestVideos()
        } else {
            // Only the button's visibility changes here; bindView still sets its click handler.
            binding.shareBtn.isVisible = false
            requestQuestion()
        }
    }

    private fun requestVideos() {
        request<StarModuleVideos> {
            async {
                ApiService.get().getStarVideos(id)
            }
            success {
                bindView(it, null)
            }
        }
    }

    private fun requestQuestion() {
        request<QuestionVideos> {
            async {
                ApiService.get().getSingleVideoInfo(id)
            }
            success {
                bindView(null, it)
            }
        }
    }

    private fun bindView(videos: StarModuleVideos?, questions: QuestionVideos?) {
        binding.backBtn.setOnClickListener2 {
            finish()
        }
        binding.shareBtn.setOnClickLoginListener {
            ARouter.getInstance().build("/main/module/share").withInt("id", id).navigation()
        }
        // When the expected result is missing, the pager gets no adapter, but back and share are
        // already wired.
        if ((type == 0 && videos == null) || (type == 1 && questions == null)) {
            return
        }
        if (type == 1 && questions != null) {
            // The overlay button appears only when the title is non-empty and the url is
            // non-empty.
            if (!questions.title.isNullOrEmpty() && questions.url.isNotEmpty()) {
                binding.cycBtn.background =
                    ShapeUtils.createFillShape("#66000000", floatArrayOf(16f, 0f, 0f, 16f))
                binding.cycBtn.isVisible = true
                binding.title.text = questions.title
                binding.cycBtn.setOnClickListener2 {
                    (ARouter.getInstance()
                        .build("/scheme/service").navigation() as SchemeService)
                        .jump(this, questions.url)
                }
            }
        }
        binding.viewPager2.orientation = ViewPager2.ORIENTATION_VERTICAL
        // This is half the list size, with a minimum of 1: a list of 7 gives 3, and a list of 1
        // gives 0, which is raised to 1.
        binding.viewPager2.offscreenPageLimit =
            (if (type == 0) videos!!.list.size / 2 else questions!!.list.size / 2).coerceAtLeast(1)
        binding.viewPager2.adapter =
            object : FragmentStateAdapter(this) {
                override fun createFragment(position: Int): Fragment {
                    if (type == 0) {
                        // Position 12 on a 5-item list picks item 2, and that same index 2 is
                        // passed to the fragment.
                        return StarModuleVideoFragment.newInstance(
                            videos!!.list[position % videos.list.size],
                            position % videos.list.size
                        )
                    } else {
                        return StarModuleVideoFragment.newInstance(
                            questions!!.list[position % questions.list.size],
                            position % questions.list.size
                        )
                    }

                }

                // Effectively endless paging; positions wrap around the list. An empty list has no pages.
                override fun getItemCount(): Int {
                    val size = if (type == 0) videos!!.list.size else questions!!.list.size
                    return if (size == 0) 0 else Int.MAX_VALUE
                }
            }
    }
}
