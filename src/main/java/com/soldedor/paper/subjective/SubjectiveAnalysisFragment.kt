/*
 * Shows the analysis page for the subjective question at index `position` of the paper held in an
 * activity-scoped view model, which every page of the activity shares. The paper observer fetches
 * the manual score status first when an answer has score_type 2, and then calls bindView. bindView
 * fills the static sections once and afterwards redraws only the answer section. That section
 * shows one of three states: a scoring placeholder, a manual grading progress panel, or the graded
 * result with inline annotations and AI score details. Clicks on the commentary audio buttons send
 * play and pause requests over EventBus, and onMessage moves the four buttons to match the
 * player's replies. A one-time feedback dialog per exam and question is tracked in MMKV.
 */
package com.soldedor.paper.subjective

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter4.BaseQuickAdapter
import com.soldedor.gzk.activity.GzkVideoActivity
import com.soldedor.gzk.bean.AATQuestion
import com.soldedor.gzk.bean.EssayPaper
import com.soldedor.gzk.bean.EssayPaperAnswer
import com.soldedor.gzk.bean.ManualScoreStatus
import com.soldedor.gzk.bean.RichTextAnnotation
import com.soldedor.gzk.bean.SubjectScoreItem
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.gzk.utils.Utils
import com.soldedor.image.loadGif
import com.soldedor.image.loadImage
import com.soldedor.paper.entry.CorrectionStatus
import com.soldedor.sac.baseres.databinding.PopSuccessBinding
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.BasePop
import com.soldedor.sac.module.R
import com.soldedor.sac.module.databinding.FragmentSubjectiveAnalysisBinding
import com.soldedor.sac.module.databinding.ItemSubjectiveGuideBinding
import com.soldedor.sac.net.request
import com.soldedor.sac.router.SchemeService
import com.soldedor.sac.utils.EventBusUtils
import com.soldedor.sac.utils.Message
import com.soldedor.sac.view.BaseViewHolder
import com.soldedor.sac.view.DividerItemDecoration
import com.soldedor.sac.beautiful
import com.soldedor.sac.bold
import com.soldedor.sac.color
import com.soldedor.sac.convertToHour
import com.soldedor.sac.convertToMinutes
import com.soldedor.sac.dp
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.textColor
import com.tencent.mmkv.MMKV

/**
 * Each instance shows one question, chosen by the `position` argument, and reads all its data from
 * the shared view model rather than loading it itself.
 */
class SubjectiveAnalysisFragment : BaseFragment() {
    companion object {
        /**
         * The bundle keys "position" and "exam_id" must match the keys read back in onViewCreated.
         */
        fun newInstance(position: Int, examId: Int): SubjectiveAnalysisFragment {
            val bundle = Bundle()
            bundle.putInt("position", position)
            bundle.putInt("exam_id", examId)
            return SubjectiveAnalysisFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Scoped to the activity, so every page of the paper reads the same paper, answers and aiScore
     * LiveData.
     */
    private val analysisViewModel: SubjectiveAnalysisViewModel by activityViewModels()
    private lateinit var binding: FragmentSubjectiveAnalysisBinding
    private var position = 0
    private var examId = 0
    /**
     * False until the first complete bind. After that, bindView redraws only the answer section,
     * so listeners, adapters and decorations in the other sections are set up once.
     */
    private var isRefresh = false
    private var materialDialog: SubjectiveMaterialDialog? = null
    /**
     * Filled only by getManualScoreStatus, and only on success. It stays null for answers that are
     * not manually scored. Status 3 is the only value treated as grading finished.
     */
    private var manualScoreStatus: ManualScoreStatus? = null

    /**
     * Re-read from the AI result on every bind (null gives false), and set to true locally once
     * the report dialog's submit callback runs.
     */
    private var isSubmitReport: Boolean = false

    /**
     * Clip ids copied from the AI result in setScoreDetail. The click listeners read them at click
     * time, and onMessage matches incoming message vids against them to find the button that
     * should react. A null or empty id hides or disables that clip's control.
     */
    private var scoreVid: String? = null
    private var defectVid: String? = null
    private var missVid: String? = null
    private var logicVid: String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSubjectiveAnalysisBinding.inflate(inflater, container, false)
        // Kept hidden until bindView finishes, so the page never shows half-filled while data or
        // the manual status is still loading.
        binding.root.isVisible = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getInt returns 0 when a key is absent, so a fragment built without newInstance shows
        // question 0 of exam 0.
        examId = arguments?.getInt("exam_id") ?: 0
        position = arguments?.getInt("position") ?: 0
        // Runs on every paper emission. The answers are read as a snapshot, not observed, so if
        // they have not loaded yet the emission is dropped silently. `position` must be a valid
        // index into questions, or the lookup throws.
        analysisViewModel.paper.observe(viewLifecycleOwner) {
            val paper = analysisViewModel.paper.value ?: return@observe
            val question = paper.questions[position]

            val answers =
                analysisViewModel.answers.value ?: return@observe
            val answer =
                answers.answers.find { it.question_id == question.id }
            // Answers with score_type 2 take their display state from the manual status, so the
            // status is fetched before binding. Unanswered questions and other score types bind at
            // once.
            if (answer != null && answer.score_type == 2) {
                getManualScoreStatus(examId, question.id) {
                    bindView()
                }
            } else {
                bindView()
            }
        }
    }

    /**
     * Returns without showing the page if the paper, the answers or the AI score wrapper is null.
     * The wrapper is required even when it holds no entry for this question; in that case aiAnswer
     * is null and no score details are drawn.
     */
    private fun bindView() {
        val paper = analysisViewModel.paper.value ?: return
        val question = paper.questions[position]
        val materials = paper.materials
        val answers =
            analysisViewModel.answers.value ?: return
        val answer =
            answers.answers.find { it.question_id == question.id }
        val aiResult = analysisViewModel.aiScore.value ?: return
        val aiAnswer =
            aiResult.list.find { it.question_id == question.id }
        // Example: if the AI entry is missing, isSubmitReport becomes false, which makes
        // showReportDialog eligible again unless the MMKV flag is already set.
        isSubmitReport = aiAnswer?.is_feedback ?: false
        // First bind draws every section. Later binds, for example after new answers arrive, touch
        // only the answer area, whose state can change while the page is open.
        if (!isRefresh) {
            setQuestion(question.stem)
            setMaterial(materials)
            setMyAnswer(answer, aiAnswer, aiResult.head_pic)
            setStandAnswer(question.reference)
            setGuide(question.guide_head, question.guide)
            setVideo(question.analysis_video)
            isRefresh = true
        } else {
            setMyAnswer(answer, aiAnswer, aiResult.head_pic)
        }
        binding.root.isVisible = true
    }

    /**
     * The callback runs only from success. If the request fails, neither manualScoreStatus nor the
     * view changes, and bindView is not called for that emission.
     */
    private fun getManualScoreStatus(examId: Int, qid: Int, callback: () -> Unit) {
        request<ManualScoreStatus> {
            async { fetchManualScoreStatus(examId, qid) }
            success {
                manualScoreStatus = it
                callback()
            }
        }
    }

    private fun setQuestion(stem: String) {
        binding.questionText.setContent(stem)
    }

    private fun setMaterial(materials: List<String>) {
        binding.checkMaterial.background =
            ShapeUtils.createStrokeShape("#D8D8D8", 18)

        // The dialog is built on the first click with the materials list captured at that moment,
        // and is then reused for every later click.
        binding.checkMaterial.setOnClickListener2 {
            if (materialDialog == null) {
                materialDialog = SubjectiveMaterialDialog(requireActivity(), materials)
            }
            materialDialog?.show()
        }
    }

    /**
     * Decides which answer-state UI to show. The three containers are hidden first, so a rebind
     * that changes state never leaves the old one visible. Example: if score_type is 2 and the
     * status is 1, the progress panel shows. If score_type is 1 and is_mark is 1, the graded view
     * shows.
     */
    private fun setMyAnswer(
        answer: EssayPaperAnswer.Answer?,
        aiResult: SubjectScoreItem?,
        headPic: String?
    ) {
        binding.scorePlaceholder.isVisible = false
        binding.myScoreContainer.isVisible = false
        binding.manualScoreStatusContainer.isVisible = false
        if (answer == null) {
            binding.myAnswerText.setContent("未作答")
            return
        }

        binding.myAnswerText.setContent(answer.answer)
        binding.useTime.text = "本题用时" + answer.use_sec.convertToHour()
        // A question worth 0 points gets no scoring UI at all. Only the answer text and the time
        // used are shown, and all three containers stay hidden.
        if (answer.question_score == 0) {
            return
        }
        if (answer.score_type == 2) {
            // A null status also routes here, but setManualScoreStatus returns at once when it is
            // null, so nothing scoring-related is shown in that case.
            if (manualScoreStatus == null || manualScoreStatus?.status != 3) {
                setManualScoreStatus()
            } else {
                setCorrected(answer, aiResult, headPic)
            }
        } else {
            if (answer.is_mark != 1) {
                setNormalCorrectStatus()
            } else {
                setCorrected(answer, aiResult, headPic)
            }
        }

    }

    /**
     * Draws the graded result: the score, annotated answer text and comments in container1, plus
     * the AI detail in container2 when an AI entry exists.
     */
    private fun setCorrected(
        answer: EssayPaperAnswer.Answer,
        aiResult: SubjectScoreItem?,
        headPic: String?
    ) {
        binding.myScoreContainer.isVisible = true
        binding.container1.isVisible = true
        // container2 starts hidden and is shown again only by setScoreDetail, which exits early
        // when there is no AI entry for the question.
        binding.container2.isVisible = false

        // 批改结果
        val score = SpannableStringBuilder().bold(answer.score.beautiful(), 40)
            .append("/${answer.question_score}分")
        binding.myScoreText.text = score

        // 设置注解
        val list = mutableListOf<RichTextAnnotation>()
        // Only points worth more than zero, and whose text appears verbatim in the answer, become
        // annotations. indexOf takes the first occurrence, and `end` is inclusive. Example: in the
        // answer "abcdef", the point "cde" gives start 2 and end 4.
        for (point in answer.points) {
            if (point.score <= 0) {
                continue
            }
            val start = answer.answer.indexOf(point.user_point)
            if (start < 0) {
                continue
            }
            val end = start + point.user_point.length - 1
            list.add(RichTextAnnotation(start, end, "${Utils.formatNumber(point.score)}分"))
        }
        binding.myAnswerText.setTextAnnotations(list)
        // Uses radius 10 on the last two corners when container1 stands alone. setScoreDetail
        // redraws it with 8 once container2 is stacked with it.
        binding.container1.background =
            ShapeUtils.createFillShape("#F5F6F7", 0f, 0f, 10f, 10f)

        // 批改总结
        binding.text1.setContent(answer.comments ?: "")

        // 评分详情
        setScoreDetail(aiResult, headPic)

    }

    /**
     * Fills container2 and the teacher panel from the AI entry, and wires the four audio controls.
     * Without an AI entry, nothing here runs and the clip-id fields keep their earlier values.
     */
    private fun setScoreDetail(aiResult: SubjectScoreItem?, headPic: String?) {
        if (aiResult == null) {
            return
        }
        // The ids are stored before the listeners below are created, because those listeners read
        // the fields at click time rather than capturing the ids.
        scoreVid = aiResult.score_vid
        defectVid = aiResult.defect_vid
        missVid = aiResult.miss_vid
        logicVid = aiResult.logic_vid
        binding.container2.isVisible = true
        binding.container1.background =
            ShapeUtils.createFillShape("#F5F6F7", 0f, 0f, 8f, 8f)
        binding.container2.background = ShapeUtils.createFillShape("#FFFFFF", 8)


        binding.text1.text = aiResult.score_tip
        binding.fullMarks.text =
            SpannableStringBuilder().bold("${aiResult.perfect_num}".toString(), 20).append(
                "个"
            )
        binding.partMarks.text =
            SpannableStringBuilder().bold("${aiResult.defect_num}".toString(), 20).append(
                "个"
            )
        binding.omittedAnswer.text =
            SpannableStringBuilder().bold("${aiResult.miss_num}".toString(), 20).append(
                "个"
            )

        // 老师评语
        binding.aiContainer.isVisible = true
        binding.teacherContainer.background =
            ShapeUtils.createFillShape("#FFD2D2", 12f, 12f, 0f, 0f)
        binding.teacherPic.loadImage(headPic ?: "")
        binding.teacherComment.background = ShapeUtils.createShape(
            null, floatArrayOf(0f, 0f, 12f, 12f), 1.dp, "#FFD2D2"
        )
        binding.scoreTip.background = ShapeUtils.createStrokeShape("#F3B0B0", 6)
        binding.scoreTip.text = aiResult.lev_desc
        //1. 总体判断
        val isOverallEmpty = aiResult.overall.isNullOrEmpty()
        val isScoreDescEmpty = aiResult.score_desc.isNullOrEmpty()
        val isSummaryEmpty = aiResult.summary.isNullOrEmpty()
        if (isOverallEmpty) {
            binding.overallTitle.isVisible = false
            binding.overallContent.isVisible = false
        } else {
            binding.overallTitle.isVisible = true
            binding.overallContent.isVisible = true
            binding.overallTitle.text = "1. 总体判断"
            binding.overallContent.setContent(aiResult.overall)
        }
        // 2. 得分情况
        if (isScoreDescEmpty) {
            binding.scoreDescTitle.isVisible = false
            binding.scoreDescContent.isVisible = false
        } else {
            binding.scoreDescTitle.isVisible = true
            binding.scoreDescContent.isVisible = true
            binding.scoreDescTitle.text = if (isOverallEmpty) "1. 得分情况" else "2. 得分情况"
            binding.scoreDescContent.setContent(aiResult.score_desc)
        }
        // 3. 总结建议
        if (isSummaryEmpty) {
            binding.summaryTitle.isVisible = false
            binding.summaryContent.isVisible = false
        } else {
            binding.summaryTitle.isVisible = true
            binding.summaryContent.isVisible = true
            binding.summaryTitle.text = if (isOverallEmpty && isScoreDescEmpty) {
                "1.总结建议"
            } else if (!isOverallEmpty && !isScoreDescEmpty) {
                "3.总结建议"
            } else {
                "2.总结建议"
            }
            binding.summaryContent.setContent(aiResult.summary)
        }
        // The overall divider appears only when overall is shown and at least one later section
        // follows it. The score-desc divider depends only on summary being present.
        binding.overallDivider.isVisible = !isOverallEmpty && !(isScoreDescEmpty && isSummaryEmpty)
        binding.scoreDescDivider.isVisible = !isSummaryEmpty

        val isDefectDescEmpty = aiResult.defect_desc.isNullOrEmpty()
        val isMissDescEmpty = aiResult.miss_desc.isNullOrEmpty()
        val isLogicDescEmpty = aiResult.logic_desc.isNullOrEmpty()

        // The whole analysis box is hidden when all three descriptions are empty. In that case the
        // per-item titles and dividers inside it are left untouched.
        if (isDefectDescEmpty && isMissDescEmpty && isLogicDescEmpty) {
            binding.analysisContainer.isVisible = false
        } else {
            binding.analysisContainer.isVisible = true
            binding.analysisContainer.background =
                ShapeUtils.createStrokeShape("#F0F0F0", 12)

            if (isDefectDescEmpty) {
                binding.defectTitle.isVisible = false
                binding.defectContent.isVisible = false
            } else {
                binding.defectTitle.isVisible = true
                binding.defectContent.isVisible = true
                binding.defectContent.setContent(aiResult.defect_desc)
            }

            if (isMissDescEmpty) {
                binding.missTitle.isVisible = false
                binding.missContent.isVisible = false
            } else {
                binding.missTitle.isVisible = true
                binding.missContent.isVisible = true
                binding.missContent.setContent(aiResult.miss_desc)
            }

            if (isLogicDescEmpty) {
                binding.logicTitle.isVisible = false
                binding.logicContent.isVisible = false
            } else {
                binding.logicTitle.isVisible = true
                binding.logicContent.isVisible = true
                binding.logicContent.setContent(aiResult.logic_desc)
            }

            // A divider goes under defect only when something follows it. A divider goes under
            // miss only when logic follows it.
            binding.defectDivider.isVisible =
                !isDefectDescEmpty && (!isMissDescEmpty || !isLogicDescEmpty)
            binding.missDivider.isVisible = !isMissDescEmpty && !isLogicDescEmpty

        }

        // The review button, the online-review title variant and the hidden description all follow
        // the presence of scoreVid.
        binding.reviewBtn.isVisible = !scoreVid.isNullOrEmpty()
        binding.teacherName.text = if (!scoreVid.isNullOrEmpty()) {
            "瑞果老师在线点评"
        } else {
            "瑞果老师"
        }
        binding.teacherDesc.isVisible = scoreVid.isNullOrEmpty()
        // The click only sends a request; it does not change the button itself. The button
        // switches to playing or paused only when onMessage receives the player's PLAY, PAUSE or
        // ERROR message.
        binding.reviewBtn.setOnClickListener2 {
            if (!scoreVid.isNullOrEmpty()) {
                if (binding.reviewBtn.isPlay) {
                    EventBusUtils.sendMessage("", "SUBJECTIVE_AUDIO_MESSAGE_REQUEST_PAUSE") {}
                } else {
                    EventBusUtils.sendMessage("", "SUBJECTIVE_AUDIO_MESSAGE_REQUEST_PLAY") {
                        putString("vid", scoreVid ?: "")
                    }
                }
            }

        }

        // When there is no defect clip, the play control is hidden and clicks on the title do
        // nothing. The same pattern applies to the miss and logic titles below.
        binding.defectTitle.showPlayBtn(!defectVid.isNullOrEmpty())
        binding.defectTitle.setOnClickListener2 {
            if (!defectVid.isNullOrEmpty()) {
                if (binding.defectTitle.isPlay) {
                    EventBusUtils.sendMessage("", "SUBJECTIVE_AUDIO_MESSAGE_REQUEST_PAUSE") {}
                } else {
                    EventBusUtils.sendMessage("", "SUBJECTIVE_AUDIO_MESSAGE_REQUEST_PLAY") {
                        putString("vid", defectVid ?: "")
                    }
                }
            }
        }

        binding.missTitle.showPlayBtn(!missVid.isNullOrEmpty())
        binding.missTitle.setOnClickListener2 {
            if (!missVid.isNullOrEmpty()) {
                if (binding.missTitle.isPlay) {
                    EventBusUtils.sendMessage("", "SUBJECTIVE_AUDIO_MESSAGE_REQUEST_PAUSE") {}
                } else {
                    EventBusUtils.sendMessage("", "SUBJECTIVE_AUDIO_MESSAGE_REQUEST_PLAY") {
                        putString("vid", missVid ?: "")
                    }
                }
            }
        }

        binding.logicTitle.showPlayBtn(!logicVid.isNullOrEmpty())
        binding.logicTitle.setOnClickListener2 {
            if (!logicVid.isNullOrEmpty()) {
                if (binding.logicTitle.isPlay) {
                    EventBusUtils.sendMessage("", "SUBJECTIVE_AUDIO_MESSAGE_REQUEST_PAUSE") {}
                } else {
                    EventBusUtils.sendMessage("", "SUBJECTIVE_AUDIO_MESSAGE_REQUEST_PLAY") {
                        putString("vid", logicVid ?: "")
                    }
                }
            }
        }
    }

    /**
     * ERROR and PAUSE stop all four controls. PLAY first pauses all four and then starts only the
     * control whose id matches, so at most one plays. Ids are compared in the order score, defect,
     * miss, logic, and the first match wins.
     */
    override fun onMessage(message: Message) {
        super.onMessage(message)
        when (message.code) {
            "SUBJECTIVE_AUDIO_MESSAGE_ERROR",
            "SUBJECTIVE_AUDIO_MESSAGE_PAUSE" -> {
                binding.reviewBtn.pause()
                binding.defectTitle.pause()
                binding.missTitle.pause()
                binding.logicTitle.pause()
            }

            "SUBJECTIVE_AUDIO_MESSAGE_PLAY" -> {
                val vid = message.getString("vid")
                binding.reviewBtn.pause()
                binding.defectTitle.pause()
                binding.missTitle.pause()
                binding.logicTitle.pause()
                if (TextUtils.equals(vid, scoreVid)) {
                    binding.reviewBtn.play()
                } else if (TextUtils.equals(vid, defectVid)) {
                    binding.defectTitle.play()
                } else if (TextUtils.equals(vid, missVid)) {
                    binding.missTitle.play()
                } else if (TextUtils.equals(vid, logicVid)) {
                    binding.logicTitle.play()
                }
            }

            "SUBJECTIVE_AUDIO_MESSAGE_PROGRESS" -> {
                val vid = message.getString("vid")
                val duration =
                    message.getInt("duration")
                val progress =
                    message.getInt("progress")
                if (TextUtils.equals(vid, scoreVid)) {
                    binding.reviewBtn.setTotalProgress(duration)
                    binding.reviewBtn.setProgress(progress)
                } else if (TextUtils.equals(vid, defectVid)) {
                    binding.defectTitle.setTotalProgress(duration)
                    binding.defectTitle.setProgress(progress)
                } else if (TextUtils.equals(vid, missVid)) {
                    binding.missTitle.setTotalProgress(duration)
                    binding.missTitle.setProgress(progress)
                } else if (TextUtils.equals(vid, logicVid)) {
                    binding.logicTitle.setTotalProgress(duration)
                    binding.logicTitle.setProgress(progress)
                }
            }
        }
    }

    /**
     * Asks the view model to reload this exam's answers. The page is not redrawn here; any redraw
     * depends on what getAnswer publishes to the observed LiveData.
     */
    private fun onClickRefresh() {
        val paper = analysisViewModel.paper.value ?: return
        analysisViewModel.getAnswer(requireActivity(), examId, paper)
    }

    /**
     * Builds a four-step progress list from the manual status. Each step is 2 when the status is
     * past it, 1 when the status is on it, and 0 when the status has not reached it.
     */
    private fun setManualScoreStatus() {
        val manualScoreStatus = manualScoreStatus ?: return
        binding.manualScoreStatusContainer.isVisible = true
        val status = manualScoreStatus.status
        val list = mutableListOf<CorrectionStatus>()
        val desc1 = "预计${manualScoreStatus.wait_minute}min"
        // Example: status 1 gives the steps [2, 1, 0, 0]. Status 0 gives [1, 0, 0, 0].
        val status1 = if (status > 0) 2 else if (status == 0) 1 else 0
        list.add(CorrectionStatus("批改排队", desc1, status1, 1))
        val desc2 = "预计${manualScoreStatus.correct_minute}min"
        val status2 = if (status > 1) 2 else if (status == 1) 1 else 0
        list.add(CorrectionStatus("作答批改", desc2, status2, 1))
        val desc3 = "预计${manualScoreStatus.comment_minute}min"
        val status3 = if (status > 2) 2 else if (status == 2) 1 else 0
        list.add(CorrectionStatus("老师点评", desc3, status3, 1))
        val desc4 = "即将展示结果"
        val status4 = if (status > 3) 2 else if (status == 3) 1 else 0
        list.add(CorrectionStatus("完成批改", desc4, status4, 1))
        binding.progressLayout.setDatas(list)

        // Status 0 and status 1 each have their own animation. Every other status shares the third
        // animation.
        binding.correctImage.loadGif(
            when (status) {
                0 -> {
                    // 排队中
                    R.drawable.ic_subjective_correct_1
                }

                1 -> {
                    // 批改中
                    R.drawable.ic_subjective_correct_2
                }

                else -> {
                    R.drawable.ic_subjective_correct_3
                }
            }
        )
        binding.correctTitle.text = manualScoreStatus.status_txt

        // In the queue (status 0), the highlighted queue number is shown. Status 1 names the
        // grading teacher, and any later status names the reviewing teacher.
        binding.correctTeacher.text = when (status) {
            0 -> {
                SpannableStringBuilder().append("正在排队中，当前你排在第")
                    .textColor("${manualScoreStatus.wait_no}", "#179E7E")
                    .append("位")
            }

            1 -> {
                "批改老师：${manualScoreStatus.teacher_name}"
            }

            else -> {
                "点评老师：${manualScoreStatus.teacher_name}"
            }
        }

        // 头像
        if (status != 0) {
            // No teacher is assigned while queued, so the avatar is shown only for statuses other
            // than 0.
            binding.correctAvatar.isVisible = true
            binding.correctAvatar.loadImage(manualScoreStatus.teacher_avatar)
        } else {
            binding.correctAvatar.isVisible = false
        }

        binding.refreshBtn.background =
            ShapeUtils.createStrokeShape("#B8E1D7", 15)
        binding.refreshBtn.setOnClickListener2 {
            onClickRefresh()
        }

    }

    /**
     * Shown for answers that are not manually scored and not yet marked (is_mark is not 1). The
     * refresh button reloads the answers so that a later bind can switch to the graded view.
     */
    private fun setNormalCorrectStatus() {
        binding.scorePlaceholder.isVisible = true
        binding.scorePlaceholder.background =
            ShapeUtils.createShape("#FFF9F9", floatArrayOf(10f, 10f, 10f, 10f), 1.dp, "#FFDFDF")
        binding.scoringGif.loadGif(R.drawable.gif_tk_sl_scoring)
        binding.normalRefreshBtn.background = ShapeUtils.createStrokeShape("#FFBBBB", 13)
        binding.normalRefreshBtn.setOnClickListener2 {
            onClickRefresh()
        }
    }

    private fun setStandAnswer(reference: String) {
        binding.standText.setContent(reference)
    }

    /**
     * The section is hidden when there is neither a header nor a guide item. Otherwise it starts
     * collapsed with the icon at 180 degrees. Each tap flips the content's visibility and rotates
     * the icon, and sets the header's last two corner radii to 0 while the section is open.
     */
    private fun setGuide(header: String?, guide: List<EssayPaper.Guide>) {
        if (header.isNullOrEmpty() && guide.isEmpty()) {
            binding.guideContainer.isVisible = false
            return
        }
        binding.guideContainer.isVisible = true
        binding.guideContent.isVisible = false
        binding.expandIcon.rotation = 180f
        binding.guideTop.background =
            ShapeUtils.createFillShape("#FFE3E3", 10f, 10f, 10f, 10f)
        binding.guideTop.setOnClickListener2 {
            val isExpand = binding.guideContent.isVisible
            binding.guideContent.isVisible = !isExpand
            binding.expandIcon.animate().rotation(if (isExpand) 180f else 0f).start()
            binding.guideTop.background = ShapeUtils.createFillShape(
                "#FFE3E3",
                10f,
                10f,
                if (isExpand) 10f else 0f,
                if (isExpand) 10f else 0f
            )
        }
        if (!header.isNullOrEmpty()) {
            binding.guideHeader.isVisible = true
            binding.guideHeader.text = header
        } else {
            binding.guideHeader.isVisible = false
        }

        if (guide.isEmpty()) {
            binding.guideList.isVisible = false
        } else {
            binding.guideList.isVisible = true
            // setGuide runs only on the first bind, because of isRefresh, so the decoration is
            // added once and not stacked on later binds.
            binding.guideList.layoutManager = LinearLayoutManager(requireContext())
            binding.guideList.addItemDecoration(
                DividerItemDecoration(
                    "#CCCCCC".color(),
                    0.5f.dp,
                    true
                )
            )
            binding.guideList.adapter = GuideAdapter(guide)
        }
    }

    private fun setVideo(video: AATQuestion.Video?) {
        if (video == null) {
            binding.videoContainer.isVisible = false
            return
        }
        binding.videoContainer.isVisible = true
        binding.videoCover.loadImage(video.cover ?: "", 10.dp)
        binding.videoMask.background = ShapeUtils.createFillShape("#8C000000", 10)
        // A VIP-only video is locked for non-VIP users. They see the buy button, which routes
        // video.url through SchemeService. Everyone else gets the play button, which opens the
        // video by video_id.
        if (video.is_vip && !com.soldedor.sac.utils.Utils.isVipUser()) {
            binding.vipTag.isVisible = true
            binding.vipContainer.isVisible = true
            binding.playBtn.isVisible = false

            binding.vipTag.background = ShapeUtils.createGradientColor(
                arrayOf(
                    "#FFECD5",
                    "#FFC278"
                ),
                floatArrayOf(0f, 8f, 0f, 8f),
                GradientDrawable.Orientation.LEFT_RIGHT
            )
            binding.buyVipBtn.background = ShapeUtils.createGradientColor(
                arrayOf(
                    "#FFECD5",
                    "#FFC278"
                ),
                20,
                GradientDrawable.Orientation.LEFT_RIGHT
            )
            binding.buyVipBtn.setOnClickListener2 {
                (ARouter.getInstance().build("/scheme/service").navigation() as SchemeService)
                    .jump(requireContext(), video.url)
            }
        } else {
            binding.vipTag.isVisible = false
            binding.vipContainer.isVisible = false
            binding.playBtn.isVisible = true
            binding.playBtn.text = "解析时长：${video.duration.convertToMinutes()}"
            binding.playBtn.setOnClickListener2 {
                GzkVideoActivity.launch(requireContext(), video.video_id)
            }
        }
    }

    /**
     * Lists guide items. The first four items get a numbered image from `nums`, and any later
     * items are shown without a number.
     */
    class GuideAdapter(guides: List<EssayPaper.Guide>) :
        BaseQuickAdapter<EssayPaper.Guide, BaseViewHolder<ItemSubjectiveGuideBinding>>(guides) {

        private val nums = listOf(
            R.mipmap.ic_subjective_guide_1,
            R.mipmap.ic_subjective_guide_2,
            R.mipmap.ic_subjective_guide_3,
            R.mipmap.ic_subjective_guide_4,
        )

        override fun onBindViewHolder(
            holder: BaseViewHolder<ItemSubjectiveGuideBinding>,
            position: Int,
            item: EssayPaper.Guide?
        ) {
            item ?: return
            // The bound of 4 matches the size of `nums`, which keeps the index in range.
            if (position < 4) {
                holder.binding.num.isVisible = true
                holder.binding.num.setImageResource(nums[position])
            } else {
                holder.binding.num.isVisible = false
            }
            holder.binding.title.text = item.title
            holder.binding.content.setContent(item.content)
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder<ItemSubjectiveGuideBinding> {
            return BaseViewHolder(
                ItemSubjectiveGuideBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
            )
        }
    }

    /**
     * Returns true only when it shows the dialog. All three conditions must hold: the manual
     * status is 3, no feedback has been given yet, and the dialog has never been shown for this
     * exam and question.
     */
    fun showReportDialog(): Boolean {
        val paper = analysisViewModel.paper.value ?: return false
        val qid =paper.questions[position].id
        // A null status counts as 0, so an answer without a fetched manual status never shows the
        // dialog.
        if ((manualScoreStatus?.status ?: 0) == 3 && !isSubmitReport && !isShowReportDialog(examId, qid)) {
            SubjectiveReportDialog(requireActivity(), examId, qid) {
                isSubmitReport = true
                showReportSuccess()
            }.show()
            // The flag is saved as soon as the dialog opens, before any submit, so closing the
            // dialog without submitting still prevents it from appearing again.
            putShowReportDialog(examId, qid)
            return true
        }
        return false
    }

    /**
     * Shows a short success popup after the dialog's submit callback has marked the feedback as
     * sent.
     */
    private fun showReportSuccess() {
        BasePop.with(requireContext()) {
            setBackgroundDrawable(com.soldedor.sac.utils.ShapeUtils.createFillShape("#AF000000", 12))
            val binding = PopSuccessBinding.inflate(LayoutInflater.from(context))
            setContentView(binding.root)
            binding.text.text = "反馈成功"
            binding.text.setTextColor("#EEF2F8".color())
            showDelay()
        }
    }

    /**
     * The key combines examId and qid, so each question of each exam is tracked separately in the
     * default MMKV store. A missing key reads as false.
     */
    private fun isShowReportDialog(examId: Int, qid: Int): Boolean {
        return MMKV.defaultMMKV()
            .getBoolean("SHOW_MANUAL_SCORE_REPORT_DIALOG_${examId}_${qid}", false)
    }

    private fun putShowReportDialog(examId: Int, qid: Int) {
        MMKV.defaultMMKV()
            .putBoolean("SHOW_MANUAL_SCORE_REPORT_DIALOG_${examId}_${qid}", true)
    }
}
