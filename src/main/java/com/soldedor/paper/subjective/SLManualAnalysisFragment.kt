/*
 * Shows the analysis page for a manually corrected subjective answer. It swaps between two lazily
 * inflated layouts, both driven by the activity-scoped view model: a "marking" layout with step
 * progress while correction is pending, and a "marked" layout with the scored answer, reviews,
 * detail tabs and suggested modules once a result exists. Observers on isCorrected, correctStep
 * and page decide which layout is bound and when the status layout is destroyed. Review clips play
 * through a SubjectiveAudio instance created on the first marked bind. Message codes handled in
 * onMessage keep the play button, progress view and floating button in step with playback, and
 * MMKV holds an urged-once flag per exam id.
 */
package com.soldedor.paper.subjective

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter4.BaseQuickAdapter
import com.soldedor.gzk.bean.DefectPoint
import com.soldedor.gzk.bean.EssayPaperAnswer
import com.soldedor.gzk.bean.RichTextAnnotation
import com.soldedor.gzk.bean.SubjectReviewPoint
import com.soldedor.gzk.utils.Utils
import com.soldedor.gzk.view.RichTextView
import com.soldedor.paper.entry.CorrectionStatus
import com.soldedor.paper.entry.SLManualScoreStatusV2
import com.soldedor.paper.subjective.SLManualViewModule.Page
import com.soldedor.sac.bold
import com.soldedor.sac.beautiful
import com.soldedor.sac.color
import com.soldedor.sac.convertToHour
import com.soldedor.sac.dp
import com.soldedor.sac.imageCenter
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.tag
import com.soldedor.sac.textColor
import com.soldedor.sac.BaseDialog
import com.soldedor.sac.module.R
import com.soldedor.sac.module.databinding.DialogManualUrgeUpdateBinding
import com.soldedor.sac.module.databinding.ItemSlManualAnalysisMarkedBinding
import com.soldedor.sac.module.databinding.ItemSlManualAnalysisMarkingBinding
import com.soldedor.sac.module.databinding.ItemSlManualSuggestModuleBinding
import com.soldedor.sac.router.SchemeService
import com.soldedor.sac.utils.EventBusUtils
import com.soldedor.sac.utils.Message
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.view.BaseViewHolder
import com.soldedor.sac.view.MarginItemDecoration
import com.tencent.mmkv.MMKV

/**
 * Relies on the inherited binding for both view stubs, the floating button and the fragment
 * container used by the detail review tabs.
 */
class SLManualAnalysisFragment : SLManualAnswerFragment() {

    /**
     * Scoped to the activity, so it holds state that other fragments of the same activity also
     * read and change. Every observer and callback below reads from it.
     */
    private val viewModel by activityViewModels<SLManualViewModule>()

    /**
     * Each stays null until its stub is inflated. A non-null value also tells bindMarking and
     * bindMarked that the other layout exists and has to be hidden.
     */
    private var markedBinding: ItemSlManualAnalysisMarkedBinding? = null
    private var markingBinding: ItemSlManualAnalysisMarkingBinding? = null

    /**
     * Replaced on every marked bind by initDetailReviewsFragment. Before the first marked bind
     * they are null, and onTabClick then returns without showing anything.
     */
    private var missFragment: SLManualDetailReviewFragment? = null
    private var defectFragment: SLManualDetailReviewFragment? = null
    private var logicFragment: SLManualDetailReviewFragment? = null

    /**
     * Created once on the first marked bind and released in onDestroy, so it outlives view
     * recreation.
     */
    private var audio: SubjectiveAudio? = null
    /**
     * Vid of the overall score clip, set in bindMarkedReviews. onMessage compares incoming vids
     * with it so that only this clip drives the reviews play button and progress view.
     */
    private var scoreVid: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A corrected answer without a result sends the user back to the answer page instead of
        // showing an empty marked layout. Each emission rebinds, so either layout can be bound
        // several times.
        viewModel.isCorrected.observe(viewLifecycleOwner) { isCorrected ->
            if (isCorrected) {
                if (viewModel.getCorrectResult() == null) {
                    viewModel.updatePage(Page.ANSWER)
                } else {
                    bindMarked()
                }
            } else {
                bindMarking()
            }
        }

        viewModel.correctStep.observe(viewLifecycleOwner) {
            // The comparison is with false, not a negation, so step updates are ignored both after
            // correction and while isCorrected has no value yet.
            if (viewModel.isCorrected.value == false) {
                bindMarkingStatus(viewModel.getCorrectStep_2())
            }
        }

        // destroy runs whenever the page leaves ANALYSIS or the answer becomes corrected. The safe
        // calls make this a no-op when the marking layout was never inflated.
        viewModel.page.observe(viewLifecycleOwner) { page ->
            if (page != Page.ANALYSIS || viewModel.isCorrected.value == true) {
                markingBinding?.statusLayout?.destroy()
            }
        }
    }

    private fun bindMarking() {
        // A ViewStub can inflate only once, so later calls reuse the stored binding and only
        // toggle visibility.
        if (markingBinding == null) {
            binding.markingViewStub.apply {
                layoutResource = R.layout.item_sl_manual_analysis_marking
                markingBinding = ItemSlManualAnalysisMarkingBinding.bind(
                    inflate()
                )
            }
        }
        // The two stubs swap: whichever layout is bound shows again and hides the other if it was
        // ever inflated.
        binding.markingViewStub.isVisible = true
        if (markedBinding != null) {
            binding.markedViewStub.isGone = true
        }

        // If either value is missing, the layout stays visible but unfilled. The step value is
        // only checked here; bindMarkingStatus receives it through the correctStep observer.
        val answer = viewModel.getAnswer() ?: return
        viewModel.getCorrectStep_2() ?: return

        bindMarkingAnswer(
            answer = answer.answer,
            myAnswerText = markingBinding!!.myAnswerText,
            seconds = answer.use_sec,
            useTime = markingBinding!!.useTime,
        )
    }

    private fun bindMarked() {
        if (markedBinding == null) {
            binding.markedViewStub.apply {
                layoutResource = R.layout.item_sl_manual_analysis_marked
                markedBinding = ItemSlManualAnalysisMarkedBinding.bind(
                    inflate()
                )
            }
        }
        // After inflation, setting visibility on a ViewStub is forwarded to the inflated view, so
        // toggling the stub shows or hides the layout itself.
        binding.markedViewStub.isVisible = true
        if (markingBinding != null) {
            binding.markingViewStub.isGone = true
        }

        val answer = viewModel.getAnswer() ?: return
        // Both answer and result must be present before any section is filled.
        val result = viewModel.getCorrectResult() ?: return

        bindMarkedAnswer(
            answer = answer.answer,
            points = answer.points,
            seconds = answer.use_sec,
        )
        bindMarkedScore(
            answerScore = answer.score,
            questionScore = answer.question_score,
            score_tip = result.score_tip,
            perfect_num = result.perfect_num,
            defect_num = result.defect_num,
            miss_num = result.miss_num,
        )
        bindMarkedReviews(
            scoreVid = result.score_vid.orEmpty(),
            duration = result.score_duration,
            overall = result.overall.orEmpty(),
            score_desc = result.score_desc.orEmpty(),
            summary = result.summary.orEmpty(),
        )
        // Miss and defect tabs receive point lists, while the logic tab receives plain text
        // content.
        bindMarkedDetailReviews(
            missVid = result.miss_vid.orEmpty(),
            missDuration = result.miss_duration,
            missPoints = result.miss_points,

            defectVid = result.defect_vid.orEmpty(),
            defectDuration = result.defect_duration,
            defectPoints = result.defect_points,

            logicVid = result.logic_vid.orEmpty(),
            logicDuration = result.logic_duration,
            logicContent = result.logic_desc.orEmpty(),
        )
        bindMarkedSuggest(
            data = viewModel.getSuggestModules()
        )
        bindFloatingBtn()
        // Kept across rebinds, so a second result binding reuses the same player.
        if (audio == null) {
            audio = SubjectiveAudio().apply { init() }
        }
    }

    /**
     * If the marked layout was never inflated, every code is ignored, including the floating
     * button updates.
     */
    override fun onMessage(message: Message) {
        super.onMessage(message)
        val floatingBtn = binding.floatingBtn
        val reviews = markedBinding?.reviews ?: return
        when (message.code) {
            "SUBJECTIVE_AUDIO_MESSAGE_PLAY" -> {
                val vid = message.getString("vid")
                reviews.playBtn.apply {
                    // The tag holds the playing state that the play button's click listener reads.
                    // It is true only when the clip that started is the score clip. Any other clip
                    // resets the button to the play icon, while the floating button still shows
                    // playback.
                    tag = vid == scoreVid
                    setImageResource(
                        if (vid == scoreVid) {
                            com.soldedor.sac.baseres.R.mipmap.ic_audio_white_pause
                        } else {
                            com.soldedor.sac.baseres.R.mipmap.ic_audio_white_play
                        }
                    )
                }
                floatingBtn.play()
                toggleFloatingBtn(true)
            }

            "SUBJECTIVE_AUDIO_MESSAGE_PAUSE",
            "SUBJECTIVE_AUDIO_MESSAGE_ERROR" -> {
                // Pause and error are handled the same way: the play icon is restored and the
                // floating button slides out.
                reviews.playBtn.apply {
                    tag = false
                    setImageResource(com.soldedor.sac.baseres.R.mipmap.ic_audio_white_play)
                }
                floatingBtn.pause()
                toggleFloatingBtn(false)
            }

            "SUBJECTIVE_AUDIO_MESSAGE_PROGRESS" -> {
                val vid = message.getString("vid")
                val duration = message.getInt("duration")
                val progress = message.getInt("progress")
                // The progress view follows only the score clip, but the floating button follows
                // progress for every vid.
                if (vid == scoreVid) {
                    reviews.progressView.setMaxProgress(duration)
                    reviews.progressView.setProgress(progress)
                }
                floatingBtn.setTotalProgress(duration)
                floatingBtn.setProgress(progress)
            }
        }
    }

    private fun bindMarkingAnswer(
        answer: String, seconds: Int,
        myAnswerText: RichTextView,
        useTime: TextView,
    ) {
        myAnswerText.setContent(answer)
        // The label is the fixed prefix followed by whatever convertToHour produces for the
        // seconds spent on the question.
        useTime.apply {
            background = ShapeUtils.createFillShape(
                "#F7F9FA",
                floatArrayOf(12f, 0f, 0f, 12f),
            )
            text = "本题用时${seconds.convertToHour()}"
        }
    }

    /**
     * Builds the step indicator, title, status view, refresh button and urge button from the
     * latest step data. It does nothing until the marking layout exists and all its optional views
     * are present.
     */
    private fun bindMarkingStatus(data: SLManualScoreStatusV2?) {
        if (data == null) return
        val markingBinding = markingBinding ?: return
        val progressLayout = markingBinding.progressLayout ?: return
        val title = markingBinding.title ?: return
        val statusLayout = markingBinding.statusLayout ?: return
        progressLayout.setDatas(buildList {
            // A step's state comes from its index compared with data.step: lower indices are done
            // (2), the equal index is current (1), higher ones are pending (0). With four steps
            // and step = 1 the states are 2, 1, 0, 0. The last step shows a fixed "result coming"
            // label instead of a minute estimate.
            data.steps.forEachIndexed { index, step ->
                val isCompleted = index < data.step
                val isCurrent = index == data.step
                val status = when {
                    isCompleted -> 2
                    isCurrent -> 1
                    else -> 0
                }
                add(
                    CorrectionStatus(
                        step.name,
                        if (index == data.steps.size - 1) {
                            "即将展示结果"
                        } else {
                            "预计${step.minute}min"
                        },
                        status,
                        1,
                    )
                )
            }
        })
        // Step 0 means submitted, step 1 means being corrected, and any higher step means the
        // review and suggestions are being prepared.
        title.text = when {
            data.step == 0 -> "你的作答已提交"
            data.step == 1 -> "正在批改你的作答"
            else -> "正在点评 即将给出优化建议"
        }
        // Whenever the status layout invokes this callback, it refetches only while the analysis
        // page is showing and the answer is still uncorrected.
        statusLayout.setData(data) {
            if (viewModel.page.value != Page.ANALYSIS) return@setData
            if (viewModel.isCorrected.value != true) {
                viewModel.fetch()
            }
        }
        val refreshBtn = markingBinding.refreshBtn
        bindMarkingRefreshBtn(refreshBtn)

        // The urge button appears from step 2 onward, the same threshold that selects the third
        // title.
        val isStepMentor = data.step >= 2
        val pressBtn = markingBinding.pressBtn
        bindMarkingPressBtn(isStepMentor, pressBtn)
    }

    private fun bindMarkingRefreshBtn(refreshBtn: TextView) {
        refreshBtn.apply {
            background = ShapeUtils.createStrokeShape(
                "#B8E1D7",
                15,
            )
            // Refresh fetches with no page or correction check, unlike the status layout callback.
            setOnClickListener2 {
                viewModel.fetch()
            }
        }
    }

    private fun bindMarkingPressBtn(
        isStepMentor: Boolean,
        urgeBtn: TextView,
    ) {
        if (!isStepMentor) {
            urgeBtn.isGone = true
            return
        }
        urgeBtn.isVisible = true

        val mmkv = MMKV.defaultMMKV()
        // The key is per exam, for example exam id 42 gives MODULE_MANUAL_URGE_UPDATE_42. The same
        // format is rebuilt in the click listener and in the dialog's dismiss listener, so all
        // three must stay identical.
        val key = String.format("MODULE_MANUAL_URGE_UPDATE_%d", viewModel.getExamId())
        updateUrgeBtn(
            isUrgeUpdate = mmkv.getBoolean(key, false),
            urgeBtn = urgeBtn,
        )

        urgeBtn.setOnClickListener2 {
            // The flag is read again at click time because a dismissed dialog may have set it
            // after this bind.
            val mmkv = MMKV.defaultMMKV()
            val key = String.format("MODULE_MANUAL_URGE_UPDATE_%d", viewModel.getExamId())
            if (!mmkv.getBoolean(key, false)) {
                showUrgeUpdatesDialog(urgeBtn = urgeBtn)
            }
        }
    }

    /**
     * The binding is created by reflectively calling the generated class's static
     * inflate(LayoutInflater) method. That has the same effect as calling
     * DialogManualUrgeUpdateBinding.inflate directly.
     */
    private fun showUrgeUpdatesDialog(urgeBtn: TextView) {
        BaseDialog.with(requireContext()) {
            window?.setBackgroundDrawable(background)
            val urgeBinding = DialogManualUrgeUpdateBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, layoutInflater) as DialogManualUrgeUpdateBinding
            setContentView(urgeBinding.root)
            // This runs after setContentView and replaces the background set above, so the window
            // ends transparent.
            window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            urgeBinding.root.setOnClickListener2 { dismiss() }
            // Any dismissal counts as urging, whether by tapping the layout or otherwise. The flag
            // persists in MMKV, and the button switches to its disabled state at once.
            setOnDismissListener {
                val mmkv = MMKV.defaultMMKV()
                val key = String.format("MODULE_MANUAL_URGE_UPDATE_%d", viewModel.getExamId())
                mmkv.putBoolean(key, true)
                updateUrgeBtn(true, urgeBtn = urgeBtn)
            }
            show()
        }
    }

    /**
     * Urged means a grey fill, grey text and a disabled button. Not urged means an outlined,
     * enabled button with the "urge" label.
     */
    private fun updateUrgeBtn(isUrgeUpdate: Boolean, urgeBtn: TextView) {
        urgeBtn.apply {
            background = if (isUrgeUpdate) {
                ShapeUtils.createFillShape("#F7F7F7", 15)
            } else {
                ShapeUtils.createStrokeShape("#E1E1E1", 15)
            }
            setTextColor((if (isUrgeUpdate) "#999999" else "#6B6B6B").color())
            text = if (isUrgeUpdate) "已催更" else "催一下"
            isEnabled = !isUrgeUpdate
        }
    }

    private fun bindMarkedAnswer(
        answer: String,
        points: List<EssayPaperAnswer.Answer.Point>,
        seconds: Int,
    ) {
        val myAnswer = markedBinding?.myAnswer ?: return
        myAnswer.myAnswerText.setContent(answer)

        // Annotates only scored points whose text appears in the answer, and only at the first
        // occurrence found by indexOf. The end index is inclusive: a three-character point found
        // at 10 spans 10 to 12. Points scoring zero or less, or not found, get no label.
        val annotations = mutableListOf<RichTextAnnotation>().apply {
            points.forEach { point ->
                if (point.score <= 0) return@forEach
                val start = answer.indexOf(point.user_point)
                if (start < 0) return@forEach
                val end = start + point.user_point.length - 1
                add(
                    RichTextAnnotation(
                        start,
                        end,
                        "${Utils.formatNumber(point.score)}分",
                    )
                )
            }
        }
        myAnswer.myAnswerText.setTextAnnotations(annotations)
        myAnswer.useTime.apply {
            background = ShapeUtils.createFillShape(
                "#F7F9FA",
                floatArrayOf(12f, 0f, 0f, 12f),
            )
            text = "本题用时${seconds.convertToHour()}"
        }
    }

    private fun bindMarkedScore(
        answerScore: Float,
        questionScore: Int,
        score_tip: String?,
        perfect_num: Int,
        defect_num: Int,
        miss_num: Int,
    ) {
        val myAnswer = markedBinding?.myAnswer ?: return
        // The earned score is bold at size 40, followed by a slash and the question's full score.
        // For example, 7.5 out of 10 reads as "7.5" then "/10分", with the number as formatted by
        // beautiful.
        myAnswer.myScoreText.text = SpannableStringBuilder()
            .bold(answerScore.beautiful(), 40)
            .append("/${questionScore}分")
        myAnswer.scoreContainer.background = com.soldedor.gzk.utils.ShapeUtils.createFillShape(
            "#F5F6F7",
            floatArrayOf(0f, 0f, 10f, 10f),
        )
        myAnswer.scoreDetailContainer.background = com.soldedor.gzk.utils.ShapeUtils.createFillShape(
            "#FFFFFF",
            8,
        )
        myAnswer.scoreTip.text = score_tip
        // The full, partial and omitted counts each show a bold number followed by a grey unit
        // character.
        myAnswer.fullMarks.text = SpannableStringBuilder()
            .bold(perfect_num.toString(), 20)
            .textColor("个", "#9E9E9E")
        myAnswer.partMarks.text = SpannableStringBuilder()
            .bold(defect_num.toString(), 20)
            .textColor("个", "#9E9E9E")
        myAnswer.omittedAnswer.text = SpannableStringBuilder()
            .bold(miss_num.toString(), 20)
            .textColor("个", "#9E9E9E")
    }

    private fun bindMarkedReviews(
        scoreVid: String,
        duration: Int,
        overall: String,
        score_desc: String,
        summary: String,
    ) {
        val reviews = markedBinding?.reviews ?: return
        // The field is set here for onMessage. The listeners below capture the non-null parameter
        // of the same name, not the field.
        this.scoreVid = scoreVid

        reviews.overall.setContent(overall)
        reviews.scoreDesc.setContent(score_desc)
        reviews.summary.setContent(summary)

        reviews.progressView.apply {
            setMaxProgress(duration)
            // Dragging is ignored, and only a finished seek moves playback of the score clip.
            setOnSeekListener(object : SLPlayerProgressView.Callback {
                override fun onSeekIng(progress: Int, maxProgress: Int) = Unit
                override fun onSeekTo(progress: Int, maxProgress: Int) {
                    audio?.seekTo(progress, scoreVid)
                }
            })
        }
        reviews.playBtn.apply {
            setImageResource(com.soldedor.sac.baseres.R.mipmap.ic_audio_white_play)
            // Starts as not playing. onMessage later flips the tag, and the click handler reads it
            // to choose between pause and play.
            setTag(false)
            setOnClickListener2 {
                val isPlaying = reviews.playBtn.getTag() as Boolean
                if (isPlaying) {
                    audio?.pause()
                } else {
                    audio?.play(scoreVid)
                }
            }
        }
    }

    private fun bindMarkedDetailReviews(
        missVid: String, missDuration: Int,
        missPoints: ArrayList<SubjectReviewPoint>,
        defectVid: String, defectDuration: Int,
        defectPoints: ArrayList<DefectPoint>,
        logicVid: String, logicDuration: Int,
        logicContent: String,
    ) {
        val detailReviews = markedBinding?.detailReviews ?: return
        detailReviews.missTab.setOnClickListener2 {
            onTabClick(0)
        }
        detailReviews.defectTab.setOnClickListener2 {
            onTabClick(1)
        }
        detailReviews.logicTab.setOnClickListener2 {
            onTabClick(2)
        }

        // Empty sections hide their tabs, and the whole card hides when all three are empty. The
        // tab indices 0 miss, 1 defect and 2 logic must match the order of the tab layout's
        // children, because onTabClick styles child i as tab i.
        detailReviews.missTab.isGone = missPoints.isEmpty()
        detailReviews.defectTab.isGone = defectPoints.isEmpty()
        detailReviews.logicTab.isGone = logicContent.isEmpty()
        detailReviews.root.isGone = missPoints.isEmpty()
                && defectPoints.isEmpty()
                && logicContent.isEmpty()

        initDetailReviewsFragment(
            missVid, missDuration, missPoints,
            defectVid, defectDuration, defectPoints,
            logicVid, logicDuration, logicContent,
        )
        // The tag is cleared (read as -1), so this selects the first tab with content, even on a
        // second bind, and shows its fragment.
        detailReviews.tabLayout.tag = null
        // If both miss and defect are empty, index 2 is chosen even when the logic content is also
        // empty and the card is hidden.
        onTabClick(type = if (missPoints.isNotEmpty()) 0 else if (defectPoints.isNotEmpty()) 1 else 2)
    }

    /**
     * Builds three review fragments from the result and adds them to the shared container.
     */
    private fun initDetailReviewsFragment(
        missVid: String, missDuration: Int,
        missPoints: ArrayList<SubjectReviewPoint>,
        defectVid: String, defectDuration: Int,
        defectPoints: ArrayList<DefectPoint>,
        logicVid: String, logicDuration: Int,
        logicContent: String,
    ) {
        missFragment = SLManualDetailReviewFragment.newInstance(
            missVid,
            missDuration,
            missPoints,
        )
        defectFragment = SLManualDetailReviewFragment.newInstance(
            defectVid,
            defectDuration,
            ArrayList<SubjectReviewPoint>().apply {
                defectPoints.forEach {
                    add(
                        SubjectReviewPoint(
                            it.id,
                            it.name,
                            it.comment,
                            "",
                            false,
                        )
                    )
                }
            }
        )
        logicFragment = SLManualDetailReviewFragment.newInstance(
            logicVid,
            logicDuration,
            logicContent,
        )
        // All three fragments share one container. Which one is visible is decided only by
        // onTabClick. The fragments of an earlier bind are removed first.
        childFragmentManager.beginTransaction().apply {
            // Every current child fragment is removed, not only earlier detail fragments. The
            // three are added in one transaction, which commits before the one that onTabClick
            // then queues.
            childFragmentManager.fragments.forEach { remove(it) }
            add(R.id.fragmentContainerView, missFragment!!)
            add(R.id.fragmentContainerView, defectFragment!!)
            add(R.id.fragmentContainerView, logicFragment!!)
        }.commit()
    }

    private fun onTabClick(type: Int) {
        val detailReviews = markedBinding?.detailReviews ?: return

        // The selected tab index is kept in the tab layout's tag
        val tab = detailReviews.tabLayout.tag as? Int ?: -1
        // A click on the tab already selected does nothing.
        if (type == tab) return
        detailReviews.tabLayout.tag = type
        // Each tab layout child is cast to TextView, so it must hold only text tabs.
        for (i in 0 until detailReviews.tabLayout.childCount) {
            (detailReviews.tabLayout.getChildAt(i) as TextView)
                .setTab(i == type)
        }

        val fragment = when (type) {
            0 -> missFragment
            1 -> defectFragment
            else -> logicFragment
        } ?: return
        // All three fragments are hidden and the chosen one is shown in a single transaction, so
        // at most one is visible afterwards.
        childFragmentManager.beginTransaction()
            .apply {
                missFragment?.let { hide(it) }
                defectFragment?.let { hide(it) }
                logicFragment?.let { hide(it) }
            }.show(fragment).commit()
    }

    /**
     * A selected tab gets red text, a pale red fill and a 1dp red border. An unselected tab gets
     * grey text on a grey fill.
     */
    private fun TextView.setTab(isSelected: Boolean) {
        setTextColor(if (isSelected) "#FF3333".color() else "#646464".color())
        background = if (isSelected) {
            ShapeUtils.createShape(
                "#FFEFEF",
                floatArrayOf(13f, 13f, 13f, 13f),
                1.dp(),
                "#FF3333"
            )
        } else {
            ShapeUtils.createFillShape("#F7F7F7", 13)
        }
    }

    private fun bindMarkedSuggest(
        data: ManualRecommentModules?,
    ) {
        val suggest = markedBinding?.suggest ?: return
        val modules = data?.modules
        // With no data or no modules the card is hidden and nothing else is bound.
        if (data == null || modules.isNullOrEmpty()) {
            suggest.root.isGone = true
            return
        }
        suggest.content.text = data.desc
        // The layout manager doubles as an "already set up" marker, so the margin decoration is
        // added once instead of stacking on every rebind.
        if (suggest.recyclerView.layoutManager == null) {
            suggest.recyclerView.apply {
                layoutManager = LinearLayoutManager(requireContext())
                addItemDecoration(MarginItemDecoration(12))
                isNestedScrollingEnabled = false
            }
        }
        // With more than two modules the list starts collapsed. For example, with five modules two
        // rows show, and the more button reveals all five before switching to the top button. With
        // two or fewer modules everything shows and the top button is visible from the start.
        suggest.recyclerView.adapter = SuggestAdapter(
            datas = modules,
            showAll = modules.size <= 2
        )

        if (modules.size <= 2) {
            suggest.moreBtn.isGone = true
            suggest.moreBtnTop.isVisible = true
        } else {
            suggest.moreBtnTop.isGone = true
            suggest.moreBtn.apply {
                isVisible = true
                setOnClickListener2 {
                    (suggest.recyclerView.adapter as SuggestAdapter).showAll()
                    suggest.moreBtnTop.isVisible = true
                    suggest.moreBtn.isGone = true
                }
            }
        }
    }

    /**
     * The button does not call the player. It posts a request-pause message through EventBusUtils
     * instead.
     */
    private fun bindFloatingBtn() = binding.floatingBtn.apply {
        setOnClickListener2 {
            EventBusUtils.sendMessage("", "SUBJECTIVE_AUDIO_MESSAGE_REQUEST_PAUSE") {}
        }
    }

    /**
     * Showing slides the button to translation 0. Hiding slides it right by its width plus end
     * margin, for example 48 + 16 = 64 px, so it leaves the edge while staying VISIBLE. Missing
     * margin params count as 0.
     */
    private fun toggleFloatingBtn(show: Boolean) {
        val floatingBtn = binding.floatingBtn
        if (show) floatingBtn.isVisible = true
        val marginEnd = (floatingBtn.layoutParams as ViewGroup.MarginLayoutParams?)
            ?.marginEnd ?: 0
        val translationX = if (show) {
            0f
        } else {
            (floatingBtn.width + marginEnd).toFloat()
        }
        floatingBtn.animate().translationX(translationX).start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is tied to the fragment instance rather than its view, so it is released
        // here.
        audio?.destroy()
    }

    /**
     * Shows the suggested modules, limited to the first two rows until showAll is called.
     */
    private class SuggestAdapter(
        datas: List<ManualRecommentModule>,
        private var showAll: Boolean,
    ) : BaseQuickAdapter<ManualRecommentModule, BaseViewHolder<ItemSlManualSuggestModuleBinding>>(datas) {

        init {
            // A non-empty url goes through the routed SchemeService. Otherwise the module id opens
            // the detail route.
            setOnItemClickListener { _, _, position ->
                val item = items[position]
                val id = item.id
                val url = item.url
                if (!url.isNullOrEmpty()) {
                    (ARouter.getInstance()
                        .build("/scheme/service")
                        .navigation() as SchemeService)
                        .jump(context, url)
                } else {
                    ARouter.getInstance()
                        .build("/main/detail")
                        .withInt("id", id)
                        .navigation()
                }
            }
        }

        /**
         * One-way switch. notifyDataSetChanged rebinds every row so the extra items appear.
         */
        fun showAll() {
            showAll = true
            notifyDataSetChanged()
        }

        override fun getItemCount(items: List<ManualRecommentModule>): Int {
            // The fixed count of 2 is safe because the constructor's showAll is true whenever
            // there are two or fewer items.
            return if (showAll) items.size else 2
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder<ItemSlManualSuggestModuleBinding> {
            return BaseViewHolder(
                ItemSlManualSuggestModuleBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
            ).also {
                // Each row gets its own fill drawable when the holder is created, not on every
                // bind.
                it.binding.root.background = ShapeUtils.createFillShape("#F7F7F7", 8)
            }
        }

        override fun onBindViewHolder(
            holder: BaseViewHolder<ItemSlManualSuggestModuleBinding>,
            position: Int,
            item: ManualRecommentModule?,
        ) {
            if (item == null) return
            holder.binding.moduleIconView.bind(
                item.tagName,
                item.icon,
                item.color,
                item.vip == 1,
                false,
            )
            // Non-VIP modules get the green "限免" tag centred before their name, and VIP modules
            // show the plain name.
            holder.binding.content.text = if (item.vip != 1) {
                SpannableStringBuilder()
                    .imageCenter(
                        tag("限免", "#27C29A"),
                        4.dp(),
                        holder.binding.content
                    )
                    .append(item.name)
            } else {
                item.name
            }
            holder.binding.desc.text = item.desc
        }
    }
}

/**
 * A small tag drawn before a suggested module's name: the text in white on a rounded fill of color.
 */
private fun tag(text: String, color: String) = object : android.graphics.drawable.Drawable() {
    // Text size is 10dp, and the same paint is reused for both the fill and the text by switching
    // its colour.
    private val paint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG).apply { textSize = 10.dp().toFloat() }

    // Text width plus 8dp gives 4dp of padding on each side, because the text starts at x = 4dp.
    // Bounds are set to this intrinsic size as soon as the object is created.
    override fun getIntrinsicWidth() = paint.measureText(text).toInt() + 8.dp()
    override fun getIntrinsicHeight() = 16.dp()

    override fun draw(canvas: android.graphics.Canvas) {
        paint.color = color.color()
        canvas.drawRoundRect(0f, 0f, intrinsicWidth.toFloat(), intrinsicHeight.toFloat(), 3.dp().toFloat(), 3.dp().toFloat(), paint)
        paint.color = android.graphics.Color.WHITE
        val fm = paint.fontMetrics
        // The baseline is placed so the glyph box is centred vertically. With height 48, top -30
        // and bottom 8 px, y = 24 - (-11) = 35.
        canvas.drawText(text, 4.dp().toFloat(), intrinsicHeight / 2f - (fm.top + fm.bottom) / 2f, paint)
    }

    // Alpha and colour filters have no effect, so the tag always draws in its fixed colours.
    override fun setAlpha(alpha: Int) = Unit
    override fun setColorFilter(colorFilter: android.graphics.ColorFilter?) = Unit
    // Reported as translucent because the rounded corners leave the bounds partly uncovered.
    @Deprecated("Deprecated in Java")
    override fun getOpacity() = android.graphics.PixelFormat.TRANSLUCENT
}.apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }
