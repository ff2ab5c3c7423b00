/*
 * Runs the screen for one hand-graded subjective question. Four fragments (material, question,
 * answer, analysis) share one container and are switched by hide/show, while the bottom area swaps
 * between a reading bar, a typing area and a result bar. The activity observes three LiveData
 * values on SLManualViewModule: page, bottomBtnStyle and insertAnswer. Most clicks change the
 * screen by writing a new page or style back to the view model and letting those observers redraw
 * it. Time spent answering is the view model's saved use_sec plus the wall-clock span since the
 * typing layout was last bound. The typing area and the upper pane split centerContainer by layout
 * weights, which a drag handle moves.
 */
package com.soldedor.paper.subjective

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.soldedor.image.loadGif
import com.soldedor.paper.camera.OCR
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.BaseDialog
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.module.databinding.ActivitySlManualBinding
import com.soldedor.sac.module.databinding.DialogGzkAatChoseBinding
import com.soldedor.sac.module.databinding.DialogSlCorrectConfirmationBinding
import com.soldedor.sac.module.databinding.DialogSubjectiveSubmitFailBinding
import com.soldedor.sac.module.databinding.DialogSubjectiveSubmitSucBinding
import com.soldedor.sac.module.databinding.DialogSubjectiveSubmitingBinding
import com.soldedor.sac.utils.CommonTextWatcher
import com.soldedor.sac.utils.KeyboardStateListener
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.Utils
import com.soldedor.sac.dp
import com.soldedor.sac.popToast
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.textColor

class SLManualActivity : BaseActivity() {
    private val viewModel: SLManualViewModule by viewModels()
    private lateinit var binding: ActivitySlManualBinding
    private lateinit var keyboardStateListener: KeyboardStateListener
    private lateinit var materialFragment: SLManualMaterialFragment
    private lateinit var questionFragment: SLManualQuestionFragment
    private lateinit var answerFragment: SLManualAnswerFragment
    private lateinit var analysisFragment: SLManualAnalysisFragment
    /**
     * Created on the first pass through bindBottomInput; while it is non-null, later passes keep
     * the editor text as it is and attach no second watcher.
     */
    private var textWatcher: CommonTextWatcher? = null
    /**
     * Seconds already spent, reloaded from the saved answer's use_sec each time the typing layout
     * is bound.
     */
    private var useTime = 0
    /**
     * Wall-clock milliseconds at the last bindBottomInput; onClickSave adds the time elapsed since
     * then to useTime.
     */
    private var startTime = 0L

    /**
     * Filled from the intent extra of the same name, like the three ids below; onCreate hands all
     * four to viewModel.init, so they must hold their values by then.
     */
    @kotlin.jvm.JvmField
    public var resourceId: Int = 0

    @kotlin.jvm.JvmField
    public var examId: Int = 0

    @kotlin.jvm.JvmField
    public var paperId: Int = 0

    @kotlin.jvm.JvmField
    public var qid: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySlManualBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBar(binding.toolBar)
        // Runs before the observers are attached because the page observer calls togglePage, which
        // reads the lateinit fragments that initView creates.
        initView()
        viewModel.init(this, resourceId, paperId, examId, qid)
        viewModel.page.observe(this) {
            onPageChanged(it)
        }
        // UN_SUBMIT_START and UN_SUBMIT_SAVE both use bindBottomPaper, which tells them apart by
        // reading the current style again for the right button's label and action.
        viewModel.bottomBtnStyle.observe(this) {
            when (it) {
                SLManualViewModule.BottomBtnStyle.UN_SUBMIT_START -> bindBottomPaper()
                SLManualViewModule.BottomBtnStyle.UN_SUBMIT_INPUT -> bindBottomInput()
                SLManualViewModule.BottomBtnStyle.UN_SUBMIT_SAVE -> bindBottomPaper()
                SLManualViewModule.BottomBtnStyle.SUBMIT_DO_AGAIN -> bindBottomResult()
            }
        }
        viewModel.insertAnswer.observe(this) {
            // The isRef flag only decides whether a confirmation toast is shown after the text is
            // appended.
            insertAnswer(it, viewModel.isRef())
        }
    }

    private fun initView() {
        // Toggle state true selects the question page and false the material page; the other two
        // pages are never reached from here.
        binding.toggleButton.setToggleListener {
            viewModel.updatePage(
                if (it) {
                    SLManualViewModule.Page.QUESTION
                } else {
                    SLManualViewModule.Page.MATERIAL
                }
            )
        }
        binding.reportBtn.setOnClickListener2 {
            onClickReport()
        }
        binding.ivSetting.setOnClickListener2 {
            onClickSetting()
        }
        binding.bottomLeftBtn.background = ShapeUtils.createStrokeShape("#2D2D2E", 22)
        binding.bottomRightBtn.background = ShapeUtils.createFillShape("#2D2D2E", 22)
        binding.textNum.background = ShapeUtils.createFillShape("#F5F6F7", 12)
        binding.cameraBtn.background = ShapeUtils.createFillShape("#F5F6F7", 16)
        binding.saveBtn.background = ShapeUtils.createFillShape("#2CB67B", 16)
        bindDragView()
        keyboardStateListener = KeyboardStateListener(this)
        // While the soft keyboard is up, placeHolderView takes the keyboard's height so the
        // content above it is pushed clear; the height goes back to 0 on hide, and the listener is
        // unregistered in onDestroy.
        keyboardStateListener.register(object : KeyboardStateListener.Callback {
            override fun onKeyBoardShow(keyboardHeight: Int) {
                val layoutParams = binding.placeHolderView.layoutParams
                layoutParams.height = keyboardHeight
                binding.placeHolderView.layoutParams = layoutParams
            }

            override fun onKeyBoardHidden() {
                val layoutParams = binding.placeHolderView.layoutParams
                layoutParams.height = 0
                binding.placeHolderView.layoutParams = layoutParams
            }
        })
        // Each fragment is created once and reused; togglePage adds it to the container the first
        // time it is shown.
        materialFragment = SLManualMaterialFragment()
        questionFragment = SLManualQuestionFragment()
        answerFragment = SLManualAnswerFragment()
        analysisFragment = SLManualAnalysisFragment()
    }

    private fun onPageChanged(page: SLManualViewModule.Page) {
        when (page) {
            SLManualViewModule.Page.MATERIAL -> {
                showMaterial()
            }

            SLManualViewModule.Page.QUESTION -> {
                showQuestion()
            }

            SLManualViewModule.Page.ANSWER -> {
                showAnswer()
            }

            SLManualViewModule.Page.ANALYSIS -> {
                showManual()
            }
        }
    }

    private fun showQuestion() {
        binding.toggleButton.visibility = View.VISIBLE
        binding.toggleButton.toggle(true)
        togglePage(SLManualViewModule.Page.QUESTION)
    }

    private fun showMaterial() {
        binding.toggleButton.visibility = View.VISIBLE
        binding.toggleButton.toggle(false)
        togglePage(SLManualViewModule.Page.MATERIAL)
    }

    private fun showAnswer() {
        // The answer and analysis pages hide the toggle because it can only switch between
        // material and question.
        binding.toggleButton.visibility = View.GONE
        togglePage(SLManualViewModule.Page.ANSWER)
    }

    private fun showManual() {
        binding.toggleButton.visibility = View.GONE
        togglePage(SLManualViewModule.Page.ANALYSIS)
    }

    /**
     * Shows one of the four fragments in fragment_container and hides the other three in the same
     * transaction. For example, going from MATERIAL to ANSWER the first time adds answerFragment,
     * hides material, question and analysis, then shows answer. A fragment that is not added yet
     * reports isVisible false, so a new fragment always goes through the hide/show branch. If the
     * target is already visible, the commit does nothing.
     */
    private fun togglePage(page: SLManualViewModule.Page) {
        var fragment: BaseFragment
        var toHideFragment: Fragment? = null
        var toHideFragment2: Fragment? = null
        var toHideFragment3: Fragment? = null
        when (page) {
            SLManualViewModule.Page.MATERIAL -> {
                fragment = materialFragment
                toHideFragment = questionFragment
                toHideFragment2 = answerFragment
                toHideFragment3 = analysisFragment
            }

            SLManualViewModule.Page.QUESTION -> {
                fragment = questionFragment
                toHideFragment = materialFragment
                toHideFragment2 = answerFragment
                toHideFragment3 = analysisFragment
            }

            SLManualViewModule.Page.ANSWER -> {
                fragment = answerFragment
                toHideFragment = materialFragment
                toHideFragment2 = questionFragment
                toHideFragment3 = analysisFragment
            }

            SLManualViewModule.Page.ANALYSIS -> {
                fragment = analysisFragment
                toHideFragment = materialFragment
                toHideFragment2 = questionFragment
                toHideFragment3 = answerFragment
            }
        }
        val transaction = supportFragmentManager.beginTransaction()
        if (!fragment.isAdded) {
            transaction.add(com.soldedor.sac.module.R.id.fragment_container, fragment)
        }
        if (!fragment.isVisible) {
            if (toHideFragment != null) {
                transaction.hide(toHideFragment)
            }
            if (toHideFragment2 != null) {
                transaction.hide(toHideFragment2)
            }
            if (toHideFragment3 != null) {
                transaction.hide(toHideFragment3)
            }
            transaction.show(fragment)
        }
        transaction.commit()
    }

    /**
     * Reading layout with the typing area gone. Setting weightSum to topContainer's current weight
     * lets the top pane fill centerContainer on its own, whatever weight the drag handle left it
     * with.
     */
    private fun bindBottomPaper() {
        binding.dragView.visibility = View.GONE
        binding.inputContainer.visibility = View.GONE
        binding.bottomContainer1.visibility = View.VISIBLE
        binding.bottomContainer2.visibility = View.GONE
        binding.centerContainer.weightSum =
            (binding.topContainer.layoutParams as LinearLayout.LayoutParams).weight
        binding.bottomLeftBtnText.text = "直接查看答案"
        binding.leftNum.visibility = View.GONE
        binding.bottomRightBtn.text = if (viewModel.bottomBtnStyle.value
            == SLManualViewModule.BottomBtnStyle.UN_SUBMIT_START
        ) {
            "开始作答"
        } else {
            "提交答案"
        }
        binding.bottomLeftBtn.setOnClickListener2 {
            onClickCheckAnswer()
        }
        binding.bottomRightBtn.setOnClickListener2 {
            // The style is read when the button is clicked, not when it is bound, so one listener
            // serves both the start and the saved state.
            if (viewModel.bottomBtnStyle.value == SLManualViewModule.BottomBtnStyle.UN_SUBMIT_START) {
                onClickStartAnswer()
            } else {
                onClickSubmit()
            }
        }
    }

    private fun onClickStartAnswer() {
        // The style change reaches bindBottomInput through the bottomBtnStyle observer; the
        // keyboard request is posted so that it runs after the current message is handled.
        viewModel.updateBottomBtnStyle(SLManualViewModule.BottomBtnStyle.UN_SUBMIT_INPUT)
        binding.editText.post {
            Utils.showKeyBroad(binding.editText)
        }
    }

    private fun onClickCheckAnswer() {
        // Skipping straight to the answer puts the bottom bar into the result state as well as
        // switching the page.
        viewModel.updateBottomBtnStyle(SLManualViewModule.BottomBtnStyle.SUBMIT_DO_AGAIN)
        viewModel.updatePage(SLManualViewModule.Page.ANSWER)
    }

    /**
     * Restarts time tracking on every call: useTime goes back to the saved use_sec, or 0 if there
     * is no saved answer, and startTime to now. insertAnswer also calls this, so each insert
     * restarts the clock from the saved value.
     */
    private fun bindBottomInput() {
        val localAnswer = viewModel.localAnswer_2
        useTime = localAnswer?.use_sec ?: 0
        startTime = System.currentTimeMillis()
        binding.dragView.visibility = View.VISIBLE
        binding.inputContainer.visibility = View.VISIBLE
        binding.bottomContainer1.visibility = View.GONE
        binding.bottomContainer2.visibility = View.VISIBLE
        // Gives the typing area and top pane a fixed total of 100 to share; bindDragView scales
        // its pixel offsets against this sum.
        binding.centerContainer.weightSum = 100F
        binding.cameraBtn.setOnClickListener2 {
            onClickCamera()
        }
        binding.saveBtn.setOnClickListener2 {
            onClickSave()
        }
        if (textWatcher == null) {
            // The editor starts with the saved answer, or empty, and the cursor goes at the end.
            // The word counter uses the question's limit_words, or 200 when the question has not
            // loaded.
            val letters = viewModel.localAnswer_2?.answer ?: ""
            binding.editText.setText(letters)
            binding.editText.setSelection(letters.length)
            textWatcher = CommonTextWatcher.obtain()
                .text(binding.editText, "#333333", "#666666")
                .num(
                    binding.textNum,
                    viewModel.question?.limit_words ?: 200,
                    "#666666",
                    "#FF551C"
                )
            textWatcher?.watch()
        }
    }

    private fun onClickSave() {
        val letters: String = binding.editText.text.toString()
        // An empty answer is not saved or timed; only a toast is shown.
        if (letters.isEmpty()) {
            popToast("请输入答案~")
            return
        }
        Utils.hideKeyBroad(binding.editText)
        // Integer division drops partial seconds. With a saved use_sec of 30 and 12.7 s since
        // binding, this gives 30 + 12 = 42. The clamp below makes the smallest value saved 1.
        var seconds = useTime + ((System.currentTimeMillis() - startTime) / 1000).toInt()
        if (seconds <= 0) {
            seconds = 1
        }
        // Saving moves the bar to UN_SUBMIT_SAVE, which shows the submit button, and returns to
        // the question page.
        viewModel.saveLocalAnswer(letters, seconds)
        viewModel.updateBottomBtnStyle(SLManualViewModule.BottomBtnStyle.UN_SUBMIT_SAVE)
        viewModel.updatePage(SLManualViewModule.Page.QUESTION)
    }

    /**
     * Confirmation before submitting. The count shown comes from the saved answer in
     * localAnswer_2, not from the current editor text, and the limit falls back to 200 as in
     * bindBottomInput.
     */
    private fun onClickSubmit() {
        BaseDialog.with(this) {
            val dialog = this
            dialog.window?.setBackgroundDrawable(dialog.background)
            val binding = DialogSlCorrectConfirmationBinding.inflate(dialog.layoutInflater)
            dialog.setContentView(binding.root)
            binding.bgView.background = ShapeUtils.createGradientColor(
                arrayOf("#FFECEC", "#00FFFFFF"),
                floatArrayOf(20f, 20f, 0f, 0f),
                GradientDrawable.Orientation.TOP_BOTTOM
            )
            binding.wordsContainer.background = ShapeUtils.createFillShape("#F7F7F7", 10)
            binding.limitWords.text = "本题限定字数：${viewModel.question?.limit_words ?: 200}字"
            binding.myWorlds.text =
                "你已作答字数：${viewModel.localAnswer_2?.answer?.length ?: 0}字"
            // On the question page the left button just closes the dialog; on any other page it
            // also switches back to the question page.
            binding.leftBtn.text = if (viewModel.page.value == SLManualViewModule.Page.QUESTION) {
                "再看看"
            } else {
                "查看作答"
            }
            binding.leftBtn.background = ShapeUtils.createStrokeShape("#CCCCCC", 22)
            binding.rightBtn.background = ShapeUtils.createFillShape("#FF3333", 22)
            binding.leftBtn.setOnClickListener2 {
                if (viewModel.page.value == SLManualViewModule.Page.QUESTION) {
                    //关闭弹窗
                    dialog.dismiss()
                } else {
                    //跳转到作答页面
                    dialog.dismiss()
                    viewModel.updatePage(SLManualViewModule.Page.QUESTION)
                }
            }
            binding.rightBtn.setOnClickListener2 {
                dialog.dismiss()
                submit()
            }
            dialog.show()
        }
    }

    private fun submit() {
        // The loading dialog is built but not shown here. viewModel.submit's first callback shows
        // it, and the success or failure callback dismisses it before opening its own dialog.
        val view = BaseDialog.with(this) {
            val dialog = this
            dialog.window?.setBackgroundDrawable(dialog.background)
            val binding = DialogSubjectiveSubmitingBinding.inflate(dialog.layoutInflater)
            dialog.setContentView(binding.root)
            binding.loadingImage.loadGif(com.soldedor.sac.common.R.drawable.gif_loading_box)
        }

        val letters: String = binding.editText.text.toString()
        // This local shadows the useTime field and falls back to 1 rather than 0 when there is no
        // saved answer.
        val useTime = viewModel.localAnswer_2?.use_sec ?: 1
        viewModel.submit(letters, useTime, {
            view.show()
        }, {
            view.dismiss()
            BaseDialog.with(this) {
                val dialog = this
                dialog.window?.setBackgroundDrawable(dialog.background)
                val binding = DialogSubjectiveSubmitSucBinding.inflate(dialog.layoutInflater)
                dialog.setContentView(binding.root)
                // The success dialog cannot be cancelled by back or by touching outside, so it
                // closes only through one of its two buttons, and each of them calls
                // viewModel.fetch.
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                binding.desc.text = "人工批改排队中"
                binding.submitBtn.background = ShapeUtils.createFillShape("#202020", 22)
                val onClick = { _: View ->
                    dialog.dismiss()
                    viewModel.fetch()
                }
                binding.submitBtn.setOnClickListener { onClick (it) }
                binding.closeBtn.setOnClickListener { onClick(it) }
                dialog.show()
            }
        }, {
            view.dismiss()
            BaseDialog.with(this) {
                val dialog = this
                dialog.window?.setBackgroundDrawable(dialog.background)
                val binding = DialogSubjectiveSubmitFailBinding.inflate(dialog.layoutInflater)
                dialog.setContentView(binding.root)
                binding.submitBtn.background = ShapeUtils.createFillShape("#202020", 22)
                // Retry reopens the confirmation dialog instead of resubmitting at once, so the
                // counts are shown again.
                binding.submitBtn.setOnClickListener2 {
                    dialog.dismiss()
                    onClickSubmit()
                }
                binding.closeBtn.setOnClickListener2 {
                    dialog.dismiss()
                }
                dialog.show()
            }
        })
    }

    private fun onClickCamera() {
        // The keyboard is hidden before the camera opens. Recognized text is passed to
        // viewModel.changeAnswer with false, not written to the editor here.
        Utils.hideKeyBroad(binding.editText)
        OCR.start(this, this) {
            viewModel.changeAnswer(it, false)
        }
    }

    private fun insertAnswer(insert: String, isRef: Boolean) {
        // Binding the typing layout first makes sure it is visible and its watcher exists before
        // the text changes. The inserted text is always appended to the end, and the cursor is
        // moved after it.
        bindBottomInput()
        val letters: String = binding.editText.text.toString() + insert
        binding.editText.setText(letters)
        binding.editText.setSelection(letters.length)
        if (isRef) {
            popToast("引用成功")
        }
        Utils.showKeyBroad(binding.editText)
    }

    /**
     * Result layout. leftCorrectCount -1 hides the counter and leaves redo enabled. 0 disables
     * redo and shows the used-up message. A positive count, say 3, shows the sentence with the 3
     * in #FF3333.
     */
    private fun bindBottomResult() {
        binding.dragView.visibility = View.GONE
        binding.inputContainer.visibility = View.GONE
        binding.bottomContainer1.visibility = View.VISIBLE
        binding.bottomContainer2.visibility = View.GONE
        binding.centerContainer.weightSum =
            (binding.topContainer.layoutParams as LinearLayout.LayoutParams).weight
        binding.bottomLeftBtnText.text = "再做一次"
        val leftCorrectCount = viewModel.leftCorrectCount
        binding.bottomLeftBtn.isEnabled = leftCorrectCount != 0
        if (leftCorrectCount == -1) {
            binding.leftNum.visibility = View.GONE
        } else {
            binding.leftNum.visibility = View.VISIBLE
            if (leftCorrectCount == 0) {
                binding.leftNum.text = "批改次数已用完"
            } else {
                val span1 = SpannableStringBuilder("本题剩余")
                binding.leftNum.text = span1.textColor(leftCorrectCount.toString(), "#FF3333")
                    .append("次批改")
            }
        }
        binding.bottomRightBtn.text = "返回列表"
        binding.bottomLeftBtn.setOnClickListener2 {
            onClickDoAgain()
        }
        binding.bottomRightBtn.setOnClickListener2 {
            onClickNextOrBack()
        }
    }

    /**
     * Redoing replaces the previous answer, so the user confirms first; only the right button
     * calls viewModel.redo.
     */
    private fun onClickDoAgain() {
        val dialog = com.soldedor.gzk.dialog.BaseDialog(this)
        val binding = DialogGzkAatChoseBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        binding.tvContent.text = "确认将覆盖之前的作答"
        binding.tvDesc.text = "是否确定重做？"
        binding.tvRight.setTextColor(Color.WHITE)
        binding.tvRight.background = ShapeUtils.createFillShape("#FF179E7E", 5)
        binding.tvRight.text = "确定"
        binding.tvLeft.setTextColor(Color.parseColor("#FF888888"))
        binding.tvLeft.background = ShapeUtils.createStrokeShape("#FF999999", 5)
        binding.tvLeft.text = "不重做"
        binding.tvLeft.setOnClickListener2 {
            dialog.dismiss()
        }
        binding.tvRight.setOnClickListener2 {
            dialog.dismiss()
            viewModel.redo()
        }
        dialog.show()
    }

    private fun onClickNextOrBack() {
        finish()
    }

    /**
     * Dragging the handle moves weight between inputContainer and topContainer, so their total
     * stays the same. The typing area keeps at least 56dp and the top pane at least 64dp. Example:
     * height 1000px, weightSum 100, density 2 (dp(64)=128, dp(56)=112). Then maxWeight is 87.2 and
     * minWeight is 11.2. A 50px upward move gives offsetWeight -5. With the input at 85, the new
     * weight of 90 is over the limit, so the step is clipped to 85 - 87.2 = -2.2 and the input
     * ends at 87.2.
     */
    private fun bindDragView() {
        binding.editText.background = ShapeUtils.createFillShape("#F5F5F5", 10)
        // last touch Y, shared across touch events
        var downY = 0F
        binding.dragView.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Stops ancestors from taking over the gesture so the move events keep coming
                    // here until the finger lifts.
                    view.parent.requestDisallowInterceptTouchEvent(true)
                    downY = event.rawY
                }

                MotionEvent.ACTION_UP -> {
                    view.parent.requestDisallowInterceptTouchEvent(false)
                }

                MotionEvent.ACTION_MOVE -> {
                    val currentY = event.rawY
                    val offset = currentY - downY
                    val height = binding.centerContainer.height
                    val weightSum = binding.centerContainer.weightSum
                    val maxWeight = (height - dp(64)).toFloat() / height * weightSum
                    val minWeight = dp(56).toFloat() / height * weightSum
                    val offsetWeight = offset / height * weightSum
                    val inputContainer = binding.inputContainer.layoutParams as LinearLayout.LayoutParams
                    val weight = inputContainer.weight
                    val newWeight = weight - offsetWeight
                    val finalOffsetWeight = if (newWeight < minWeight) {
                        weight - minWeight
                    } else if (newWeight > maxWeight) {
                        weight - maxWeight
                    } else {
                        offsetWeight
                    }
                    inputContainer.weight -= finalOffsetWeight
                    binding.inputContainer.layoutParams = inputContainer
                    val topContainer = binding.topContainer.layoutParams as LinearLayout.LayoutParams
                    topContainer.weight += finalOffsetWeight
                    binding.topContainer.layoutParams = topContainer
                    // Each move is measured from the previous event, not from the first touch, so
                    // weights change in small steps.
                    downY = currentY
                }
            }
            // Every event is consumed, so the handle gets the full gesture.
            true
        }
    }

    private fun onClickReport() {
        // Opens the report screen for this question, with "essay" as the group and qid as the
        // target.
        ARouter.getInstance()
            .build("/module/report")
            .withString("group", "essay")
            .withString("target_id", qid.toString())
            .navigation()
    }

    private fun onClickSetting() {
        // Does nothing until the view model has loaded the paper.
        val paper = viewModel.paper ?: return
        val title = paper.name
        val pdf = paper.pdf
        val pop = SLManualSettingPop(this, title, pdf)
        pop.show(binding.ivSetting)
    }

    override fun onDestroy() {
        super.onDestroy()
        keyboardStateListener.unregister()
    }
}
