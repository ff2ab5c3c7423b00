/*
 * Hosts a paged viewer for the questions of one subjective paper, with one fragment per question.
 * The intent-filled ids go to ModuleViewModule, which loads the paper. When isLoaded fires, the
 * pager is built and each page change is pushed back to the view model, and the toolbar buttons
 * are updated. Toolbar actions and the back key read the current pager position to pick the
 * question they act on. On destroy, the last position is saved and the keyboard and audio helpers
 * are released.
 */
package com.soldedor.paper.subjective

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.addTouchArea
import com.soldedor.sac.down.DownloadUtils
import com.soldedor.sac.module.databinding.ActivitySubjectiveModuleBinding
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.EventBusUtils
import com.soldedor.sac.utils.KeyboardStateListener
import com.soldedor.tk.TiSettingPop

class SubjectiveModuleActivity : BaseActivity() {

    @JvmField
    var resourceId = 0

    @JvmField
    var examId = 0

    @JvmField
    var paperId = 0

    @JvmField
    var qid = 0

    /**
     * Scoped to this activity by viewModels(), so the same instance is returned across
     * configuration changes.
     */
    private val viewModel: ModuleViewModule by viewModels()
    private lateinit var binding: ActivitySubjectiveModuleBinding
    /**
     * Stays null until the paper has loaded; it supplies the pages for the adapter below.
     */
    var fragments: MutableList<SubjectiveModuleFragment>? = null
    private lateinit var keyboardStateListener: KeyboardStateListener
    private var subjectiveAudio: SubjectiveAudio? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubjectiveModuleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBar(binding.toolBar)
        binding.ivBack.addTouchArea(8)
        binding.ivCard.addTouchArea(8)
        binding.ivSetting.addTouchArea(8)
        binding.ivDownload.addTouchArea(8)

        binding.ivBack.setOnClickListener2 { finish() }
        // Sets the ids before loadPaper, so loading reads resourceId, paperId, examId and qid as
        // they are at this point.
        viewModel.init(resourceId, paperId, examId, qid)
        viewModel.loadPaper(this)
        viewModel.isLoaded.observe(this) { onPaperLoaded() }
        viewModel.toggleNextQuestion.observe(this) {
            // ViewPager2 clamps the index, so on the last question this leaves the page unchanged.
            binding.viewPager2.currentItem = binding.viewPager2.currentItem + 1
        }
        keyboardStateListener = KeyboardStateListener(this)
        keyboardStateListener.register(
            object : KeyboardStateListener.Callback {
                override fun onKeyBoardShow(keyboardHeight: Int) {
                    val layoutParams = binding.placeHolderView.layoutParams
                    // Gives the placeholder the keyboard's height, so the content above it stays
                    // visible while typing.
                    layoutParams.height = keyboardHeight
                    binding.placeHolderView.layoutParams = layoutParams
                }

                override fun onKeyBoardHidden() {
                    val layoutParams = binding.placeHolderView.layoutParams
                    layoutParams.height = 0
                    binding.placeHolderView.layoutParams = layoutParams
                }

            }
        )
    }

    private fun onPaperLoaded() {
        fragments = ArrayList()
        viewModel.paper.value!!.questions.forEachIndexed { index, question ->
            fragments!!.add(SubjectiveModuleFragment.newInstance(index))
        }
        // ViewPager2 rejects a limit of 0, so an empty paper still gets 1; with 5 questions all 5
        // pages stay alive.
        binding.viewPager2.offscreenPageLimit = fragments!!.size.coerceAtLeast(1)
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                viewModel.toggleQuestion(position)
                setDownloadButton(position)
            }
        })
        binding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return fragments!!.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragments!![position]
            }

        }
        // Restores the view model's saved position, or goes to the first page when none is set.
        binding.viewPager2.currentItem = viewModel.position.value ?: 0
        setToolbarButtons()
        subjectiveAudio = SubjectiveAudio().apply { init() }
        // Pause any playing audio when the page changes
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Sends the pause request on every page change, with an empty payload.
                EventBusUtils.sendMessage("", "SUBJECTIVE_AUDIO_MESSAGE_REQUEST_PAUSE") {}
            }
        })
    }

    private fun setDownloadButton(position: Int) {
        val questionByPosition = viewModel.getQuestionByPosition(position)
        val s = questionByPosition?.pdf
        // Both a missing question and a null or empty pdf hide the button.
        binding.ivDownload.visibility = if(s.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun onClickDownLoad() {
        // Exports by paperId, so the result does not depend on which page is showing.
        DownloadUtils.exportPaper(this, "sl", paperId)
    }

    private fun setToolbarButtons() {
        binding.ivDownload.setOnClickListener2 { onClickDownLoad() }
        binding.ivCard.visibility =
            if ((viewModel.paper.value?.questions?.size ?: 0) > 1) View.VISIBLE else View.GONE
        binding.ivCard.setOnClickListener2 { onClickCard() }
        binding.ivSetting.setOnClickListener2 {
            val currentQuestion =
                viewModel.getQuestionByPosition(binding.viewPager2.currentItem) ?: return@setOnClickListener2
            val pop = TiSettingPop(this,
                "essay",
                paperId,
                currentQuestion.id,
                currentQuestion.is_fav) { isFav ->
                currentQuestion.is_fav = isFav
            }
            pop.show(binding.ivSetting)
        }
        binding.reportBtn.setOnClickListener2 {
            ARouter.getInstance().build("/module/report").withString("group", "essay")
                .withString("target_id", (viewModel.getQuestionByPosition(binding.viewPager2.currentItem)?.id ?: 0).toString()).navigation()
        }
    }

    private fun onClickCard() {
        val cardDialog = SubjectiveCardDialog(this, viewModel.getSubmitInfos()) {
            // Jumps the pager to the index the dialog returns.
            binding.viewPager2.currentItem = it
        }
        cardDialog.show()
    }

    override fun onBackPressed() {
        if (viewModel.page.value == ModuleViewModule.Page.ANALYSIS) {
            // FragmentStateAdapter tags its fragments "f" plus the item id, which is the position
            // here. A null position becomes "f-1", which matches no fragment, so back proceeds
            // normally. The key press is consumed only when the report dialog reports that it was
            // shown.
            if ((supportFragmentManager.findFragmentByTag("f${viewModel.position.value ?: -1}") as? SubjectiveModuleFragment)?.analysisFragment?.showReportDialog() == true) {
                return
            }
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Saves the position after the super call, while the view model is still held here.
        viewModel.putLastPosition()
        keyboardStateListener.unregister()
        subjectiveAudio?.destroy()
    }
}
