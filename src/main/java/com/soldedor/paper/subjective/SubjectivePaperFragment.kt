/*
 * Hosts a subjective paper screen that swaps a material child fragment and a question child
 * fragment as the shared view model's page changes, counts elapsed seconds on screen, and handles
 * back, download, answer card, settings, report and submission. When the paper LiveData emits, the
 * page resets to material and initView wires the toolbar and starts the timer from the view
 * model's initial seconds. Submission starts from the view model's submit_paper event:
 * onSubmitPaper asks for confirmation if answers are empty, and requestSubmit posts the answers
 * with per-question seconds and the elapsed total. After a successful submit, the view model's
 * type picks the next step, and checkAnswer finally clears stored marks, routes to analysis or
 * result and finishes the activity.
 */
package com.soldedor.paper.subjective

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.gzk.log.GzkEvents
import com.soldedor.gzk.net.ApiService
import com.soldedor.gzk.utils.ShapeUtils
import com.soldedor.gzk.utils.Utils
import com.soldedor.image.loadGif
import com.soldedor.mobevent.event.annotation.MobEvent
import com.soldedor.paper.entry.SubjectiveSubmitAnswer
import com.soldedor.paper.entry.SubjectiveSubmitInfo
import com.soldedor.sac.BaseDialog
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.common.R
import com.soldedor.sac.down.DownloadUtils
import com.soldedor.sac.module.databinding.DialogObjectivePaperBackBinding
import com.soldedor.sac.module.databinding.DialogObjectivePauseTimeBinding
import com.soldedor.sac.module.databinding.DialogSubjectiveSubmitFailBinding
import com.soldedor.sac.module.databinding.DialogSubjectiveSubmitSucBinding
import com.soldedor.sac.module.databinding.DialogSubjectiveSubmitingBinding
import com.soldedor.sac.module.databinding.FragmentSubjectivePaperBinding
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getRepository
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import com.soldedor.sac.addTouchArea
import com.soldedor.sac.setOnClickListener2
import com.soldedor.tk.TiSettingPop
import kotlinx.coroutines.launch

class SubjectivePaperFragment : BaseFragment() {

    private lateinit var binding: FragmentSubjectivePaperBinding
    /**
     * Scoped to the activity, so any other fragment of the same activity that asks for
     * SubjectiveViewModel this way gets this same instance.
     */
    private val subjectiveViewModel by activityViewModels<SubjectiveViewModel>()

    /**
     * Both children are created once with this fragment and reused by bindView, which adds each
     * one on first use and afterwards only hides or shows it.
     */
    private val materialFragment = SubjectiveMaterialFragment()
    val questionFragment = SubjectiveQuestionFragment()

    /**
     * Elapsed seconds shown in tvTime and sent as the total in requestSubmit; reset from
     * getInitTotalUseSec whenever startTimer runs without isPause.
     */
    private var useSeconds = 0
    /**
     * Bound to the main looper so timerTask can write to the view directly.
     */
    private val timer = Handler(Looper.getMainLooper())
    /**
     * Read by the time container's click handler to decide between pausing and resuming.
     */
    private var isTimerStarted = false
    private val timerTask = object : Runnable {
        override fun run() {
            // Increments before formatting, so a start value of 59 shows 60 after the first
            // second; the runnable then reposts itself, ticking until removeCallbacks clears it.
            binding.tvTime.text = Utils.formatMinutesSeconds(++useSeconds)
            timer.postDelayed(this, 1000)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentSubjectivePaperBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStatusBar(binding.toolBar)

        // Tied to viewLifecycleOwner so it goes away with the view, and routes system back through
        // the same unsaved-answer check as the toolbar icon.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onClickBack()
            }
        })

        binding.ivBack.addTouchArea(8)
        binding.ivCard.addTouchArea(8)
        binding.ivSetting.addTouchArea(8)
        binding.ivDownload.addTouchArea(8)
        binding.ivBack.setOnClickListener2 {
            onClickBack()
        }

        // Every emission, including a repeated one, resets to the material page and reruns
        // initView, which rebinds all listeners and restarts the timer from the initial seconds.
        subjectiveViewModel.paper.observe(viewLifecycleOwner) {
            subjectiveViewModel.setPage(SubjectiveViewModel.Page.MATERIAL)
            initView()
        }

        subjectiveViewModel.page.observe(viewLifecycleOwner) {
            bindView(it)
        }

        subjectiveViewModel.reset_status_bar.observe(viewLifecycleOwner) {
            setStatusBar(binding.toolBar)
        }

        // Submission enters this fragment only through this event; no code in this file posts it.
        subjectiveViewModel.submit_paper.observe(viewLifecycleOwner) {
            onSubmitPaper()
        }
    }

    /**
     * With any unsaved answers, the left button finishes the activity without saving, and the
     * right button dismisses the dialog and calls saveAnswers, leaving the screen open; with zero
     * unsaved, it finishes at once.
     */
    private fun onClickBack() {
        val undoneQuestionCount = questionFragment.getUnSaveAnswerCount()
        if (undoneQuestionCount > 0) {
            BaseDialog.with(requireContext()) {
                this.window?.setBackgroundDrawable(background)
                val binding = DialogObjectivePaperBackBinding.inflate(layoutInflater)
                setContentView(binding.root)
                binding.tvContent.text = "你有${undoneQuestionCount}题未保存"
                binding.tvDesc.text = "是否立即保存？"
                binding.tvLeft.background = ShapeUtils.createFillShape("#FF3333", 30)
                binding.tvLeft.text = "直接退出"
                binding.tvLeft.setOnClickListener2 {
                    requireActivity().finish()
                }
                binding.tvRight.background = ShapeUtils.createFillShape("#F5F5F5", 30)
                binding.tvRight.text = "保存"
                binding.tvRight.setOnClickListener2 {
                    dismiss()
                    questionFragment.saveAnswers()
                }
                show()
            }
        } else {
            requireActivity().finish()
        }
    }

    private fun initView() {
        val paper = subjectiveViewModel.paper.value
        // A null paper, null pdf or empty pdf hides the download icon.
        binding.ivDownload.isVisible = paper?.pdf.isNullOrEmpty().not()
        binding.ivDownload.setOnClickListener2 {
            // The paper here is the one captured when initView ran, so a later paper emission is
            // only seen after initView runs again.
            if (paper?.pdf.isNullOrEmpty().not()) {
                onClickDownload(paper?.pdf.orEmpty())
            }
        }

        // Shown only for more than one question; a null paper counts as zero, so a single-question
        // or missing paper hides it.
        binding.ivCard.isVisible = (paper?.questions?.size ?: 0) > 1
        binding.ivCard.setOnClickListener2 {
            onClickCard()
        }

        binding.ivSetting.setOnClickListener2 {
            // Reads paper and position at click time, so the question is whichever one is current;
            // a missing paper, position, paperId or an out-of-range position makes the click do
            // nothing.
            val paper = subjectiveViewModel.paper.value ?: return@setOnClickListener2
            val position = subjectiveViewModel.current_question_position.value ?: return@setOnClickListener2
            val question = paper.questions.getOrNull(position) ?: return@setOnClickListener2
            val paperId = subjectiveViewModel.paperId.value ?: return@setOnClickListener2
            val pop = TiSettingPop(
                requireActivity(), "essay", paperId, question.id, question.is_fav
            ) { bool ->
                question.is_fav = bool
            }
            pop.show(binding.ivSetting)
        }

        binding.reportBtn.setOnClickListener2 {
            // Uses the same click-time guards as the settings icon and passes the question id as a
            // string.
            val paper = subjectiveViewModel.paper.value ?: return@setOnClickListener2
            val position = subjectiveViewModel.current_question_position.value ?: return@setOnClickListener2
            val question = paper.questions.getOrNull(position) ?: return@setOnClickListener2
            ARouter.getInstance().build("/module/report").withString("group", "essay")
                .withString("target_id", question.id.toString()).navigation()
        }

        startTimer()
    }

    /**
     * With isPause false the count restarts from the view model's initTotalUseSec. With true it
     * resumes from the current useSeconds. Each call replaces any pending tick with a new one.
     */
    private fun startTimer(isPause: Boolean = false) {
        if (isPause.not()) {
            useSeconds = subjectiveViewModel.getInitTotalUseSec()
        }
        // Set immediately so the display does not wait a full second for the first tick.
        binding.tvTime.text = Utils.formatMinutesSeconds(useSeconds)

        // Removing first keeps at most one tick queued; otherwise a second call, for example from
        // a repeated paper emission, would advance two seconds per real second.
        timer.removeCallbacks(timerTask)
        timer.postDelayed(timerTask, 1000)
        isTimerStarted = true

        // Rebound on every call; a tap while running pauses and opens the pause dialog, and a tap
        // while stopped resumes without resetting.
        binding.timeContainer.setOnClickListener2 {
            if (isTimerStarted) {
                stopTimer()
                showPauseTimeDialog()
            } else {
                startTimer(true)
            }
        }
    }

    private fun showPauseTimeDialog() {
        BaseDialog.with(requireContext()) {
            this.window?.setBackgroundDrawable(background)
            val binding = DialogObjectivePauseTimeBinding.inflate(layoutInflater)
            setContentView(binding.root)
        }.apply {
            // Closing the pause dialog in any way resumes counting from the paused value through
            // startTimer(true).
            setOnDismissListener {
                startTimer(true)
            }
            show()
        }
    }

    private fun stopTimer() {
        // Leaves useSeconds untouched, so a later resume continues from where it stopped.
        timer.removeCallbacks(timerTask)
        isTimerStarted = false
    }

    private fun onClickCard() {
        // One Boolean per answer pair, true when its text is non-empty; a null answer list returns
        // without showing the card.
        val list = subjectiveViewModel.getMyAnswers()?.map {
            it.second.isNotEmpty()
        } ?: return

        SubjectiveCardDialog(requireActivity(), list) {
            // The page is switched to questions before the jump target is set, and the status bar
            // is reapplied once the card closes.
            subjectiveViewModel.setPage(SubjectiveViewModel.Page.QUESTION)
            subjectiveViewModel.setJumpQuestion(it)
        }.apply {
            setOnDismissListener {
                subjectiveViewModel.setStatusBar()
            }
        }.show()
    }

    private fun onClickDownload(url: String) {
        // Falls back to paper id 0 when the view model has none.
        DownloadUtils.exportPaper(requireActivity(), "sl", subjectiveViewModel.paperId.value ?: 0)
    }

    private fun onSubmitPaper() {
        // With empty answers left, the left button only closes the prompt and the right one
        // submits anyway; with none, it submits straight away. The failure dialog's retry also
        // comes back here, so this check runs again.
        val emptyAnswerCount = subjectiveViewModel.getEmptyAnswerCount()
        if (emptyAnswerCount > 0) {
            BaseDialog.with(requireContext()) {
                this.window?.setBackgroundDrawable(background)
                val binding = DialogObjectivePaperBackBinding.inflate(layoutInflater)
                setContentView(binding.root)
                binding.tvContent.text = "你还有${emptyAnswerCount}题未做完"
                binding.tvLeft.background = ShapeUtils.createFillShape("#FF3333", 30)
                binding.tvRight.background = ShapeUtils.createFillShape("#F5F5F5", 30)
                binding.tvLeft.setOnClickListener2 { dismiss() }
                binding.tvRight.setOnClickListener2 {
                    dismiss()
                    requestSubmit()
                }

                show()
            }
        } else {
            requestSubmit()
        }
    }

    private fun requestSubmit() {
        // Created here but shown by the before block, which runs through mStartListenerAction just
        // ahead of the request.
        val submitDialog = BaseDialog.with(requireContext()) {
            this.window?.setBackgroundDrawable(background)
            val binding = DialogSubjectiveSubmitingBinding.inflate(layoutInflater)
            setContentView(binding.root)
            binding.loadingImage.loadGif(R.drawable.gif_loading_box)
        }

        // Request state is observed on the fragment's owner; the call itself runs in its scope
        val scope = getViewModelScope()
        scope.getViewModel()
        val data = StateLiveData<Any>()
        val builder = RequestListenerBuilder<Any>()
        builder.apply {
            before {
                submitDialog.show()
            }
            async {
                // A null answer list becomes empty, so the request is still sent with no answers.
                val answers = subjectiveViewModel.getMyAnswers() ?: ArrayList()
                val questionSecList = questionFragment.getQuestionSec()
                val examId = subjectiveViewModel.examId.value ?: 0
                // Only non-empty answers go in, each with the use_sec of the matching question_id
                // or 0; for example, answers (5,"abc") and (6,"") with seconds [{5,40}] send one
                // entry for question 5 with 40 seconds. The total is useSeconds at request time,
                // and the timer keeps running here.
                val submitInfo = SubjectiveSubmitInfo(examId, useSeconds, ArrayList<SubjectiveSubmitAnswer>().apply {
                    answers.forEach {
                        if (it.second.isNotEmpty()) {
                            val findSec = questionSecList.find { sec -> sec.question_id == it.first }
                            add(SubjectiveSubmitAnswer(it.first, it.second,findSec?.use_sec ?: 0,1))
                        }
                    }
                })
                ApiService.get().submitSubjectivePaper(submitInfo)
            }
            empty {
                // MODULE_ZJ reports component completion first and keeps the loading dialog up
                // until that call ends; TK_ZJ skips the success dialog and goes straight to
                // checkAnswer; any other type shows the success dialog.
                if (subjectiveViewModel.type == SubjectiveType.MODULE_ZJ) {
                    componentFinish(submitDialog)
                } else if (subjectiveViewModel.type == SubjectiveType.TK_ZJ) {
                    submitDialog.dismiss()
                    checkAnswer()
                } else {
                    showSubmitSuccessDialog(submitDialog)
                }
            }
            fail { _, _ ->
                submitDialog.dismiss()
                BaseDialog.with(requireContext()) {
                    this.window?.setBackgroundDrawable(background)
                    val binding = DialogSubjectiveSubmitFailBinding.inflate(layoutInflater)
                    setContentView(binding.root)
                    binding.submitBtn.background = ShapeUtils.createFillShape("#202020", 22)
                    binding.submitBtn.setOnClickListener2 {
                        dismiss()
                        onSubmitPaper()
                    }

                    binding.closeBtn.setOnClickListener2 {
                        dismiss()
                    }
                    show()
                }
            }
        }
        // The builder's callbacks fire from state changes on data, which is set only once
        // executeHttp returns the result of the async block inside the launched coroutine.
        data.observeState(scope.getOwner(), builder, null)
        // Runs the before block by hand so the loading dialog shows before the coroutine starts.
        builder.mStartListenerAction?.invoke()
        scope.launch {
            data.value = getRepository().executeHttp { builder.mAsync(this@launch) }
        }
    }

    /**
     * Dismisses the loading dialog and shows one that back and outside taps cannot cancel, so only
     * its two buttons leave it, and both lead to checkAnswer.
     */
    private fun showSubmitSuccessDialog(submitDialog: BaseDialog) {
        submitDialog.dismiss()
        BaseDialog.with(requireContext()) {
            this.window?.setBackgroundDrawable(background)
            val binding = DialogSubjectiveSubmitSucBinding.inflate(layoutInflater)
            setContentView(binding.root)
            setCancelable(false)
            setCanceledOnTouchOutside(false)

            val paper = subjectiveViewModel.paper.value
            // Taken from the first question only: 1 and 2 pick a message, and any other value,
            // including a missing question, gives 0 or an unknown type with blank text; desc is
            // hidden only for 0.
            val scoreType = paper?.questions?.getOrNull(0)?.score_type ?: 0
            binding.desc.text = when (scoreType) {
                1 -> "仓仓正在奋力批改，\n预计耗时1分钟"
                2 -> "人工批改排队中"
                else -> ""
            }
            binding.desc.isVisible = scoreType != 0

            binding.submitBtn.background = ShapeUtils.createFillShape("#202020", 22)

            // Shared so the submit and close buttons behave the same.
            val onClick = {
                dismiss()
                checkAnswer()
            }

            binding.submitBtn.setOnClickListener {
                onClick()
            }
            binding.closeBtn.setOnClickListener {
                onClick()
            }
            show()
        }
    }

    private fun checkAnswer() {
        // Stored marks for this resourceId and paperId, each falling back to 0, are deleted, and
        // the dao is closed before navigating.
        val dao = SubjectiveMarkDao()
        dao.deleteMarks(subjectiveViewModel.resourceId.value ?: 0, subjectiveViewModel.paperId.value ?: 0)
        dao.close()
        // TK_ZX opens analysis at position 0, and every other type opens the result page; the
        // activity is finished after the navigation call so back does not return to the paper.
        if (subjectiveViewModel.type == SubjectiveType.TK_ZX) {
            ARouter.getInstance()
                .build("/paper/subjective/analysis")
                .withInt("examId", subjectiveViewModel.examId.value ?: 0)
                .withInt("resourceId", subjectiveViewModel.resourceId.value ?: 0)
                .withInt("paperId", subjectiveViewModel.paperId.value ?: 0)
                .withInt("position", 0)
                .withInt("type", subjectiveViewModel.type)
                .navigation()
        } else {
            ARouter.getInstance()
                .build("/paper/subjective/result")
                .withInt("resourceId", subjectiveViewModel.resourceId.value ?: 0)
                .withInt("paperId", subjectiveViewModel.paperId.value ?: 0)
                .withInt("examId", subjectiveViewModel.examId.value ?: 0)
                .withInt("type", subjectiveViewModel.type)
                .navigation()
        }
        requireActivity().finish()
    }

    private fun componentFinish(submitDialog: BaseDialog) {
        // Logs the completion event with resourceId as a string, or "0" when absent.
        MobEvent.get(GzkEvents::class.java).onBulkComponentFinish(
            (subjectiveViewModel.resourceId.value?.toString() ?: "0"),
            "essay_paper"
        )
        val scope = getViewModelScope()
        scope.getViewModel()
        val data = StateLiveData<Any>()
        val builder = RequestListenerBuilder<Any>()
        // No before block is set, so the loading dialog from requestSubmit stays up; success hands
        // it to showSubmitSuccessDialog, and failure only dismisses it, with no retry or
        // navigation.
        builder.apply {
            async {
                ApiService.get()
                    .componentFinish(subjectiveViewModel.resourceId.value ?: 0, subjectiveViewModel.examId.value?.toString() ?: "0")
            }
            empty {
                showSubmitSuccessDialog(submitDialog)
            }
            fail { _, _ ->
                submitDialog.dismiss()
            }
        }
        data.observeState(scope.getOwner(), builder, null)
        builder.mStartListenerAction?.invoke()
        scope.launch {
            data.value = getRepository().executeHttp { builder.mAsync(this@launch) }
        }
    }

    private fun bindView(page: SubjectiveViewModel.Page) {
        // Any page other than MATERIAL or QUESTION leaves the container unchanged.
        val targetFragment: BaseFragment? = when (page) {
            SubjectiveViewModel.Page.MATERIAL -> materialFragment
            SubjectiveViewModel.Page.QUESTION -> questionFragment
            else -> null
        }

        targetFragment?.let { target ->
            childFragmentManager.beginTransaction().apply {
                // On first use the target is added; when it is not yet visible, the other child is
                // hidden and the target shown, so at most one child is meant to be visible after
                // the commit.
                if (target.isAdded.not()) {
                    add(com.soldedor.sac.module.R.id.fragment_container, target)
                }
                if (target.isVisible.not()) {
                    hide(
                        if (page == SubjectiveViewModel.Page.MATERIAL) {
                            questionFragment
                        } else {
                            materialFragment
                        }
                    )
                    show(target)
                }
                commit()
            }
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the pending tick so the runnable does not keep writing to the binding after the
        // fragment is destroyed.
        stopTimer()
    }
}
