/*
 * Runs a paged objective-question session in one of three modes (instant-feedback practice,
 * batch-submit practice, or a sectioned paper), each with an answering and an analysis variant.
 * The launch arguments are read into fields first, then questions are fetched and merged with
 * either a locally saved draft or server-side answer records. The merged list feeds
 * QuestionAdapter, whose prebuilt pages fill the ViewPager2, and a timer may start. Child pages
 * talk back through the activity-scoped view model's cmd stream, which drives timing, navigation,
 * answer feedback and submission. Leaving mid-session writes answers through the local DAO; a
 * successful submit deletes that draft and opens the result route.
 */
package com.soldedor.paper.objective

import android.animation.Animator
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.soldedor.gzk.bean.AATQuestion
import com.soldedor.gzk.bean.AATQuestions
import com.soldedor.gzk.bean.AATSubmitBean
import com.soldedor.gzk.bean.GzkAATQuestionResult
import com.soldedor.gzk.bean.GzkAATQuestionResults
import com.soldedor.gzk.dao.GzkAATQuestionResultDao
import com.soldedor.gzk.dialog.CommonSaveDialog
import com.soldedor.gzk.dialog.GzkAATQuestionGuide
import com.soldedor.gzk.log.GzkEvents
import com.soldedor.gzk.net.API
import com.soldedor.gzk.utils.ShapeUtils
import com.soldedor.gzk.utils.Utils
import com.soldedor.mobevent.event.annotation.MobEvent
import com.soldedor.paper.entry.PaperInfo
import com.soldedor.paper.entry.PaperSubmitAnswer
import com.soldedor.paper.entry.PaperSubmitInfo
import com.soldedor.sac.addTouchArea
import com.soldedor.sac.BaseDialog
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.dp
import com.soldedor.sac.down.DownloadUtils
import com.soldedor.sac.module.R
import com.soldedor.sac.module.databinding.DialogObjectivePaperBackBinding
import com.soldedor.sac.module.databinding.DialogObjectivePauseTimeBinding
import com.soldedor.sac.module.databinding.FragmentObjectivePaperBinding
import com.soldedor.sac.module.databinding.PopGzkAatAnswerContinuousRightBinding
import com.soldedor.sac.net.request
import com.soldedor.sac.net.viewModelScope
import com.soldedor.sac.setOnClickListener2
import com.soldedor.tk.TiSettingPop

/**
 * 选择题的练习和作答页面
 *
 * 模式：
 * 0. 单个选择：每做完一道题即时反馈对错
 * 1. 多个选择：作答完成后提交判卷
 * 2. 选择图攻：试卷模式，按分区展示题目
 * 每种模式都有对应的解析模式。
 */
class ObjectivePaperFragment : BaseFragment() {

    /**
     * Scoped to the host activity, so the question pages and the card dialog in the same activity
     * read and write the same questions, current_qid and cmd values.
     */
    private val objectiveViewModel: ObjectiveViewModel by activityViewModels()

    /**
     * 作答模式
     */
    var mMode = MODE_SINGLE
    /**
     * 是否进入到解析模式
     */
    var isAnalysis = false

    /**
     * 来源资源ID
     */
    private var mResourceId = 0

    /**
     * 试卷ID
     */
    var mPaperId = 0

    /**
     * exam ID
     */
    var mExamId = 0

    /**
     * 试卷结构信息
     */
    private var mPaperInfo: PaperInfo? = null

    /**
     * 试卷的开始做题的初始位置
     */
    private var mStartPosition = 0

    /**
     * Stays null until the question request succeeds, so every click handler that needs pages
     * returns early before then.
     */
    private var questionAdapter: QuestionAdapter? = null

    /**
     * 学科
     */
    private var subject = "xc"

    /**
     * 悬浮草稿纸
     */
    private var mDraftDialogs: MutableList<ObjectiveDraftDialog?>? = null

    // 计时
    private var isTimeStarted = false
    /**
     * The handler and runnable are created once on first start and reused. The runnable reposts
     * itself every second, and mUseTime holds the elapsed seconds it shows.
     */
    private var mTimer: Handler? = null
    private var mTimerTask: Runnable? = null
    private var mUseTime = 0

    /**
     * 连续做对的题目数量，5道/3道，将会获取鼓励
     */
    private var continuousRightNum: Int = 0

    /**
     * 是否已经提交了
     */
    private var isSubmit: Boolean = false

    /**
     * Assigned in onCreateView. Every later method, including the timer runnable and onDestroy,
     * reaches views through it.
     */
    private lateinit var binding: FragmentObjectivePaperBinding

    companion object {

        const val MODE_SINGLE = 0
        const val MODE_MULTIPLE = 1
        const val MODE_PAPER = 2

        /**
         * 启动试卷作答入口
         * mode为2（MODE_PAPER）
         */
        fun launchPaper(
            resourceId: Int, paperId: Int, examId: Int,
            paperInfo: PaperInfo, subject: String
        ): ObjectivePaperFragment {
            // The keys written here are read back in handleIntent. Only the two paper launchers
            // supply paper_info, so it stays null in the other modes.
            val bundle = Bundle().apply {
                putInt("mode", MODE_PAPER)
                putInt("resource_id", resourceId)
                putInt("paper_id", paperId)
                putInt("exam_id", examId)
                putBoolean("isAnalysis", false)
                putParcelable("paper_info", paperInfo)
                putString("subject", subject)
            }
            return ObjectivePaperFragment().apply {
                arguments = bundle
            }
        }

        /**
         * 启动选择图攻结果查看入口
         */
        fun launchPaperResult(resourceId: Int, paperId: Int, examId: Int,
                              position: Int, paperInfo: PaperInfo, subject: String
        ): ObjectivePaperFragment {
            // The position is the page to open on in analysis. In paper answering mode,
            // initViewPager2 replaces it with the saved quit position.
            val bundle = Bundle().apply {
                putInt("mode", MODE_PAPER)
                putInt("resource_id", resourceId)
                putInt("exam_id", examId)
                putInt("paper_id", paperId)
                putBoolean("isAnalysis", true)
                putInt("position", position)
                putParcelable("paper_info", paperInfo)
                putString("subject", subject)
            }
            return ObjectivePaperFragment().apply {
                arguments = bundle
            }
        }

        /**
         * 启动多个选择作答入口
         */
        fun launchMultiple(resourceId: Int, paperId: Int, examId: Int,
                           subject: String): ObjectivePaperFragment {
            val bundle = Bundle().apply {
                putInt("mode", MODE_MULTIPLE)
                putInt("resource_id", resourceId)
                putInt("paper_id", paperId)
                putInt("exam_id", examId)
                putBoolean("isAnalysis", false)
                putString("subject", subject)
            }
            return ObjectivePaperFragment().apply {
                arguments = bundle
            }
        }

        /**
         * 启动多个选择的结果查看
         */
        fun launchMultipleResult(resourceId: Int, paperId: Int, examId: Int, position: Int,
                                 subject: String): ObjectivePaperFragment {
            val bundle = Bundle().apply {
                putInt("mode", MODE_MULTIPLE)
                putInt("resource_id", resourceId)
                putInt("exam_id", examId)
                putInt("paper_id", paperId)
                putBoolean("isAnalysis", true)
                putInt("position", position)
                putString("subject", subject)
            }
            return ObjectivePaperFragment().apply {
                arguments = bundle
            }
        }

        /**
         * 启动单个选择作答入口
         */
        fun launchExercise(resourceId: Int, paperId: Int, examId: Int,
                           subject: String): ObjectivePaperFragment {
            val bundle = Bundle().apply {
                putInt("mode", MODE_SINGLE)
                putInt("resource_id", resourceId)
                putInt("paper_id", paperId)
                putInt("exam_id", examId)
                putBoolean("isAnalysis", false)
                putString("subject", subject)
            }
            return ObjectivePaperFragment().apply {
                arguments = bundle
            }
        }

        /**
         * 启动单个选择的结果查看
         */
        fun launchExerciseResult(resourceId: Int, paperId: Int, examId: Int,
                                 subject: String): ObjectivePaperFragment {
            // No position is stored here, so handleIntent falls back to 0 and this result view
            // always opens on the first page.
            val bundle = Bundle().apply {
                putInt("mode", MODE_SINGLE)
                putInt("resource_id", resourceId)
                putInt("paper_id", paperId)
                putInt("exam_id", examId)
                putBoolean("isAnalysis", true)
                putString("subject", subject)
            }
            return ObjectivePaperFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentObjectivePaperBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStatusBar(binding.toolBar, "#FCFCFC")

        // Tied to the view lifecycle, so the system back press goes through the same
        // unfinished-answer check as the toolbar back icon until the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object :
            OnBackPressedCallback(true) { override fun handleOnBackPressed() {
                onClickBack()
            }})
        binding.ivBack.addTouchArea(8)
        binding.ivDraft.addTouchArea(8)
        binding.ivCard.addTouchArea(8)
        binding.ivSetting.addTouchArea(8)
        binding.ivDownload.addTouchArea(8)
        binding.ivBack.setOnClickListener2 { onClickBack() }
        // Each emission is a command name paired with an optional Bundle. All routing happens in
        // onReceiveFragmentCmd.
        objectiveViewModel.cmd.observe(viewLifecycleOwner) { onReceiveFragmentCmd(it.first, it.second) }

        // 不同的模式，加载不同的数据
        handleIntent()
        // 拉取试题
        requestQuestion()
    }

    /**
     * 根据传入的参数，生成对应的配置
     */
    private fun handleIntent() {
        // When no arguments are present, every field keeps its default: single mode, answering,
        // ids 0 and subject "xc".
        val bundle = arguments ?: return
        mMode = bundle.getInt("mode", MODE_SINGLE)
        isAnalysis = bundle.getBoolean("isAnalysis", false)
        mResourceId = bundle.getInt("resource_id")
        mPaperId = bundle.getInt("paper_id")
        mExamId = bundle.getInt("exam_id")
        mStartPosition = bundle.getInt("position", 0)
        mPaperInfo = bundle.getParcelable("paper_info")
        subject = bundle.getString("subject", "xc")
    }

    private fun requestQuestion() {
        // The success block branches on mode. Paper analysis takes the answers embedded in the
        // fetched questions (logs). Multiple-choice analysis needs a second request. Every
        // answering mode restores the local draft before the pages are built.
        viewModelScope.request<AATQuestions> {
            async { fetchQuestions() }
            success {
                if (mMode == MODE_PAPER) {
                    if (!isAnalysis) {
                        // 拉取本地存档
                        getLocalResult(it)
                    } else {
                        // 使用服务器返回的作答记录
                        setQuestionResult(it, it.logs)
                    }

                    // bind view
                    bindView(it)
                } else if (mMode == MODE_MULTIPLE) {
                    if (!isAnalysis) {
                        // 拉取本地存档
                        getLocalResult(it)

                        // bind view
                        bindView(it)
                    } else {
                        // bindView is deferred until the second request returns, so pages are
                        // never built without the server answers.
                        requestQuestionResult(it)
                    }
                } else { // 0 单个选择
                    // 拉取本地存档
                    getLocalResult(it)

                    // bind view
                    bindView(it)
                }
                // Published after the answers are merged, so observers of questions see the same
                // objects the pages display and edit.
                objectiveViewModel.questions.value = it
            }
        }
    }

    private fun requestQuestionResult(questions: AATQuestions) {
        viewModelScope.request<GzkAATQuestionResults> {
            async { fetchQuestionResults() }
            success {
                // 去掉空的答案
                for (answer in it.answers) {
                    val myAnswer = answer.myAnswer
                    if (null == myAnswer || myAnswer.isEmpty()) {
                        continue
                    }
                    val removeIndexList: MutableList<Int> = ArrayList()
                    for (i in myAnswer.indices) {
                        val id = myAnswer[i]
                        if (TextUtils.isEmpty(id)) {
                            removeIndexList.add(i)
                        }
                    }
                    // 倒序删除，避免下标偏移
                    for (i in removeIndexList.indices.reversed()) {
                        val index = removeIndexList[i]
                        myAnswer.removeAt(index)
                    }
                }

                setQuestionResult(questions, it.answers)

                // bind view
                bindView(questions)
            }
        }
    }

    /**
     * A second guard in case this is called in analysis mode. The DAO is closed right after
     * reading, before the merge.
     */
    private fun getLocalResult(questions: AATQuestions) {
        if (isAnalysis) {
            return
        }
        val local = GzkAATQuestionResultDao().run {
            getByPaperId(mPaperId).apply {
                close()
            }
        }
        setQuestionResult(questions, local)
    }

    /**
     * Each saved result is copied onto the first question with the same id, restoring both the
     * chosen answer and the time spent. Results with no matching question are ignored. A null or
     * empty list leaves the questions untouched.
     */
    private fun setQuestionResult(qulist: AATQuestions, resultList: List<GzkAATQuestionResult>?) {
        if (null == resultList || resultList.isEmpty()) {
            return
        }
        for (resultSave in resultList) {
            for (question in qulist.questions) {
                if (question.id == resultSave.question_id) {
                    question.myAnswer = resultSave.myAnswer
                    question.use_seconds = resultSave.use_sec
                    break
                }
            }
        }
    }

    private fun bindView(questions: AATQuestions) {
        initView()

        // 初始化题目分页
        initViewPager2(questions.questions)

        // 非解析模式下，按已用时间继续计时
        if ((mMode == MODE_PAPER && !isAnalysis)) {
            var total = 0
            for (question in questions.questions) {
                total += question.use_seconds
            }
            startTimer(total)
        } else if ((mMode == MODE_MULTIPLE && !isAnalysis)) {
            var total = 0
            for (question in questions.questions) {
                total += question.use_seconds
            }
            startTimer(total)
        }

        // The guide is delayed by 2050 ms, and showGuide checks isAdded first, because the
        // fragment may be gone by then.
        if (mMode != MODE_PAPER) {
            // 显示做题引导
            binding.root.postDelayed({ showGuide() }, 2050)
        }
    }

    /**
     * 定义一些通用的点击事件
     */
    private fun initView() {
        // 导出试卷
        binding.ivDownload.setOnClickListener2 { onClickExport() }
        // 草稿纸
        binding.ivDraft.setOnClickListener2 { onClickDraft() }
        // 答题卡
        binding.ivCard.setOnClickListener2 { onClickCard() }
        // 题目设置
        binding.ivSetting.setOnClickListener2 {
            // Like the report button below, this acts only when the questions are loaded, a
            // current id is set, and that id matches a loaded question. The callback writes the
            // new favourite flag back onto the shared question object.
            val questions = objectiveViewModel.questions.value ?: return@setOnClickListener2
            val qid = objectiveViewModel.current_qid.value ?: return@setOnClickListener2
            val data = questions.questions?.find {
                it.id == qid
            } ?: return@setOnClickListener2
            val pw = TiSettingPop(requireActivity(), "choice", mPaperId, qid, data.is_fav) {
                data.is_fav = it
            }
            pw.show(binding.ivSetting)
        }
        // 纠错
        binding.reportBtn.setOnClickListener2 {
            val questions = objectiveViewModel.questions.value ?: return@setOnClickListener2
            val qid = objectiveViewModel.current_qid.value ?: return@setOnClickListener2
            val data = questions.questions?.find {
                it.id == qid
            } ?: return@setOnClickListener2
            ARouter.getInstance()
                .build("/module/report")
                .withString("group", "choice")
                .withString("target_id", data.id.toString())
                .navigation()
        }

        binding.timeContainer.visibility = if (isAnalysis) View.GONE else View.VISIBLE
    }

    /**
     * 选择图攻和其他不同
     */
    private fun initViewPager2(questions: List<AATQuestion>) {
        // Keeps two pages on each side alive, so neighbouring question pages keep their state
        // while swiping.
        binding.viewPager.offscreenPageLimit = 2
        questionAdapter = QuestionAdapter(requireActivity(), mMode, isAnalysis, questions, mPaperInfo, mPaperId, mExamId)
        binding.viewPager.adapter = questionAdapter
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Only question pages return a fragment here. Section-intro and card pages give
                // null, which publishes 0 as the current id.
                objectiveViewModel.setCurrentQid(questionAdapter?.getFragment(position)?.getQuestionId() ?: 0)

                // Paper and multiple analysis have no card page, so the last-page button swap is
                // skipped. Single-mode analysis still performs it.
                if ((mMode == MODE_PAPER && isAnalysis) || (mMode == MODE_MULTIPLE && isAnalysis)) {
                    return
                }
                // 判断是否是最后一页，控制不同的按钮显隐
                binding.tvCard.visibility = if (position == questionAdapter!!.itemCount - 1) View.VISIBLE else View.GONE
                binding.ivCard.visibility = if (position != questionAdapter!!.itemCount - 1) View.VISIBLE else View.GONE
                binding.ivDraft.visibility = if (position == questionAdapter!!.itemCount - 1) View.GONE else View.VISIBLE
            }
        })

        if (mMode == MODE_PAPER && !isAnalysis) {
            // Paper answering resumes where the user last left, taken from the view model and
            // written in onDestroy.
            mStartPosition = getLastQuitePosition()
        }
        val maxPosition: Int = questionAdapter!!.itemCount
        // 进行安全性判断
        if (mStartPosition < 0 || mStartPosition >= maxPosition) {
            mStartPosition = 0
        }
        binding.viewPager.currentItem = mStartPosition
    }

    private fun getLastQuitePosition(): Int = objectiveViewModel.getLastQuitePosition(mPaperId)

    /**
     * 启动计时器
     *
     */
    private fun startTimer(start: Int) {
        mUseTime = start
        binding.tvTime.text = Utils.formatMinutesSeconds(start)

        // Removes any pending tick before posting a new one, so repeated calls never run two ticks
        // in parallel. This call hides the time container, and the line below shows it again.
        stopTimer()
        if (null == mTimer) {
            mTimer = Handler(Looper.getMainLooper())
        }
        if (null == mTimerTask) {
            mTimerTask = object : Runnable {
                override fun run() {
                    mUseTime++
                    binding.tvTime.text = Utils.formatMinutesSeconds(mUseTime)
                    mTimer?.postDelayed(this, 1000)
                }
            }
        }
        mTimer?.postDelayed(mTimerTask!!, 1000)
        isTimeStarted = true
        binding.timeContainer.visibility = View.VISIBLE
        // Tapping the clock pauses it without hiding it, opens the pause dialog and pauses the
        // current question page's own timer. Dismissing the dialog undoes all three.
        binding.timeContainer.setOnClickListener2 {
            if (isTimeStarted) {
                stopTimer(true)
                showPauseTimeDialog()
                questionAdapter?.getFragment(binding.viewPager.currentItem)?.pauseTime()
            }
        }
    }

    // 显示暂停弹窗
    private fun showPauseTimeDialog() {
        BaseDialog.with(requireContext()) {
            // 设置背景
            window?.setBackgroundDrawable(background)
            // The view binding is inflated by reflectively calling its static
            // inflate(LayoutInflater) method.
            val vb = DialogObjectivePauseTimeBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, layoutInflater) as DialogObjectivePauseTimeBinding
            setContentView(vb.root)
        }.apply {
            setOnDismissListener {
                // Restarts from the seconds counted before the pause, so the paused interval is
                // not counted.
                startTimer(mUseTime)
                questionAdapter?.getFragment(binding.viewPager.currentItem)?.resumeTime()
            }
        }.show()
    }

    /**
     * A pause keeps the time container visible, while a full stop hides it. If the timer was never
     * started, the safe call skips the removal together with its argument, so the non-null
     * assertion is not reached.
     */
    private fun stopTimer(isPause: Boolean = false) {
        if(!isPause) {
            binding.timeContainer.visibility = View.GONE
        }
        mTimer?.removeCallbacks(mTimerTask!!)
        isTimeStarted = false
    }

    /**
     * 显示做题引导
     */
    private fun showGuide() {
        if (!isAdded) {
            return
        }
        val guide = GzkAATQuestionGuide(requireContext()) {

        }
        binding.root.post { guide.show() }
    }

    private fun onClickBack() {
        // 解析模式或没有题目时，直接退出
        if (isAnalysis || (questionAdapter == null) || questionAdapter!!.itemCount == 0) {
            requireActivity().finish()
            return
        }

        // 判断作答情况
        val unDoCount = questionAdapter!!.getUndoCount()
        // 提示作答
        if (unDoCount != 0) {
            // The right button confirms exiting and goes on to save. The left button only closes
            // the dialog and keeps the user in the session.
            BaseDialog.with(requireContext()) {
                // 设置背景
                window?.setBackgroundDrawable(background)
                val vb = DialogObjectivePaperBackBinding::class.java
                    .getMethod("inflate", LayoutInflater::class.java)
                    .invoke(null, layoutInflater) as DialogObjectivePaperBackBinding
                setContentView(vb.root)
                vb.tvContent.text = "你还有${unDoCount}题未做完"
                vb.tvDesc.text = "退出后，会保存你的答案\n下次进入可以继续作答"
                vb.tvLeft.background = ShapeUtils.createFillShape("#FF3333", 30)
                vb.tvLeft.setOnClickListener2 { dismiss() }
                vb.tvRight.background = ShapeUtils.createFillShape("#F5F5F5", 30)
                vb.tvRight.text = "确定退出"
                vb.tvRight.setOnClickListener2 {
                    dismiss()
                    saveAnswer()
                }
                show()
            }
            return
        }
        saveAnswer()
    }

    /**
     * 数据退出存档
     */
    private fun saveAnswer() {
        // The first lambda writes one row per question (answer and seconds) under mPaperId, then
        // closes the DAO. The second finishes the activity once the save dialog is done.
        val dialog = CommonSaveDialog(requireContext(), {
            GzkAATQuestionResultDao().apply {
                for (data in questionAdapter!!.questions) {
                    save(mPaperId, data.id, data.myAnswer, data.use_seconds)
                }
                close()
            }
        }) {
            requireActivity().finish()
        }
        dialog.show(binding.root)
    }

    private fun onClickDraft() {
        questionAdapter ?: return
        // Draft dialogs are kept per page index and created lazily. Reopening on the same page
        // shows the same dialog again for as long as this fragment lives.
        if (mDraftDialogs == null) {
            mDraftDialogs = ArrayList()
        }
        var dialog: ObjectiveDraftDialog? = null
        // Pads the list with nulls up to the current page. For example, page 3 with a list of size
        // 1 adds entries at indices 1, 2 and 3.
        while (binding.viewPager.currentItem >= mDraftDialogs!!.size) {
            mDraftDialogs?.add(null)
        }

        dialog = mDraftDialogs!![binding.viewPager.currentItem]
        if (dialog == null) {
            dialog = ObjectiveDraftDialog(requireActivity())
            mDraftDialogs!![binding.viewPager.currentItem] = dialog
        }
        dialog.show()
    }

    private fun onClickCard() {
        questionAdapter ?: return
        // The card dialog is capped at the root height minus 72 dp.
        val maxHeight = binding.root.height - dp(72)
        ObjectiveCardDialog(requireActivity(), objectiveViewModel, mPaperInfo, mMode, isAnalysis, maxHeight).show()
    }

    private fun onClickExport() {
        DownloadUtils.exportPaper(requireActivity(), subject, mExamId)
    }

    private fun onSubmit() {
        val adapter = questionAdapter ?: return
        // 题目未做完
        val unDoCount = adapter.getUndoCount()
        // 提示作答
        if (unDoCount != 0) {
            // Same prompt as on back, but confirming here submits instead of saving and exiting.
            BaseDialog.with(requireContext()) {
                // 设置背景
                window?.setBackgroundDrawable(background)
                val vb = DialogObjectivePaperBackBinding::class.java
                    .getMethod("inflate", LayoutInflater::class.java)
                    .invoke(null, layoutInflater) as DialogObjectivePaperBackBinding
                setContentView(vb.root)
                vb.tvContent.text = "你还有${unDoCount}题未做完"
                vb.tvLeft.background = ShapeUtils.createFillShape("#FF3333", 30)
                vb.tvRight.background = ShapeUtils.createFillShape("#F5F5F5", 30)
                vb.tvLeft.setOnClickListener2 { dismiss() }
                vb.tvRight.setOnClickListener2 { dismiss()
                    requestSubmit()
                }
                show()
            }
        } else {
            requestSubmit()
        }
    }

    private fun requestSubmit() {
        val adapter = questionAdapter ?: return

        // 单个选择：使用各题累计的时间
        // 其他模式：使用计时器的时间
        var totalTime = mUseTime
        if (mMode == MODE_SINGLE) {
            totalTime = adapter.getTotalTime()
        }
        totalTime = if (totalTime == 0) 1 else totalTime

        val submitInfo = PaperSubmitInfo(mExamId, totalTime, adapter.getAnswers())
        viewModelScope.request<AATSubmitBean> {
            async { submitAnswers(submitInfo) }
            // Completion is handled in the empty block. isSubmit is set first so that onDestroy
            // stores 0 as the quit position.
            empty {
                isSubmit = true
                // 提交成功，本地存档不需要留着
                deleteQuestionResult()
                // A resource id of 0 means the session has no source resource: the result page
                // opens directly. Otherwise the resource completion call runs first and navigation
                // waits for its callback.
                if (mResourceId == 0) {
                    // 没有来源资源，直接跳转结果页
                    ARouter.getInstance()
                        .build("/paper/objective/result")
                        .withInt("mode", mMode)
                        .withInt("resource_id", mResourceId)
                        .withInt("paper_id", mPaperId)
                        .withInt("exam_id", mExamId)
                        .withString("subject", subject)
                        .navigation()
                    requireActivity().finish()
                } else {
                    // 资源的完成 通知流程
                    requestComponentFinish(mExamId)
                }
            }
        }
    }

    private fun deleteQuestionResult() {
        GzkAATQuestionResultDao().apply {
            deleteByPaperId(mPaperId)
            close()
        }
    }

    /**
     * 资源组件完成流程，并跳转到答题结果页
     */
    private fun requestComponentFinish(id: Int) {
        // 上报组件完成事件
        MobEvent.get(GzkEvents::class.java).onBulkComponentFinish(mResourceId.toString(), "choice_paper")

        // Navigation and finishing happen only inside this callback, after the completion request.
        API.componentFinish(requireActivity(), mResourceId, id.toString()) {
            ARouter.getInstance().build("/paper/objective/result")
                .withInt("mode", mMode)
                .withInt("resource_id", mResourceId)
                .withInt("paper_id", mPaperId)
                .withInt("exam_id", id)
                .withString("subject", subject)
                .navigation()
            requireActivity().finish()
        }
    }

    /**
     * 跳转到下一题
     */
    private fun jumpNextQuestion() {
        // Moves the pager forward one page. Callers use this only after answering in non-single
        // modes.
        binding.viewPager.adapter ?: return
        var cur = binding.viewPager.currentItem
        if (cur < binding.viewPager.adapter!!.itemCount) {
            cur++
            binding.viewPager.currentItem = cur
        }
    }

    /**
     * 跳转到指定题目
     */
    private fun jumpQuestion(position: Int) {
        binding.viewPager.adapter ?: return
        if (position < binding.viewPager.adapter!!.itemCount) {
            binding.viewPager.currentItem = position
        }
    }

    /**
     * Commands come from child pages through the shared view model. Missing Bundle values default
     * to 0 or false, and unknown commands are ignored.
     */
    private fun onReceiveFragmentCmd(cmd: String, data: Bundle?) {
        when (cmd) {
            "start_timer" -> {
                startTimer(data?.getInt("time") ?: 0)
            }
            "stop_timer" -> {
                stopTimer()
            }
            "submit" -> {
                onSubmit()
            }
            "select_answer" -> {
                onSelectAnswer(data?.getInt("position") ?: 0, data?.getBoolean("data") ?: false)
            }
            "select_question" -> {
                // The position is a question index. In answering mode with a paper structure,
                // section-intro pages are interleaved, so the page index adds one page per section
                // up to and including the question's section.
                val position = data?.getInt("position") ?: 0
                var offset = 0
                if (!isAnalysis) {
                    mPaperInfo?.let {
                        offset = 1
                        var totalCount = 0
                        // Example: ti_num of [3, 4] and position 4. Offset starts at 1, the total
                        // reaches 3 with no break so offset becomes 2, then the total reaches 7
                        // and the loop breaks. The page is 2 + 4 = 6, the second question of
                        // section two.
                        for (section in it.sections) {
                            totalCount += section.ti_num
                            if (position < totalCount) {
                                break
                            }
                            offset++
                        }
                    }
                }
                // 切换tab
                binding.viewPager.currentItem = offset + position
            }
            // 设置状态栏
            "reset_status_bar" -> {
                setStatusBar(binding.toolBar, "#FCFCFC")
            }
            else -> {}
        }
    }

    /**
     * 选择答案后，给予弹窗鼓励
     */
    private fun onSelectAnswer(position: Int, result: Boolean) {
        if (mMode == MODE_SINGLE) {
            // The streak grows on each right answer and resets to 0 on a wrong one.
            continuousRightNum = if (result) {
                continuousRightNum + 1
            } else {
                0
            }
            Utils.playPromptVoice(result)
            if (result) {
                val pop = PopupWindow(binding.root)
                val pb = PopGzkAatAnswerContinuousRightBinding.inflate(layoutInflater)
                pop.contentView = pb.root
                pop.setBackgroundDrawable(ColorDrawable(0))
                pop.width = ViewGroup.LayoutParams.MATCH_PARENT
                pop.height = ViewGroup.LayoutParams.MATCH_PARENT
                // Streaks of exactly 3 and 5 get their own animation. Every other right answer,
                // including 4 or 6, uses the default one.
                val res = when (continuousRightNum) {
                    3 -> R.raw.lottie_gzk_aat_right_3
                    5 -> R.raw.lottie_gzk_aat_right_5
                    else -> R.raw.lottie_gzk_aat_right_1
                }
                pb.root.setAnimation(res)
                pb.root.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    // The full-screen popup closes itself when the animation ends, so nothing else
                    // has to dismiss it.
                    override fun onAnimationEnd(animation: Animator) {
                        // 动画结束后关闭弹窗
                        pop.dismiss()
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                })
                pop.showAtLocation(binding.root, Gravity.CENTER, 0, 0)
            } else {
                questionAdapter?.getFragment(binding.viewPager.currentItem)?.startWrongAnimator()
            }
        } else {
            // 完成所有答题，拉起答题卡
            if (questionAdapter?.isAllDone() == true) {
                onClickCard()
            } else {
                // 跳到下一题
                jumpNextQuestion()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is stopped in every mode. Only paper answering records where to resume next
        // time, and a submitted paper resets that position to 0.
        stopTimer()
        if (isAnalysis || mMode != MODE_PAPER) {
            return
        }
        // 保存做题位置
        objectiveViewModel.setPaperLastQuitePosition(mPaperId,
            if (isSubmit) 0 else binding.viewPager.currentItem)
    }

    /**
     * Builds every page fragment eagerly in init, and createFragment hands back those prebuilt
     * instances by position. Because of this, positions map directly to the fragments list used by
     * getFragment.
     */
    private class QuestionAdapter(
        fragmentActivity: FragmentActivity,
        private val mMode: Int, private val isAnalysis: Boolean,
        val questions: List<AATQuestion>, paperInfo: PaperInfo?,
        paperId: Int, examId: Int
    ) : FragmentStateAdapter(fragmentActivity) {

        private val fragments = ArrayList<Fragment>()

        /**
         * Returns one status per question in order: 0 unanswered; 1 answered (answering modes) or
         * right; 2 wrong. An empty list gives null.
         */
        fun getResults(): List<Int>? {
            if (questions.isEmpty()) {
                return null
            }
            // 0: 未作答
            // 1: 已作答（作答模式）或做对
            // 2: 做错
            return questions.map { getResult(it) }
        }

        /**
         * In paper or multiple answering mode, correctness is not checked: any answer counts as 1.
         * In analysis and in single mode, an answer is checked with isRight.
         */
        fun getResult(question: AATQuestion): Int {
            // 是否已作答
            val hasAnswer = question.myAnswer?.isNotEmpty() == true
            if (mMode == MODE_PAPER || mMode == MODE_MULTIPLE) {
                // 答题模式
                if (!isAnalysis) {
                    return if (!hasAnswer) 0 else 1
                }
                // 解析模式
                if (!hasAnswer) {
                    return 0
                }
                return if (question.isRight()) 1 else 2
            } else {
                // 单个选择模式
                if (!hasAnswer) {
                    return 0
                }
                if (question.isRight()) {
                    return 1
                }
            }
            return 2
        }

        /**
         * 所有题目是否都已作答
         */
        fun isAllDone(): Boolean {
            if (questions.isEmpty()) {
                return false
            }
            for (question in questions) {
                if (!question.isDone()) {
                    return false
                }
            }
            return true
        }

        /**
         * Counts the questions that are not done, using the same isDone test as isAllDone. An
         * empty list counts 0.
         */
        fun getUndoCount(): Int {
            if (questions.isEmpty()) {
                return 0
            }
            var count = 0
            for (question in questions) {
                if (!question.isDone()) {
                    count++
                }
            }
            return count
        }

        /**
         * Returns null for section-intro or card pages, so callers use safe calls. An index
         * outside the list throws.
         */
        fun getFragment(position: Int) = fragments[position] as? ObjectiveQuestionFragment

        fun getCardFragment() = fragments[fragments.size - 1] as? ObjectiveCardFragment

        /**
         * Page layout in paper answering mode: each section gets an intro page followed by its
         * questions, taken in order using qids.size. For sizes [2, 3], the pages are intro0, q0,
         * q1, intro1, q2, q3, q4, plus the card page, 8 in all.
         */
        init {
            if (mMode == MODE_PAPER && !isAnalysis && paperInfo != null) {
                // 答题模式
                var offset = 0 // 当前分区题目的结束位置
                var index = 0
                paperInfo.sections.forEachIndexed { sectionIndex, section ->
                    fragments.add(ObjectivePaperDirFragment.newInstance(sectionIndex, paperInfo))
                    offset += section.qids.size
                    for (i in index until offset) {
                        fragments.add(ObjectiveQuestionFragment.newInstance(i, questions.size, mMode, isAnalysis, examId).apply {
                            setQuestion(questions[i])
                        })
                    }
                    index += section.qids.size
                }
            } else {
                // 不是考试模式
                for (i in questions.indices) {
                    fragments.add(ObjectiveQuestionFragment.newInstance(i, questions.size, mMode, isAnalysis, examId).apply {
                        setQuestion(questions[i])
                    })
                }
            }
            // 追加答题卡页
            if ((mMode != MODE_PAPER || !isAnalysis) // 解析模式没有答题卡
                && (mMode != MODE_MULTIPLE || !isAnalysis)) { // 多个选择的解析模式没有答题卡
                fragments.add(ObjectiveCardFragment.newInstance(mMode, isAnalysis, paperInfo))
            }
        }

        override fun createFragment(position: Int) = fragments[position]

        override fun getItemCount() = fragments.size

        /**
         * Questions without answers are skipped. A recorded time of 0 is sent as 1 second, so
         * every submitted answer carries at least 1.
         */
        fun getAnswers(): List<PaperSubmitAnswer> {
            val list = ArrayList<PaperSubmitAnswer>()
            for (question in questions) {
                val myAnswers = question.myAnswers
                // 无答案的不用提交
                if (myAnswers == null || myAnswers.isEmpty()) {
                    continue
                }
                // 最少传1s
                list.add(PaperSubmitAnswer(question.id, if (question.use_seconds == 0) 1 else question.use_seconds, myAnswers))
            }
            return list
        }

        /**
         * Sums the per-page seconds. Only single mode uses this for submission; the other modes
         * use the fragment's clock.
         */
        fun getTotalTime(): Int {
            var totalTime = 0
            for (question in questions) {
                totalTime += question.use_seconds
            }
            return totalTime
        }
    }
}
