/*
 * Shows the analysis of a subjective paper, one page per question. onCreate asks the view model
 * for the paper. When the paper first arrives, bindView builds a ViewPager2 of fragments with tabs
 * and wires the toolbar actions. In TK_ZX mode it also wires a redo/next bottom bar. Audio
 * playback reports back through EventBus messages, which onMessage turns into play, pause and
 * progress states of the floating button. The @Autowired fields are read in onCreate and bindView,
 * so they must be filled before onCreate runs.
 */
package com.soldedor.paper.subjective

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.rensalia.net.StatusPageLayout
import com.soldedor.gzk.dialog.BaseDialog
import com.soldedor.gzk.net.ApiService
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.addTouchArea
import com.soldedor.sac.down.DownloadUtils
import com.soldedor.sac.module.databinding.ActivitySubjectiveAnalysisBinding
import com.soldedor.sac.module.databinding.DialogGzkAatChoseBinding
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getRepository
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.EventBusUtils
import com.soldedor.sac.utils.Message
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.tk.SLZXListController
import com.soldedor.tk.TiSettingPop
import com.soldedor.tk.bean.CreateSLExamInfo
import kotlinx.coroutines.launch

class SubjectiveAnalysisActivity : BaseActivity() {

    /**
     * Holds the paper and answers LiveData that bindView, the click handlers and onClickCard read
     * from.
     */
    private val analysisViewModel by viewModels<SubjectiveAnalysisViewModel>()

    /**
     * Paper id passed to the paper request, the settings popup and the PDF export.
     */
    @JvmField
    @Autowired
    var paperId = 0

    @JvmField
    @Autowired
    var examId = 0

    @JvmField
    @Autowired
    var resourceId = 0

    /**
     * Page index to open once the pager has its adapter.
     */
    @JvmField
    @Autowired
    var position = 0

    /**
     * Mode of the screen. It picks the status bar colour and whether the redo/next bar shows, and
     * it is forwarded to the view model and to the redo route.
     */
    @JvmField
    @Autowired
    var type = SubjectiveType.MODULE_ZJ

    /**
     * Read only in TK_ZX mode, where it decides whether the next button is visible.
     */
    @JvmField
    @Autowired
    var next = true

    /**
     * Null until bindView runs. The adapter hands out these same instances, and onBackPressed asks
     * the current one whether it consumed the back press.
     */
    var fragments: MutableList<SubjectiveAnalysisFragment>? = null

    private lateinit var binding: ActivitySubjectiveAnalysisBinding
    /**
     * Created in bindView and released in onDestroy. It stays null if the paper never arrived.
     */
    private var subjectiveAudio: SubjectiveAudio? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubjectiveAnalysisBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // White status bar for TK_ZX, light grey for every other type.
        setStatusBar(binding.toolBar, if (type == SubjectiveType.TK_ZX) "#FFFFFF" else "#F5F5F7")
        binding.ivSetting.addTouchArea(8)
        binding.ivBack.addTouchArea(8)
        binding.ivCard.addTouchArea(8)
        binding.ivDownload.addTouchArea(8)
        binding.ivBack.setOnClickListener2 { onBackPressed() }
        analysisViewModel.type = type
        analysisViewModel.getPaper(this, binding, paperId, examId)
        analysisViewModel.paper.observe(this) {
            // The observer can fire again on later paper updates. The adapter check builds the
            // pages only the first time.
            if (binding.viewPager.adapter == null) {
                bindView()
            }
        }
    }

    private fun bindView() {
        // bindView is only called from the paper observer, right after it received a value.
        val paper = analysisViewModel.paper.value!!
        // The limit equals the question count, so every question page stays alive while paging.
        binding.viewPager.offscreenPageLimit = paper.questions.size
        fragments = ArrayList()
        val titleList = ArrayList<String>()
        for (i in paper.questions.indices) {
            fragments!!.add(SubjectiveAnalysisFragment.newInstance(i, examId))
            // Tab titles are numbered from 1, so three questions give 问题1, 问题2 and 问题3.
            titleList.add("问题${i + 1}")
        }
        // A single question gets an unnumbered title, and the answer card is hidden since there is
        // no other page to jump to.
        if (titleList.size == 1) {
            titleList.removeAt(0)
            titleList.add("问题")
            binding.ivCard.visibility = View.GONE
        } else {
            binding.ivCard.visibility = View.VISIBLE
        }
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return paper.questions.size
            }

            // Returns the prebuilt fragment for the page instead of creating a new one.
            override fun createFragment(position: Int): Fragment {
                return fragments!![position]
            }
        }
        binding.tabLayout.setupWithViewPager(binding.viewPager, titleList)
        // Posted, so the jump to the requested page runs after the pager has taken in its new
        // adapter.
        binding.viewPager.post {
            binding.viewPager.currentItem = position
        }
        binding.ivCard.setOnClickListener2 { onClickCard() }
        binding.ivSetting.setOnClickListener2 {
            // The paper and page are read again at click time. The click is ignored if the paper
            // is missing or the index has no question.
            val tmpPaper = analysisViewModel.paper.value ?: return@setOnClickListener2
            val index = binding.viewPager.currentItem
            val question = tmpPaper.questions.getOrNull(index) ?: return@setOnClickListener2
            // The callback writes the new favourite state back into the question, so reopening the
            // popup shows it.
            TiSettingPop(this, "essay", paperId, question.id, question.is_fav) {
                question.is_fav = it
            }.show(binding.ivSetting)
        }
        binding.reportBtn.setOnClickListener2 {
            val tmpPaper = analysisViewModel.paper.value ?: return@setOnClickListener2
            val index = binding.viewPager.currentItem
            val question = tmpPaper.questions.getOrNull(index) ?: return@setOnClickListener2
            ARouter.getInstance().build("/module/report")
                .withString("group", "essay")
                .withString("target_id", question.id.toString())
                .navigation()
        }
        // The button is hidden when the paper has no PDF, although the export itself goes by
        // paperId.
        val pdf = analysisViewModel.paper.value?.pdf ?: ""
        binding.ivDownload.visibility = if (pdf.isEmpty()) View.GONE else View.VISIBLE
        binding.ivDownload.setOnClickListener2 { onClickDownload(pdf) }
        if (type == SubjectiveType.TK_ZX) {
            binding.bottomContainer.visibility = View.VISIBLE
            binding.redoBtn.background = ShapeUtils.createStrokeShape("#202020", 22)
            binding.nextBtn.visibility = if (next) View.VISIBLE else View.GONE
            binding.nextBtn.background = ShapeUtils.createFillShape("#202020", 22)
            binding.redoBtn.setOnClickListener2 { onClickRedo() }
            binding.nextBtn.setOnClickListener2 { onClickNext() }
        } else {
            binding.bottomContainer.visibility = View.GONE
        }
        subjectiveAudio = SubjectiveAudio().also { it.init() }
        binding.floatingBtn.setOnClickListener2 {
            // Both the floating button and a page change ask the player to pause. The player
            // answers with a PAUSE message handled in onMessage.
            EventBusUtils.sendMessage("", "SUBJECTIVE_AUDIO_MESSAGE_REQUEST_PAUSE") { }
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                EventBusUtils.sendMessage("", "SUBJECTIVE_AUDIO_MESSAGE_REQUEST_PAUSE") { }
            }
        })
    }

    private fun onClickNext() {
        // Looks up the last exam for this resource, opens it, and then closes this screen.
        SLZXListController(this, "zx", "sl", true).apply {
            getLastExam(resourceId) { paperId, examId, mode ->
                jumpPaper(paperId, examId, resourceId, false, mode)
                finish()
            }
        }
    }

    private fun onClickRedo() {
        // Asks for confirmation first. Only the right button starts the redo request.
        val dialog = BaseDialog(this)
        val dialogBinding = DialogGzkAatChoseBinding.inflate(dialog.layoutInflater)
        dialog.setContentView(dialogBinding.root)
        dialogBinding.tvContent.text = "确认将覆盖之前的作答"
        dialogBinding.tvDesc.text = "是否确定重做？"
        dialogBinding.tvRight.setTextColor(Color.WHITE)
        dialogBinding.tvRight.background = com.soldedor.gzk.utils.ShapeUtils.createFillShape("#FF179E7E", 5)
        dialogBinding.tvRight.text = "确定"
        dialogBinding.tvLeft.setTextColor(Color.parseColor("#FF888888"))
        dialogBinding.tvLeft.background = com.soldedor.gzk.utils.ShapeUtils.createStrokeShape("#FF999999", 5)
        dialogBinding.tvLeft.text = "不重做"
        dialogBinding.tvLeft.setOnClickListener2 {
            dialog.dismiss()
        }
        dialogBinding.tvRight.setOnClickListener2 {
            dialog.dismiss()
            requestRedo()
        }
        dialog.show()
    }

    private fun requestRedo() {
        val activity: ComponentActivity = this
        // On success, the new exam's id and paper id open the subjective paper route with the same
        // resource and type, and this screen closes.
        val listener: RequestListenerBuilder<CreateSLExamInfo>.() -> Unit = {
            async {
                ApiService.get().tkSlReDo(examId)
            }
            success {
                ARouter.getInstance().build("/paper/subjective/paper")
                    .withInt("resourceId", resourceId)
                    .withInt("examId", it.exam.id)
                    .withInt("paperId", it.exam.paper_id)
                    .withInt("type", type)
                    .navigation()
                finish()
            }
        }
        // Only a BaseActivity host has a status page to show the request state on
        val rootView = (activity as? BaseActivity)?.rootView
        val scope = activity.getViewModelScope()
        scope.getViewModel()
        // Runs the request by hand. The result LiveData is observed with the builder's callbacks,
        // the status page is set to START, the start callback runs, and then a coroutine stores
        // the executeHttp result in the LiveData.
        val stateLiveData = StateLiveData<CreateSLExamInfo>()
        val builder = RequestListenerBuilder<CreateSLExamInfo>()
        listener(builder)
        // The observer is registered before any value is set, so the success callback is sure to
        // see the result.
        stateLiveData.observeState(scope.getOwner(), builder, rootView)
        rootView?.setStatus(StatusPageLayout.Status.START)
        builder.mStartListenerAction?.invoke()
        scope.launch {
            stateLiveData.value = getRepository().executeHttp {
                builder.mAsync(this@launch)
            }
        }
    }

    private fun onClickCard() {
        val answers = analysisViewModel.answers.value?.answers
        // Marks each question as answered if any answer has its id. Questions 5, 6 and 7 with
        // answers for 5 and 7 give [true, false, true]. Picking a card resets the status bar and
        // jumps to that page.
        SubjectiveCardDialog(this, analysisViewModel.paper.value?.questions!!.map { (answers?.count { e -> e.question_id == it.id } ?: 0) > 0 }) {
            setStatusBar(binding.toolBar, "#F5F5F7")
            binding.viewPager.currentItem = it
        }.show()
    }

    private fun onClickDownload(pdf: String) {
        // Exports the paper PDF of type "sl" by paperId.
        DownloadUtils.exportPaper(this, "sl", paperId)
    }

    override fun onMessage(message: Message) {
        super.onMessage(message)
        // Audio state messages keep the floating button in step with the player. An error is
        // handled the same way as a pause.
        when (message.code) {
            "SUBJECTIVE_AUDIO_MESSAGE_ERROR",
            "SUBJECTIVE_AUDIO_MESSAGE_PAUSE" -> {
                binding.floatingBtn.pause()
                toggleFloatingBtn(false)
            }

            "SUBJECTIVE_AUDIO_MESSAGE_PLAY" -> {
                binding.floatingBtn.play()
                toggleFloatingBtn(true)
            }

            "SUBJECTIVE_AUDIO_MESSAGE_PROGRESS" -> {
                message.getString("vid")
                val duration = message.getInt("duration")
                val progress = message.getInt("progress")
                // The duration sets the full range of the button's progress, and the progress is
                // its current position.
                binding.floatingBtn.setTotalProgress(duration)
                binding.floatingBtn.setProgress(progress)
            }
        }
    }

    private fun toggleFloatingBtn(show: Boolean) {
        // Only showing changes visibility. A hidden button stays VISIBLE but is moved off-screen.
        if (show) {
            binding.floatingBtn.visibility = View.VISIBLE
        }
        // Hiding slides the button right by its width plus its end margin, so it leaves the
        // screen. A 120px button with a 16px margin moves 136px.
        val marginEnd = (binding.floatingBtn.layoutParams as ViewGroup.MarginLayoutParams?)?.marginEnd ?: 0
        val translateX = marginEnd + binding.floatingBtn.width
        binding.floatingBtn.animate()
            .translationX(if (show) 0f else translateX.toFloat())
            .start()
    }

    override fun onBackPressed() {
        // The current page may take the back press to show its report dialog. When it returns
        // true, the activity stays open.
        if (fragments?.getOrNull(binding.viewPager.currentItem)?.showReportDialog() == true) {
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the audio helper. It is skipped when bindView never ran.
        subjectiveAudio?.destroy()
    }
}
