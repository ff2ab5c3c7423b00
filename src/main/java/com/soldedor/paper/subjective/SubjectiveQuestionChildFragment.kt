/*
 * Shows one essay question's stem and the user's answer to it, and lets the user type, append OCR
 * or quoted text, resize the editor by dragging, save to the server and submit the paper.
 * newInstance packs the question and its index, and onViewCreated reads them back, loads the saved
 * answer and starting seconds from the activity-wide SubjectiveViewModel, and wires the listeners.
 * Three view-model streams drive the fragment: text to insert addressed by position, editor layout
 * handed back from the material page, and the current question position, which pauses and resumes
 * the timer. Answering time builds up in useTime across start/stop spans and is sent with each
 * save or reported through getUseSec.
 */
package com.soldedor.paper.subjective

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.gzk.bean.EssayPaper
import com.soldedor.gzk.net.ApiService
import com.soldedor.paper.camera.OCR
import com.soldedor.paper.entry.SubjectiveInputInfo
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.color
import com.soldedor.sac.dp
import com.soldedor.sac.log
import com.soldedor.sac.module.databinding.FragmentSubjectiveQuestionChildBinding
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getRepository
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import com.soldedor.sac.popToast
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.textColor
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.Utils
import kotlinx.coroutines.launch

class SubjectiveQuestionChildFragment : BaseFragment() {

    companion object {
        /**
         * The "position" and "question" keys must match the ones onViewCreated reads, and the
         * question travels as a Parcelable.
         */
        fun newInstance(
            question: EssayPaper.Question,
            position: Int
        ): SubjectiveQuestionChildFragment {
            val bundle = Bundle()
            bundle.putInt("position", position)
            bundle.putParcelable("question", question)
            val fragment = SubjectiveQuestionChildFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var binding: FragmentSubjectiveQuestionChildBinding
    /**
     * Assigned only in onViewCreated when the argument is present; insertAnswer, saving and
     * getUseSec read it and throw UninitializedPropertyAccessException before then.
     */
    lateinit var question: EssayPaper.Question
    /**
     * Zero-based index, compared with the first item of insert_answer and with
     * current_question_position; labels show position + 1.
     */
    private var position = 0
    /**
     * Wall-clock milliseconds at which the current timing span began.
     */
    private var startTime = 0L
    /**
     * Whole seconds spent, seeded from getInitUseSec and reset to 0 on every save.
     */
    private var useTime = 0
    /**
     * Set once answering has begun, so returning to this question resumes the timer; cleared by a
     * save.
     */
    private var isStartRecord = false
    /**
     * True while paused, so a stop adds a span only once; a start or a save clears it.
     */
    private var isStopRecord = false

    /**
     * activityViewModels gives every question fragment in the activity the same instance, which is
     * how positions and editor layout are shared.
     */
    private val subjectiveViewModel by activityViewModels<SubjectiveViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSubjectiveQuestionChildBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a question argument nothing is bound and no listener is set.
        arguments?.getParcelable<EssayPaper.Question>("question")?.let { questions ->
            this.question = questions
            val myAnswer = subjectiveViewModel.getMyAnswer(question.id)

            this.position = arguments?.getInt("position") ?: 0
            this.useTime = subjectiveViewModel.getInitUseSec(question.id)

            binding.tvContent.setContent(question.stem)
            setMyAnswer(myAnswer)

            binding.checkMaterial.background = ShapeUtils.createFillShape(
                "#F2F2F2",
                floatArrayOf(0f, 20f, 20f, 0f)
            )
            // Hands the current editor state to the material page; fromQuestion true lets this
            // fragment's input_info observer ignore its own emission.
            binding.checkMaterial.setOnClickListener2 {
                subjectiveViewModel.setPage(SubjectiveViewModel.Page.MATERIAL)
                subjectiveViewModel.setInputInfo(
                    SubjectiveInputInfo(
                        binding.inputContainer.visibility == View.VISIBLE,
                        (binding.inputContainer.layoutParams as LinearLayout.LayoutParams).weight,
                        (binding.topContainer.layoutParams as LinearLayout.LayoutParams).weight,
                        binding.root.weightSum,
                        binding.editText.text.toString(),
                        question.limit_words,
                        true
                    )
                )
            }

            binding.editText.background = ShapeUtils.createFillShape("#F5F5F5", 8)
            binding.answerBtn.background = ShapeUtils.createStrokeShape("#000000", 20)
            // TK_ZX uses a generic start label while other types number the question; score_type 0
            // drops the grading wording from the submit label.
            if (subjectiveViewModel.type == SubjectiveType.TK_ZX) {
                binding.answerBtn.text = "开始作答"
                binding.submitBtn.text = if (question.score_type == 0) "提交答案" else "提交答案并批改"
            } else {
                binding.answerBtn.text = "第${position + 1}题作答"
                binding.submitBtn.text = if (question.score_type == 0) "交卷" else "交卷并批改"
            }
            binding.submitBtn.background = ShapeUtils.createFillShape("#202020", 20)
            // A saved answer shows the submit button, otherwise the answer button.
            setBottom(myAnswer.isNotEmpty())
            // setSaveBtn skips work when the enabled state already matches, so this call styles
            // the button only if it starts enabled.
            setSaveBtn(false)
            setDragView()

            val maxWord = question.limit_words
            binding.editText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Save is enabled only for non-empty text, and the counter reads like
                    // "12/800".
                    setSaveBtn(s?.length != 0)
                    binding.bottomAnswerCount.text = "${s?.length ?: 0}/${maxWord}"
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // With maxWord 800 and a paste giving 812 characters, the text is cut to 800
                    // with the cursor at the end; setText re-enters the watcher, which then sees
                    // 800 and does nothing.
                    if (s != null && s.length > maxWord) {
                        binding.editText.setText(s.subSequence(0, maxWord).toString())
                        binding.editText.setSelection(maxWord)
                        popToast("字数超过限制")
                    }
                }

            })

            binding.topContainer.setOnClickListener2 {
                Utils.hideKeyBroad(binding.editText)
            }

            binding.answerBtn.setOnClickListener2 {
                onClickAnswer()
            }

            binding.cameraBtn.setOnClickListener2 {
                onClickCamera()
            }

            binding.saveBtn.setOnClickListener2 {
                onClickSaveAnswer()
            }

            binding.submitBtn.setOnClickListener2 {
                onClickSubmit()
            }

            // Only the fragment whose position matches the first value acts on the inserted text.
            subjectiveViewModel.insert_answer.observe(viewLifecycleOwner) {
                if (it.first != position) {
                    return@observe
                }
                insertAnswer(it.second, true)
            }

            subjectiveViewModel.input_info.observe(viewLifecycleOwner) {
                // Layout coming back from the material page is applied only by the question now
                // shown.
                if (subjectiveViewModel.current_question_position.value != position || it.fromQuestion) {
                    return@observe
                }
                setInput(it)
            }

            // Leaving this question stops the timer once, until a save or a new start clears
            // isStopRecord. Coming back restarts it only if answering had already begun.
            subjectiveViewModel.current_question_position.observe(viewLifecycleOwner) {
                if (it == null || it != position) {
                    if (!isStopRecord) {
                        stopRecordTime()
                    }
                } else {
                    if (isStartRecord) {
                        startRecordTime()
                    }
                }
            }
        }
    }

    /**
     * Appends to the editor text, or to the saved answer when the editor is empty, as it is after
     * a save, then clips to limit_words. With limit 10, "abcdefgh" plus "xyz" gives "abcdefghxy".
     * The editor then opens and timing starts.
     */
    private fun insertAnswer(insert: String, isRef: Boolean) {
        val inputModifiedText = binding.editText.text.toString()
        var newText =
            (if (inputModifiedText.isEmpty()) subjectiveViewModel.getMyAnswer(question.id) else inputModifiedText) + insert
        if (newText.length > question.limit_words) {
            newText = newText.substring(0, question.limit_words)
        }
        binding.editText.setText(newText)
        binding.editText.setSelection(newText.length)
        onClickAnswer()
        if (isRef) {
            popToast("引用成功")
        }

        Utils.showKeyBroad(binding.editText)
    }

    private fun startRecordTime() {
        log("RecordTime Start : $position")
        // startTime is reset only on a first start or after a stop, so repeated calls while
        // running keep the original start and lose no time.
        if (!isStartRecord || isStopRecord) {
            startTime = System.currentTimeMillis()
        }
        isStartRecord = true
        isStopRecord = false
    }

    private fun stopRecordTime() {
        log("RecordTime Stop : $position")
        // Adds whole seconds of the running span: 95,400 ms adds 95, and the fraction is dropped.
        // The stopped flag is set even if no span ran.
        if (isStartRecord && !isStopRecord) {
            useTime += (System.currentTimeMillis() - startTime).toInt().div(1000)
        }
        isStopRecord = true
    }

    private fun onClickChangeAnswer(myAnswer: String) {
        binding.editText.setText(myAnswer)
        Utils.showKeyBroad(binding.editText)
        onClickAnswer()
    }

    private fun onClickSubmit() {
        subjectiveViewModel.submitPaper()
    }

    /**
     * The span is closed and its seconds taken into use before the request, and the counters reset
     * at once, so the next span starts from zero whatever the request returns. callback runs when
     * the request completes.
     */
    fun onClickSaveAnswer(callback: (() -> Unit)? = null) {
        stopRecordTime()
        val use = useTime
        useTime = 0
        isStartRecord = false
        isStopRecord = false

        val text = binding.editText.text.toString()
        // A missing examId is sent as 0.
        val examId = subjectiveViewModel.examId.value ?: 0

        // Register the listeners first, then observe the result and launch the request
        val scope = getViewModelScope()
        scope.getViewModel()
        val stateLiveData = StateLiveData<Any>()
        val listener = RequestListenerBuilder<Any>()
        // The request is only stored here; the launch below runs it through mAsync.
        listener.async { ApiService.get().essaySaveAnswer(examId, question.id, text, null, use) }
        // Success and empty results both record the answer in the view model and switch to the
        // read-only answer card.
        listener.success {
            subjectiveViewModel.setMyAnswer(question.id, text)
            Utils.hideKeyBroad(binding.editText)
            setMyAnswer(text)
            setBottom(true)
        }
        listener.empty {
            subjectiveViewModel.setMyAnswer(question.id, text)
            Utils.hideKeyBroad(binding.editText)
            setMyAnswer(text)
            setBottom(true)
        }
        listener.complete {
            callback?.invoke()
        }
        // Observing before the value is set lets the result reach the success, empty and complete
        // handlers.
        stateLiveData.observeState(scope.getOwner(), listener, null)
        listener.mStartListenerAction?.invoke()
        scope.launch {
            // executeHttp wraps the stored request, and its result set on stateLiveData dispatches
            // to the listener.
            stateLiveData.value = getRepository().executeHttp { listener.mAsync(this@launch) }
        }
    }

    /**
     * True only while the editor is open with text, since the save button becomes visible in
     * onClickAnswer and enabled only for non-empty text.
     */
    fun isUnSavedAnswer() = binding.saveBtn.isVisible && binding.saveBtn.isEnabled

    private fun onClickCamera() {
        // OCR text is appended the same way as quoted text but without the success toast.
        OCR.start(requireContext(), viewLifecycleOwner) {
            insertAnswer(it, false)
        }
    }

    private fun onClickAnswer() {
        // Switches to the editing layout: editor, camera, save and counter shown, answer and
        // submit hidden.
        binding.answerBtn.isVisible = false
        binding.cameraBtn.isVisible = true
        binding.saveBtn.isVisible = true
        binding.bottomAnswerCount.isVisible = true
        binding.submitBtn.isVisible = false
        binding.dragView.isVisible = true
        binding.inputContainer.isVisible = true
        (binding.topContainer.layoutParams as? LinearLayout.LayoutParams)?.weight = 37.2f
        // The top pane weight is fixed against a weightSum of 100.
        binding.root.weightSum = 100f

        // Opening the editor starts a timing span unless one is already running. Insert and
        // change-answer also call this method.
        startRecordTime()
    }

    /**
     * Hides every bottom button, then shows submit for an answered question or the answer button
     * otherwise.
     */
    private fun setBottom(isAnswered: Boolean) {
        binding.answerBtn.isVisible = false
        binding.cameraBtn.isVisible = false
        binding.saveBtn.isVisible = false
        binding.bottomAnswerCount.isVisible = false
        binding.submitBtn.isVisible = false
        if (isAnswered) {
            binding.submitBtn.isVisible = true
        } else {
            binding.answerBtn.isVisible = true
        }
    }

    /**
     * An empty answer only hides the card. Otherwise the editor closes and is cleared, which
     * disables save through the watcher, and the card shows the answer with a coloured length out
     * of limit_words.
     */
    private fun setMyAnswer(myAnswer: String) {
        if (myAnswer.isEmpty()) {
            binding.myAnswerContainer.visibility = View.GONE
        } else {
            binding.inputContainer.visibility = View.GONE
            binding.editText.setText("")
            binding.dragView.visibility = View.GONE

            binding.myAnswerContainer.isVisible = true
            binding.myAnswerContainer.background = ShapeUtils.createFillShape("#FFFFFF", 10)
            binding.answerCount.text = SpannableStringBuilder().textColor(
                myAnswer.length.toString(),
                "#333333",
            ).append(
                "/${question.limit_words}"
            )
            binding.myAnswer.text = myAnswer


            val size = subjectiveViewModel.paper.value?.questions?.size ?: 0
            // The label is numbered unless the paper has exactly one question; a missing paper
            // counts as 0 and is numbered.
            if (size == 1) {
                binding.changeAnswerBtn.text = "修改作答"
            } else {
                binding.changeAnswerBtn.text = "修改第${position + 1}题作答"
            }
            // The listener captures this call's answer, so editing again starts from it.
            binding.changeAnswerBtn.setOnClickListener2 {
                onClickChangeAnswer(myAnswer)
            }
        }

        // weightSum equal to the top pane's weight lets that pane fill the root while the editor
        // is hidden.
        binding.root.weightSum = (binding.topContainer.layoutParams as LinearLayout.LayoutParams).weight
    }

    private fun setSaveBtn(isEnable: Boolean) {
        if (binding.saveBtn.isEnabled == isEnable) {
            return
        }
        binding.saveBtn.isEnabled = isEnable
        binding.saveBtn.background =
            ShapeUtils.createFillShape(if (isEnable) "#2CB67B" else "#F0F1F2", 20)
        binding.saveBtn.setTextColor(color(if (isEnable) "#FFFFFF" else "#999999"))
    }

    /**
     * Restores the weights and text from the material page; assigning each layoutParams back makes
     * the changed weight take effect. saveAnswer true saves at once.
     */
    private fun setInput(inputInfo: SubjectiveInputInfo) {
        binding.root.weightSum = inputInfo.weightSum
        (binding.inputContainer.layoutParams as LinearLayout.LayoutParams).weight =
            inputInfo.inputWeight
        binding.inputContainer.layoutParams = binding.inputContainer.layoutParams
        (binding.topContainer.layoutParams as LinearLayout.LayoutParams).weight =
            inputInfo.otherWeight
        binding.topContainer.layoutParams = binding.topContainer.layoutParams

        binding.editText.setText(inputInfo.text)
        binding.inputContainer.isVisible = inputInfo.visible
        binding.dragView.isVisible = inputInfo.visible
        if (inputInfo.saveAnswer) {
            onClickSaveAnswer()
        }
    }

    private fun setDragView() {
        // Holds the last rawY seen, so each move applies only the step since the previous event.
        var top = 0f
        binding.dragView.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Stops the parent from taking over the gesture while dragging.
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    top = event.rawY
                }

                MotionEvent.ACTION_UP -> {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }

                MotionEvent.ACTION_MOVE -> {
                    val rawY = event.rawY
                    var dy = rawY - top

                    val root_height = binding.root.height
                    val topHeight = root_height - binding.bottomContainer.height
                    val weightSum = binding.root.weightSum
                    // Pixels are turned into weight units. With topHeight 1000 px, weightSum 100,
                    // dp(64) = 192 and dp(56) = 168, the editor weight stays between 16.8 and
                    // 80.8, and a 50 px drag up gives dy = -5.
                    val maxWeight = (topHeight - dp(64)) / topHeight.toFloat() * weightSum
                    val minWeight = dp(56) / topHeight.toFloat() * weightSum
                    dy = dy / topHeight.toFloat() * weightSum

                    val editParams =
                        binding.inputContainer.layoutParams as LinearLayout.LayoutParams
                    val nextDy = editParams.weight - dy
                    // If the step would pass a bound, dy is reduced so the weight lands exactly on
                    // it.
                    if (nextDy < minWeight) {
                        dy = editParams.weight - minWeight
                    } else if (nextDy > maxWeight) {
                        dy = editParams.weight - maxWeight
                    }

                    // Subtracting dy means dragging up enlarges the input container.
                    editParams.weight -= dy
                    binding.inputContainer.layoutParams = editParams

                    val childParams =
                        binding.topContainer.layoutParams as LinearLayout.LayoutParams
                    // The top pane gets the opposite change, so the two weights keep the same
                    // total.
                    childParams.weight += dy
                    binding.topContainer.layoutParams = childParams

                    top = rawY
                }
            }
            // Returning true consumes every touch on the handle.
            true
        }
    }

    /**
     * Stops the timer first so a running span is counted; useTime is not reset, and a second call
     * adds nothing because the timer is already stopped.
     */
    fun getUseSec(): QuestionSec {
        stopRecordTime()
        return QuestionSec(
            question.id,
            useTime
        )
    }
}
