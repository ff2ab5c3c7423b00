/*
 * Shows the analysis page for one subjective question inside a module flow, reading the paper,
 * answers and AI scores from an activity-scoped ModuleViewModule shared with the sibling question
 * pages. The view stays hidden until the shared page state is ANALYSIS at this fragment's
 * position; bindView then fills the question, material, the user's answer with its score state,
 * reference answer, guide, video and bottom buttons, and later binds redraw only the answer block.
 * For manually scored answers the correction status is fetched first, and it decides between a
 * progress timeline and the scored view. Audio commentary is played elsewhere: this fragment sends
 * play and pause requests through EventBusUtils and updates its buttons from the play, pause,
 * error and progress messages that arrive in onMessage.
 */
package com.soldedor.paper.subjective

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.soldedor.gzk.activity.GzkModuleActivity
import com.soldedor.gzk.activity.GzkVideoActivity
import com.soldedor.gzk.bean.AATQuestion
import com.soldedor.gzk.bean.EssayPaper
import com.soldedor.gzk.bean.EssayPaperAnswer
import com.soldedor.gzk.bean.GzkModuleBean
import com.soldedor.gzk.bean.ManualScoreStatus
import com.soldedor.gzk.bean.RichTextAnnotation
import com.soldedor.gzk.bean.SubjectScoreItem
import com.soldedor.gzk.dialog.BaseDialog
import com.soldedor.gzk.utils.Utils
import com.soldedor.image.loadGif
import com.soldedor.image.loadImage
import com.soldedor.paper.entry.CorrectionStatus
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.BasePop
import com.soldedor.sac.baseres.databinding.PopLoadingBinding
import com.soldedor.sac.baseres.databinding.PopSuccessBinding
import com.soldedor.sac.beautiful
import com.soldedor.sac.bold
import com.soldedor.sac.color
import com.soldedor.sac.convertToHour
import com.soldedor.sac.convertToMinutes
import com.soldedor.sac.dp
import com.soldedor.sac.module.R
import com.soldedor.sac.module.databinding.DialogGzkAatChoseBinding
import com.soldedor.sac.module.databinding.FragmentSubjectiveModuleAnalysisBinding
import com.soldedor.sac.net.request
import com.soldedor.sac.router.SchemeService
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.textColor
import com.soldedor.sac.utils.EventBusUtils
import com.soldedor.sac.utils.Message
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.view.DividerItemDecoration
import com.tencent.mmkv.MMKV

class SubjectiveModuleAnalysisFragment : BaseFragment() {
    /**
     * Activity-scoped, so every question page sees the same paper, answers, AI score list, current
     * position and page state.
     */
    private val viewModel: ModuleViewModule by activityViewModels()
    private lateinit var binding: FragmentSubjectiveModuleAnalysisBinding
    /**
     * Filled only for answers with score_type 2; status 3 means manual correction is finished,
     * which both setMyAnswer and showReportDialog test.
     */
    private var manualScoreStatus: ManualScoreStatus? = null
    /**
     * Index of this fragment's question, read from the arguments in onViewCreated and used to pick
     * the answer, material and question out of the shared paper.
     */
    private var position = 0
    /**
     * Reset from the AI result's is_feedback on every bind and set once the report dialog submits,
     * so the dialog is offered only while feedback is missing.
     */
    private var isSubmitReport = false
    /**
     * False until the first bindView; after that, rebinds update only the answer block, so
     * listeners, item decorations and static text are not set up a second time.
     */
    private var isRefresh = false
    private var materialDialog: SubjectiveMaterialDialog? = null
    /**
     * Audio ids of the four commentary clips, kept from the last setScoreDetail so the click
     * handlers and onMessage can tell which button a play or progress message belongs to.
     */
    private var scoreVid: String? = null
    private var defectVid: String? = null
    private var missVid: String? = null
    private var logicVid: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSubjectiveModuleAnalysisBinding.inflate(inflater, container, false)
        // Kept hidden until bindView has data, so an empty layout is never shown while the page
        // waits for ANALYSIS or for the manual status request.
        binding.root.visibility = View.GONE
        return binding.root
    }

    companion object {
        /**
         * Stores the question index in the arguments so it survives fragment recreation;
         * onViewCreated falls back to 0 when it is absent.
         */
        fun newInstance(position: Int): SubjectiveModuleAnalysisFragment {
            val bundle = Bundle()
            bundle.putInt("position", position)
            val fragment = SubjectiveModuleAnalysisFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.position = arguments?.getInt("position") ?: 0
        // The label is one-based: position 0 is shown as 问题1.
        binding.position.text = "问题" + (position + 1)
        // Every question page observes the same LiveData, so each one ignores emissions unless the
        // shared position equals its own and the page is ANALYSIS; for example, the fragment for
        // position 2 reacts only when the shared position is 2.
        viewModel.page.observe(viewLifecycleOwner) {
            if (viewModel.position.value != position || it != ModuleViewModule.Page.ANALYSIS) {
                return@observe
            }
            val paper = viewModel.paper.value ?: return@observe
            val answer = viewModel.getAnswerByPosition(position) ?: return@observe
            val question = paper.questions[position]
            // Manual scoring needs the correction status before binding, because setMyAnswer
            // chooses between the timeline and the scored view from it.
            if (answer.score_type == 2) {
                //人工批改
                getManualScoreStatus(viewModel.examId, question.id) {
                    bindView()
                }
            } else {
                bindView()
            }
        }
    }

    /**
     * The callback runs only from the success block, so nothing is bound until a status arrives,
     * and the view keeps its earlier state otherwise.
     */
    private fun getManualScoreStatus(examId: Int, qid: Int, callback: () -> Unit) {
        request<ManualScoreStatus> {
            async { fetchManualScoreStatus(examId, qid) }
            success {
                manualScoreStatus = it
                callback.invoke()
            }
        }
    }

    /**
     * Reads everything fresh from the view model on each call and returns early if the paper, the
     * answer or the AI score is absent; the matching AI item is found by question id and may be
     * null.
     */
    private fun bindView() {
        val paper = viewModel.paper.value ?: return
        val answer = viewModel.getAnswerByPosition(position) ?: return
        val material = paper.materials[position]
        val question = paper.questions[position]
        val aiScore = viewModel.aiScore.value?:return
        val result = aiScore.list.firstOrNull { it.question_id == question.id }
        isSubmitReport = result?.is_feedback ?: false
        // The first bind sets up every section; later binds, such as after a refresh, redraw only
        // the answer block, which holds all the state that changes with scoring.
        if (!isRefresh) {
            setQuestion(question.stem)
            setMaterial(material)
            setMyAnswer(answer, result, aiScore.head_pic)
            setStandAnswer(question.reference)
            setGuide(question.guide_head, question.guide)
            setVideo(question.analysis_video)
            setBottom()
            setFloatingBtn()
            isRefresh = true
        } else {
            setMyAnswer(answer, result, aiScore.head_pic)
        }
        // Made visible last, so the page appears only once it is fully populated.
        binding.root.visibility = View.VISIBLE
    }

    /**
     * Runs once, on the first bind, wiring the redo and next buttons.
     */
    private fun setBottom() {
        binding.bottomContainer.visibility = View.VISIBLE
        binding.redoBtn.background = ShapeUtils.createStrokeShape("#202020", 22)
        binding.redoBtn.setOnClickListener2 {
            onClickRedo()
        }
        setNextBtn()
    }

    /**
     * The label and the next resource are decided once, at bind time. Before the last question it
     * reads 下一题; on the last question it shows the next resource's text, or 返回列表 when this is the
     * last resource or no next resource is found.
     */
    private fun setNextBtn() {
        binding.nextBtn.background = ShapeUtils.createFillShape("#202020", 22)
        var nextResource: GzkModuleBean.Node.Resource? = null
        if (!viewModel.isLastQuestion()) {
            binding.nextBtn.text = "下一题"
        } else {
            val resourceId = viewModel.resourceId
            if (!GzkModuleActivity.isLastResource(resourceId)) {
                nextResource = GzkModuleActivity.getNextResource(resourceId)
                binding.nextBtn.text =
                    nextResource?.let { GzkModuleActivity.getNextResourceText(it) } ?: "返回列表"
            } else {
                binding.nextBtn.text = "返回列表"
            }
        }
        // The listener uses the nextResource computed above. On the last question the activity
        // always finishes, after first opening the next resource unless its type is course_ware.
        // Otherwise toggleNextQuestion moves on, and a false result also finishes the activity.
        binding.nextBtn.setOnClickListener2 {
            if (viewModel.isLastQuestion()) {
                nextResource?.let {
                    if (!TextUtils.equals(
                            it.type,
                            "course_ware"
                        )
                    ) {
                        GzkModuleActivity.jumpToResource(requireContext(), it)
                    }
                }
                requireActivity().finish()
            } else {
                if (!viewModel.toggleNextQuestion()) {
                    requireActivity().finish()
                }
            }
        }
    }

    /**
     * Asks for confirmation because redoing replaces the earlier answer; both buttons dismiss the
     * dialog, and only the right-hand one calls viewModel.redo for this position.
     */
    private fun onClickRedo() {
        val dialog = BaseDialog(requireContext())
        val confirmDialog = DialogGzkAatChoseBinding.inflate(dialog.layoutInflater)
        dialog.setContentView(confirmDialog.root)
        confirmDialog.tvContent.text = "确认将覆盖之前的作答"
        confirmDialog.tvDesc.text = "是否确定重做？"
        confirmDialog.tvRight.setTextColor(Color.WHITE)
        confirmDialog.tvRight.background =
            com.soldedor.gzk.utils.ShapeUtils.createFillShape("#FF179E7E", 5)
        confirmDialog.tvRight.text = "确定"
        confirmDialog.tvLeft.setTextColor(Color.parseColor("#FF888888"))
        confirmDialog.tvLeft.background =
            com.soldedor.gzk.utils.ShapeUtils.createStrokeShape("#FF999999", 5)
        confirmDialog.tvLeft.text = "不重做"
        confirmDialog.tvLeft.setOnClickListener2 {
            dialog.dismiss()
        }
        confirmDialog.tvRight.setOnClickListener2 {
            dialog.dismiss()
            viewModel.redo(requireContext(), position)
        }
        dialog.show()
    }

    /**
     * The floating button only requests a pause; its own icon changes when the pause message comes
     * back through onMessage.
     */
    private fun setFloatingBtn() {
        binding.floatingBtn.setOnClickListener2 {
            EventBusUtils.sendMessage("", "SUBJECTIVE_AUDIO_MESSAGE_REQUEST_PAUSE") { }
        }
    }

    private fun setQuestion(stem: String) {
        binding.questionText.setContent(stem)
    }

    /**
     * The dialog is built lazily on the first tap with the material captured at that bind, then
     * reused on later taps.
     */
    private fun setMaterial(material: String) {
        binding.checkMaterial.background =
            com.soldedor.gzk.utils.ShapeUtils.createStrokeShape("#D8D8D8", 18)
        binding.checkMaterial.setOnClickListener2 {
            if (materialDialog == null)
                materialDialog = SubjectiveMaterialDialog(requireActivity(), listOf(material))
            materialDialog?.show()
        }
    }

    /**
     * Resets all three score areas to hidden and then turns on at most one, so repeated calls
     * after a refresh never leave two states visible at once.
     */
    private fun setMyAnswer(
        answer: EssayPaperAnswer.Answer?,
        aiResult: SubjectScoreItem?,
        headPic: String?
    ) {
        binding.scorePlaceholder.visibility = View.GONE
        binding.myScoreContainer.visibility = View.GONE
        binding.manualScoreStatusContainer.visibility = View.GONE
        if (answer == null) {
            binding.myAnswerText.setContent("未作答")
            return
        }
        binding.myAnswerText.setContent(answer.answer)
        binding.useTime.text = "本题用时${answer.use_sec.convertToHour()}"
        // A question worth 0 points shows only the answer and the time used, with no score area.
        if (answer.question_score == 0) {
            return
        }
        // Manual scoring shows the result once the status is 3 and the timeline otherwise;
        // setManualScoreStatus draws nothing while the status is still null. Automatic scoring
        // shows a waiting placeholder until is_mark is 1. For example, score_type 1 with is_mark 0
        // shows the placeholder.
        if (answer.score_type == 2) {
            if (manualScoreStatus?.status == 3) setCorrected(answer, aiResult, headPic)
            else setManualScoreStatus()
        } else {
            if (answer.is_mark != 1) {
                setNormalCorrectStatus()
            } else {
                setCorrected(answer, aiResult, headPic)
            }
        }
    }

    private fun setCorrected(
        answer: EssayPaperAnswer.Answer,
        aiResult: SubjectScoreItem?,
        headPic: String?
    ) {
        // Shows container1 with the score and comments and hides container2; setScoreDetail shows
        // container2 again when an AI result exists.
        binding.myScoreContainer.visibility = View.VISIBLE
        binding.container1.visibility = View.VISIBLE
        binding.container2.visibility = View.GONE
        // The score is drawn bold at size 40 and followed by the total, so with question_score 20
        // the suffix reads /20分.
        val builder = SpannableStringBuilder().bold(beautiful(answer.score), 40)
            .append("/" + answer.question_score + "分")
        binding.myScoreText.text = builder
        val span = mutableListOf<RichTextAnnotation>()
        answer.points.forEach {
            if (it.score > 0) {
                // The annotation range is inclusive at both ends. For example, with answer
                // "abcdef" and user_point "cd", start is 2 and end is 2 + 2 - 1 = 3. Only points
                // that scored above zero and appear in the answer are marked.
                val start = answer.answer.indexOf(it.user_point)
                val end = start + it.user_point.length - 1
                if (start >= 0) span.add(RichTextAnnotation(start, end, Utils.formatNumber(it.score) + "分"))
            }
        }
        // Replaces any annotations from an earlier bind with the ones built above; an empty list
        // is passed when no point matched.
        binding.myAnswerText.setTextAnnotations(span)
        binding.container1.background =
            com.soldedor.gzk.utils.ShapeUtils.createFillShape("#F5F6F7", floatArrayOf(0f, 0f, 10f, 10f))
        // When an AI result exists, setScoreDetail overwrites this text with score_tip, so the
        // comments stay only when aiResult is null.
        binding.text1.setContent(answer.comments ?: "")
        setScoreDetail(aiResult, headPic)
    }

    /**
     * Draws the four-step correction timeline for steps 0 to 3. Each step gets state 2 once the
     * status has passed it, 1 when the status equals its index, and 0 otherwise; with status 1 the
     * steps read 2, 1, 0, 0.
     */
    private fun setManualScoreStatus() {
        val result = manualScoreStatus ?: return
        binding.manualScoreStatusContainer.visibility = View.VISIBLE
        val status = result.status
        val data = mutableListOf<CorrectionStatus>()
        data.add(
            CorrectionStatus(
                "批改排队",
                "预计" + result.wait_minute + "min",
                if (status > 0) 2 else if (status == 0) 1 else 0,
                1
            )
        )
        data.add(
            CorrectionStatus(
                "作答批改",
                "预计" + result.correct_minute + "min",
                if (status > 1) {
                    2
                } else if (status == 1) 1 else 0,
                1
            )
        )
        data.add(
            CorrectionStatus(
                "老师点评",
                "预计" + result.comment_minute + "min",
                if (status > 2) {
                    2
                } else if (status == 2) 1 else 0,
                1
            )
        )
        data.add(
            CorrectionStatus(
                "完成批改",
                "即将展示结果",
                if (status > 3) {
                    2
                } else if (status == 3) 1 else 0,
                1
            )
        )
        binding.progressLayout.setDatas(data)
        // Status 0 and status 1 each have their own gif; every other status uses the third.
        loadGif(
            binding.correctImage, when (status) {
                0 -> R.drawable.ic_subjective_correct_1
                1 -> R.drawable.ic_subjective_correct_2
                else -> R.drawable.ic_subjective_correct_3
            }
        )
        binding.correctTitle.text = result.status_txt
        // At status 0 the line shows the queue position with the number in color; at status 1 it
        // names the correcting teacher, and at higher statuses the commenting teacher.
        binding.correctTeacher.text = when (status) {
            0 -> SpannableStringBuilder().append("正在排队中，当前你排在第").textColor(
                result.wait_no.toString(),
                "#179E7E"
            ).append("位")

            1 -> "批改老师：${result.teacher_name}"
            else -> "点评老师：${result.teacher_name}"
        }
        // No teacher is shown while the answer is queued, so the avatar is loaded only from status
        // 1 on.
        if (status != 0) {
            binding.correctAvatar.visibility = View.VISIBLE
            binding.correctAvatar.loadImage(result.teacher_avatar)
        } else {
            binding.correctAvatar.visibility = View.GONE
        }
        binding.refreshBtn.background =
            com.soldedor.gzk.utils.ShapeUtils.createStrokeShape("#B8E1D7", 15)
        // Refresh reloads the answer through the view model; the listener is replaced on each call
        // rather than stacked.
        binding.refreshBtn.setOnClickListener2 {
            onClickRefresh()
        }
    }

    /**
     * Shown for automatically scored answers that are not marked yet; its refresh button uses the
     * same reload path as the manual timeline.
     */
    private fun setNormalCorrectStatus() {
        binding.scorePlaceholder.visibility = View.VISIBLE
        binding.scorePlaceholder.background = com.soldedor.gzk.utils.ShapeUtils.createShape(
            "#FFF9F9",
            floatArrayOf(10f, 10f, 10f, 10f),
            1.dp(),
            "#FFDFDF"
        )
        loadGif(binding.scoringGif, R.drawable.gif_tk_sl_scoring)
        binding.normalRefreshBtn.background =
            com.soldedor.gzk.utils.ShapeUtils.createStrokeShape("#FFBBBB", 13)
        binding.normalRefreshBtn.setOnClickListener2 {
            onClickRefresh()
        }
    }

    /**
     * Fills the AI analysis block; with a null result container2 stays hidden, as setCorrected
     * left it. The ids are stored in fields, so the click lambdas below read the current ids when
     * tapped rather than those from an older bind.
     */
    private fun setScoreDetail(aiResult: SubjectScoreItem?, headPic: String?) {
        if (aiResult == null) return
        scoreVid = aiResult.score_vid
        defectVid = aiResult.defect_vid
        missVid = aiResult.miss_vid
        logicVid = aiResult.logic_vid
        binding.container2.visibility = View.VISIBLE
        // With container2 below it, container1 switches to a fill with smaller last two radii so
        // the two boxes meet.
        binding.container1.background =
            com.soldedor.gzk.utils.ShapeUtils.createFillShape("#F5F6F7", floatArrayOf(0f, 0f, 8f, 8f))
        binding.container2.background = com.soldedor.gzk.utils.ShapeUtils.createFillShape("#FFFFFF", 8)
        binding.text1.text = aiResult.score_tip
        // Counts of fully scored, partly scored and omitted points, each drawn bold at size 20
        // with a 个 suffix.
        val counts = SpannableStringBuilder().bold(aiResult.perfect_num.toString(), 20)
            .append("个")
        binding.fullMarks.text = counts
        val parts = SpannableStringBuilder().bold(aiResult.defect_num.toString(), 20)
            .append("个")
        binding.partMarks.text = parts
        val omit = SpannableStringBuilder().bold(aiResult.miss_num.toString(), 20)
            .append("个")
        binding.omittedAnswer.text = omit
        binding.aiContainer.visibility = View.VISIBLE
        binding.teacherContainer.background =
            com.soldedor.gzk.utils.ShapeUtils.createFillShape("#FFD2D2", floatArrayOf(12f, 12f, 0f, 0f))
        binding.teacherPic.loadImage(headPic ?: "")
        binding.teacherComment.background = com.soldedor.gzk.utils.ShapeUtils.createShape(
            null,
            floatArrayOf(0f, 0f, 12f, 12f),
            1.dp(),
            "#FFD2D2"
        )
        binding.scoreTip.background = com.soldedor.gzk.utils.ShapeUtils.createStrokeShape("#F3B0B0", 6)
        binding.scoreTip.text = aiResult.lev_desc
        // Section numbers count only the sections that are shown: if overall is empty but
        // score_desc and summary exist, those two are numbered 1 and 2.
        var index = 0
        if (aiResult.overall.isNullOrEmpty()) {
            binding.overallTitle.visibility = View.GONE
            binding.overallContent.visibility = View.GONE
        } else {
            binding.overallTitle.visibility = View.VISIBLE
            binding.overallContent.visibility = View.VISIBLE
            val title = "${++index}. 总体判断"
            binding.overallTitle.text = title
            binding.overallContent.setContent(aiResult.overall)
        }
        if (aiResult.score_desc.isNullOrEmpty()) {
            binding.scoreDescTitle.visibility = View.GONE
            binding.scoreDescContent.visibility = View.GONE
        } else {
            binding.scoreDescTitle.visibility = View.VISIBLE
            binding.scoreDescContent.visibility = View.VISIBLE
            val title = "${++index}. 得分情况"
            binding.scoreDescTitle.text = title
            binding.scoreDescContent.setContent(aiResult.score_desc)
        }
        if (aiResult.summary.isNullOrEmpty()) {
            binding.summaryTitle.visibility = View.GONE
            binding.summaryContent.visibility = View.GONE
        } else {
            binding.summaryTitle.visibility = View.VISIBLE
            binding.summaryContent.visibility = View.VISIBLE
            val title = "${++index}.总结建议"
            binding.summaryTitle.text = title
            binding.summaryContent.setContent(aiResult.summary)
        }
        // A divider is shown only when another section follows it. The overall divider needs the
        // overall section and either later section, and the score-description divider needs the summary.
        binding.overallDivider.isGone = aiResult.overall.isNullOrEmpty() ||
            aiResult.score_desc.isNullOrEmpty() && aiResult.summary.isNullOrEmpty()
        binding.scoreDescDivider.isGone = aiResult.summary.isNullOrEmpty()
        // The analysis box is hidden when all three descriptions are empty; inside it, each title
        // and content pair is shown only when its text exists.
        if (aiResult.defect_desc.isNullOrEmpty() && aiResult.miss_desc.isNullOrEmpty() && aiResult.logic_desc.isNullOrEmpty()) {
            binding.analysisContainer.visibility = View.GONE
        } else {
            binding.analysisContainer.visibility = View.VISIBLE
            binding.analysisContainer.background =
                com.soldedor.gzk.utils.ShapeUtils.createStrokeShape("#F0F0F0", 12)
            if (aiResult.defect_desc.isNullOrEmpty()) {
                binding.defectTitle.visibility = View.GONE
                binding.defectContent.visibility = View.GONE
            } else {
                binding.defectTitle.visibility = View.VISIBLE
                binding.defectContent.visibility = View.VISIBLE
                binding.defectContent.setContent(aiResult.defect_desc)
            }
            if (aiResult.miss_desc.isNullOrEmpty()) {
                binding.missTitle.visibility = View.GONE
                binding.missContent.visibility = View.GONE
            } else {
                binding.missTitle.visibility = View.VISIBLE
                binding.missContent.visibility = View.VISIBLE
                binding.missContent.setContent(aiResult.miss_desc)
            }
            if (aiResult.logic_desc.isNullOrEmpty()) {
                binding.logicTitle.visibility = View.GONE
                binding.logicContent.visibility = View.GONE
            } else {
                binding.logicTitle.visibility = View.VISIBLE
                binding.logicContent.visibility = View.VISIBLE
                binding.logicContent.setContent(aiResult.logic_desc)
            }
            // Follows the same rule as the dividers above: the defect divider needs defect text
            // and a later section, and the miss divider needs both miss and logic. With only
            // defect and logic present, just the defect divider shows.
            binding.defectDivider.isVisible =
                if (!aiResult.defect_desc.isNullOrEmpty() && (!aiResult.miss_desc.isNullOrEmpty() || !aiResult.logic_desc.isNullOrEmpty())) true else false
            binding.missDivider.isVisible =
                if (!aiResult.miss_desc.isNullOrEmpty() && !aiResult.logic_desc.isNullOrEmpty()) true else false
        }
        // Without a score clip the review button is hidden, the description line shows, and the
        // name line uses the shorter label.
        binding.reviewBtn.isVisible = !scoreVid.isNullOrEmpty()
        binding.teacherName.text = if (!scoreVid.isNullOrEmpty()) "明远老师在线点评" else "明远老师"
        binding.teacherDesc.isVisible = scoreVid.isNullOrEmpty()
        // Each clip button toggles. When its view reports playing it requests a pause; otherwise
        // it requests playback of its own id, and a button with no id ignores taps.
        binding.reviewBtn.setOnClickListener2 {
            if (!scoreVid.isNullOrEmpty()) {
                if (binding.reviewBtn.isPlay) {
                    EventBusUtils.sendMessage("", "SUBJECTIVE_AUDIO_MESSAGE_REQUEST_PAUSE") { }
                } else {
                    EventBusUtils.sendMessage("", "SUBJECTIVE_AUDIO_MESSAGE_REQUEST_PLAY") {
                        putString("vid", scoreVid ?: "")
                    }
                }
            }
        }
        // Play icons on the section titles appear only for sections that have a clip.
        binding.defectTitle.showPlayBtn(!defectVid.isNullOrEmpty())
        binding.defectTitle.setOnClickListener2 {
            if (!defectVid.isNullOrEmpty()) {
                if (binding.defectTitle.isPlay) {
                    EventBusUtils.sendMessage("", "SUBJECTIVE_AUDIO_MESSAGE_REQUEST_PAUSE") { }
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
                    EventBusUtils.sendMessage("", "SUBJECTIVE_AUDIO_MESSAGE_REQUEST_PAUSE") { }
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
                    EventBusUtils.sendMessage("", "SUBJECTIVE_AUDIO_MESSAGE_REQUEST_PAUSE") { }
                } else {
                    EventBusUtils.sendMessage("", "SUBJECTIVE_AUDIO_MESSAGE_REQUEST_PLAY") {
                        putString("vid", logicVid ?: "")
                    }
                }
            }
        }
    }

    /**
     * This fragment does not play audio itself; these messages report the player's state, and the
     * buttons only mirror it.
     */
    override fun onMessage(message: Message) {
        super.onMessage(message)
        when (message.code) {
            "SUBJECTIVE_AUDIO_MESSAGE_PLAY" -> {
                // Every clip view is paused first and then only the one whose id matches is marked
                // playing, so at most one shows as playing; the floating button plays and slides
                // in whichever clip is running.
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
                binding.floatingBtn.play()
                toggleFloatingBtn(true)
            }

            "SUBJECTIVE_AUDIO_MESSAGE_PAUSE",
            "SUBJECTIVE_AUDIO_MESSAGE_ERROR" -> {
                // Pause and error are handled the same way: every view returns to its paused look
                // and the floating button slides out.
                binding.reviewBtn.pause()
                binding.defectTitle.pause()
                binding.missTitle.pause()
                binding.logicTitle.pause()
                binding.floatingBtn.pause()
                toggleFloatingBtn(false)
            }

            "SUBJECTIVE_AUDIO_MESSAGE_PROGRESS" -> {
                // Progress goes to the matching clip view and always to the floating button, each
                // one given the total duration before the position.
                val vid = message.getString("vid")
                val duration = message.getInt("duration")
                val progress = message.getInt("progress")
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
                binding.floatingBtn.setTotalProgress(duration)
                binding.floatingBtn.setProgress(progress)
            }
        }
    }


    /**
     * Showing makes the button visible before sliding it back to its rest position; hiding only
     * slides it out and leaves it VISIBLE.
     */
    private fun toggleFloatingBtn(show: Boolean) {
        if (show) {
            binding.floatingBtn.visibility = View.VISIBLE
        }
        // Hidden position: slid out past the end margin by the button's width
        val width =
            ((binding.floatingBtn.layoutParams as ViewGroup.MarginLayoutParams?)?.marginEnd ?: 0) + binding.floatingBtn.width
        // For example, a width of 120 px and a marginEnd of 16 px give a translationX of 136 when
        // hidden and 0 when shown.
        binding.floatingBtn.animate().translationX(if (show) 0f else width.toFloat()).start()
    }

    /**
     * A loading pop covers the page until refreshAnswer calls back, and that callback dismisses
     * it.
     */
    private fun onClickRefresh() {
        val loadingPop = BasePop.with(requireActivity()) {
            setBackgroundDrawable(ShapeUtils.createFillShape("#AF000000", 12))
            contentView = PopLoadingBinding.inflate(LayoutInflater.from(context)).root
            showDelay(10000)
        }
        viewModel.refreshAnswer(requireActivity() as BaseActivity) {
            loadingPop.dismiss()
        }
    }

    private fun setStandAnswer(reference: String) {
        binding.standText.setContent(reference)
    }

    /**
     * The guide block is hidden when there is neither a header nor any guide item. It starts
     * collapsed, with the arrow turned 180 degrees.
     */
    private fun setGuide(header: String?, guide: List<EssayPaper.Guide>) {
        if (header.isNullOrEmpty() && guide.isEmpty()) {
            binding.guideContainer.visibility = View.GONE
        } else {
            binding.guideContainer.visibility = View.VISIBLE
            binding.guideContent.visibility = View.GONE
            binding.expandIcon.rotation = 180f
            binding.guideTop.background =
                com.soldedor.gzk.utils.ShapeUtils.createFillShape("#FFE3E3", floatArrayOf(10f, 10f, 10f, 10f))
            binding.guideTop.setOnClickListener2 {
                // isExpand holds the state before the tap. Opening turns the arrow to 0 and sets
                // the last two corner radii to 0 so the header joins the content; closing restores
                // 180 degrees and the rounded corners.
                val isExpand = binding.guideContent.isVisible
                binding.guideContent.isVisible = !isExpand
                binding.expandIcon.animate().rotation(if (isExpand) 180f else 0f).start()
                binding.guideTop.background =
                    com.soldedor.gzk.utils.ShapeUtils.createFillShape(
                        "#FFE3E3",
                        floatArrayOf(10f, 10f, if (isExpand) 10f else 0f, if (isExpand) 10f else 0f)
                    )
            }
            if (!header.isNullOrEmpty()) {
                binding.guideHeader.visibility = View.VISIBLE
                binding.guideHeader.text = header
            } else {
                binding.guideHeader.visibility = View.GONE
            }
            if (guide.isEmpty()) {
                binding.guideList.visibility = View.GONE
            } else {
                binding.guideList.visibility = View.VISIBLE
                binding.guideList.layoutManager = LinearLayoutManager(requireContext())
                // A divider decoration is added on every call, so this setup relies on setGuide
                // running only on the first bind.
                binding.guideList.addItemDecoration(
                    DividerItemDecoration(
                        "#CCCCCC".color(),
                        0.5f.dp(),
                        true
                    )
                )
                binding.guideList.adapter = SubjectiveAnalysisFragment.GuideAdapter(guide)
            }
        }
    }

    private fun setVideo(video: AATQuestion.Video?) {
        if (video == null) {
            binding.videoContainer.visibility = View.GONE
            return
        }
        binding.videoContainer.visibility = View.VISIBLE
        binding.videoCover.loadImage(video.cover ?: "", 10.dp())
        binding.videoMask.background = com.soldedor.gzk.utils.ShapeUtils.createFillShape("#8C000000", 10)
        // A VIP video watched by a user who is not VIP shows the tag and a buy button that opens
        // video.url through the scheme service; otherwise the play button shows the duration and
        // opens the video player by video_id.
        if (video.is_vip && !com.soldedor.sac.utils.Utils.isVipUser()) {
            binding.vipTag.visibility = View.VISIBLE
            binding.vipContainer.visibility = View.VISIBLE
            binding.playBtn.visibility = View.GONE
            binding.vipTag.background = com.soldedor.gzk.utils.ShapeUtils.createGradientColor(
                arrayOf("#FFECD5", "#FFC278"),
                floatArrayOf(0f, 8f, 0f, 8f),
                GradientDrawable.Orientation.LEFT_RIGHT
            )
            binding.buyVipBtn.background = com.soldedor.gzk.utils.ShapeUtils.createGradientColor(
                arrayOf("#FFECD5", "#FFC278"),
                20,
                GradientDrawable.Orientation.LEFT_RIGHT
            )
            binding.buyVipBtn.setOnClickListener2 {
                (ARouter.getInstance().build("/scheme/service")
                    .navigation() as SchemeService).jump(requireContext(), video.url)
            }
        } else {
            binding.vipTag.visibility = View.GONE
            binding.vipContainer.visibility = View.GONE
            binding.playBtn.visibility = View.VISIBLE
            binding.playBtn.text = "解析时长：${convertToMinutes(video.duration)}"
            binding.playBtn.setOnClickListener2 {
                GzkVideoActivity.launch(requireContext(), video.video_id)
            }
        }
    }

    /**
     * Offers the feedback dialog at most once per exam and question. It opens only when manual
     * correction is finished (status 3), no feedback is recorded, and the MMKV flag is unset, and
     * the method returns true only when a dialog was opened.
     */
    fun showReportDialog(): Boolean {
        val paper = viewModel.paper.value ?: return false
        val qid = paper.questions[position].id
        val examId = viewModel.examId
        if (manualScoreStatus?.status == 3 && !isSubmitReport && !isShowReportDialog(
                examId, qid
            )
        ) {
            // On submit, isSubmitReport blocks another offer for the life of this fragment and a
            // success pop is shown.
            SubjectiveReportDialog(requireActivity(), examId, qid) {
                isSubmitReport = true
                showReportSuccess()
            }.show()
            // The flag is written as soon as the dialog opens, so closing it without submitting
            // still keeps it from showing again.
            putShowReportDialog(examId, qid)
            return true
        }
        return false
    }

    private fun showReportSuccess() {
        BasePop.with(requireContext()) {
            setBackgroundDrawable(ShapeUtils.createFillShape("#AF000000", 12))
            contentView = PopSuccessBinding.inflate(LayoutInflater.from(context)).apply {
                text.text = "反馈成功"
                text.setTextColor("#EEF2F8".color())
            }.root
            showDelay()
        }
    }

    /**
     * The key combines exam id and question id; for example, exam 5 and question 12 use the suffix
     * _5_12. A key that was never written reads as false.
     */
    private fun isShowReportDialog(examId: Int, qid: Int): Boolean {
        return MMKV.defaultMMKV().getBoolean("SHOW_MANUAL_SCORE_REPORT_DIALOG_${examId}_$qid", false)
    }

    private fun putShowReportDialog(examId: Int, qid: Int) {
        MMKV.defaultMMKV().putBoolean("SHOW_MANUAL_SCORE_REPORT_DIALOG_${examId}_$qid", true)
    }
}
