/*
 * Shows one essay question, chosen by its position index, from a view model shared with the host
 * activity, and lets the user answer it by typing, pasting a referenced snippet or inserting OCR
 * text from the camera. The answer can be saved locally or submitted for grading, and the seconds
 * spent answering are counted across visits. Layout weights split the screen between the question
 * and the input panel, and a drag handle resizes that split. The fragment also listens to the view
 * model's page, position, insert_answer and saveAnswer streams, and acts on them only when their
 * position matches its own.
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
import androidx.fragment.app.activityViewModels
import com.soldedor.gzk.bean.EssayPaper
import com.soldedor.image.loadGif
import com.soldedor.paper.camera.OCR
import com.soldedor.paper.entry.SubjectiveInputInfo
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.BaseDialog
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.color
import com.soldedor.sac.common.R
import com.soldedor.sac.dp
import com.soldedor.sac.log
import com.soldedor.sac.module.databinding.DialogSubjectiveSubmitFailBinding
import com.soldedor.sac.module.databinding.DialogSubjectiveSubmitSucBinding
import com.soldedor.sac.module.databinding.DialogSubjectiveSubmitingBinding
import com.soldedor.sac.module.databinding.FragmentSubjectiveModuleQuestionBinding
import com.soldedor.sac.popToast
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.textColor
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.Utils

class SubjectiveModuleQuestionFragment : BaseFragment() {

    /**
     * Scoped to the activity, so every question fragment and the material page read and write the
     * same instance.
     */
    private val viewModel by activityViewModels<ModuleViewModule>()

    private lateinit var binding: FragmentSubjectiveModuleQuestionBinding
    private lateinit var question: EssayPaper.Question
    private var position: Int = 0
    /**
     * Seconds spent answering this question, seeded from the stored use_sec and increased by
     * stopRecordTime.
     */
    private var useTime = 0L
    /**
     * Wall-clock millis when the current timing interval began.
     */
    private var startTime = 0L
    /**
     * Set once answering mode starts, so the position observer can resume timing when the user
     * comes back to this question.
     */
    private var isStartRecord = false
    /**
     * Guards stopRecordTime so that repeated stops add the elapsed interval only once.
     */
    private var isStopRecord = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSubjectiveModuleQuestionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to question 0 when no arguments were supplied.
        position = arguments?.getInt("position") ?: 0
        // If the view model has no question for this position, the method returns before any view
        // or listener is set up.
        question = viewModel.getQuestionByPosition(position) ?: return

        val local = viewModel.getLocalAnswerByPosition(position)
        val answer = local?.answer
        useTime = local?.use_sec?.toLong() ?: 0L

        // Position is zero-based, so position 0 shows as "问题1".
        binding.position.text = "问题${position + 1}"
        binding.tvContent.setContent(question.stem)

        // An empty string hides the saved-answer panel.
        setMyAnswer(answer ?: "")

        binding.checkMaterial.background = ShapeUtils.createFillShape("#F2F2F2", floatArrayOf(0f, 20f, 20f, 0f))
        // Before switching to the material page, the input's visibility, weights and draft text
        // are stored under this position, so the page observer can restore them via getInputInfo.
        binding.checkMaterial.setOnClickListener2 {
            val visible = binding.inputContainer.visibility == View.VISIBLE
            val weightSum = binding.root.weightSum
            val ly = binding.inputContainer.layoutParams as LinearLayout.LayoutParams
            val weight = ly.weight
            viewModel.setInputInfo(position, visible, weightSum, weight, binding.editText.text.toString())
            viewModel.togglePage(position, ModuleViewModule.Page.MATERIAL)
        }

        binding.editText.background = ShapeUtils.createFillShape("#F5F5F5", 8)
        binding.answerBtn.background = ShapeUtils.createStrokeShape("#000000", 20)
        binding.answerBtn.text = "开始作答"
        binding.submitBtn.text = if (question.score_type == 0) "提交答案" else "提交答案并批改"
        binding.submitBtn.background = ShapeUtils.createFillShape("#202020", 20)
        // The bottom bar shows submit when a stored answer exists and the start-answer button
        // otherwise.
        setBottom(!answer.isNullOrEmpty())
        setSaveBtn(false)
        setDragView()

        val limit = question.limit_words
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Text over the limit is cut back to the limit. The setText call fires this watcher
            // again, but the length then equals the limit, so it does not loop. For example, with
            // a limit of 800, pasting text that makes 810 characters keeps the first 800 and puts
            // the cursor at the end.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null && s.length > limit) {
                    binding.editText.setText(s.subSequence(0, limit).toString())
                    binding.editText.setSelection(limit)
                    popToast("字数超过限制")
                }
            }


            override fun afterTextChanged(s: Editable?) {
                // Save is disabled only while the text is empty.
                setSaveBtn(!(s != null && s.isEmpty()))
                // Shows a live count such as "120/800".
                binding.bottomAnswerCount.text = "${s?.length ?: 0}/${limit}"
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
            onSubmitAnswer()
        }
        // Referenced text arrives as (position, text); only the fragment for that position appends
        // it.
        viewModel.insert_answer.observe(viewLifecycleOwner) {
            if (it.first == position) {
                insertAnswer(it.second, true)
            }
        }
        viewModel.page.observe(viewLifecycleOwner) {
            val p = viewModel.position.value
            if (p == null || p != position) {
                return@observe
            }
            // On return to the question page, if the input was hidden and had no draft, the view
            // falls back to the unanswered state before the saved layout is reapplied.
            if (it == ModuleViewModule.Page.QUESTION) {
                val info = viewModel.getInputInfo(position)
                if (!info.visible && info.text.isEmpty()) {
                    setMyAnswer("")
                    setBottom(false)
                }
                setInput(info)
            }
        }
        // Saving can be triggered from outside the fragment; only the current position responds.
        viewModel.saveAnswer.observe(viewLifecycleOwner) {
            val p = viewModel.position.value
            if (p == null || p != position) {
                return@observe
            }
            if (it) {
                onClickSaveAnswer()
            }
        }
        viewModel.position.observe(viewLifecycleOwner) {
            // When another question becomes current, timing pauses, unless it has already stopped.
            // When this question becomes current again, timing restarts, but only if answering had
            // begun.
            if (it == null || it != position) {
                if (!isStopRecord) {
                    stopRecordTime()
                }
                return@observe
            }
            if (isStartRecord) {
                startRecordTime()
            }
        }
    }

    /**
     * Appends to the existing draft and clamps the result to limit_words, so 790 existing
     * characters plus 20 inserted keep only the first 800 when the limit is 800. It then enters
     * answering mode, which restarts timing, and shows the toast only for references (isRef), not
     * for OCR.
     */
    private fun insertAnswer(insert: String, isRef: Boolean) {
        var currentText = binding.editText.text.toString() + insert
        if (currentText.length > question.limit_words) {
            currentText = currentText.substring(0, question.limit_words)
        }
        binding.editText.setText(currentText)
        binding.editText.setSelection(currentText.length)

        onClickAnswer()
        if (isRef) {
            popToast("引用成功")
        }
        Utils.showKeyBroad(binding.editText)
    }

    private fun startRecordTime() {
        log("RecordTime Start : $position")
        isStartRecord = true
        isStopRecord = false
        startTime = System.currentTimeMillis()
    }

    private fun stopRecordTime() {
        log("RecordTime Stop : $position")
        // Adds time only if timing was started and not already stopped. The Long difference is cut
        // to whole seconds, so a start at 10,000 ms and a stop at 75,500 ms adds 65.
        val wasStopped = isStopRecord
        isStopRecord = true
        if (isStartRecord && !wasStopped) {
            useTime += (System.currentTimeMillis() - startTime).toInt() / 1000
        }
    }

    private fun onClickSaveAnswer() {
        // Timing is closed first so that the stored use_sec includes the current session.
        stopRecordTime()
        val txt = binding.editText.text.toString()
        viewModel.saveAnswerToLocal(position, txt, useTime.toInt())
        Utils.hideKeyBroad(binding.editText)
        // Collapses the input panel while keeping the saved text in the editor.
        setInput(SubjectiveInputInfo(false, 0f, 100f, 100f, txt, 0, true, true))
        setMyAnswer(txt)
        setBottom(true)
    }

    private fun onSubmitAnswer() {
        // The time is snapshotted and all counters are reset, so a later session starts from zero.
        // If submission fails, the snapshot is added back.
        stopRecordTime()
        val time = useTime.toInt()
        useTime = 0
        isStartRecord = false
        isStopRecord = false
        // Built here but shown only from the submit-start callback.
        val loadingDialog = BaseDialog.with<DialogSubjectiveSubmitingBinding>(requireContext()) {
            loadGif(it.loadingImage, R.drawable.gif_loading_box)
        }

        // Takes three callbacks in order: submit start, success and failure.
        viewModel.submitPaper(requireContext(), question.id, binding.editText.text.toString(), time, {
            //submit start
            loadingDialog.show()
        }, {
            //submit success
            loadingDialog.dismiss()
            BaseDialog.with<DialogSubjectiveSubmitSucBinding>(requireContext()) {
                setCancelable(false)
                setCanceledOnTouchOutside(false)

                // The success message depends on score_type: 1 and 2 get their own text, and any
                // other value gets none. The description is hidden only when score_type is 0.
                it.desc.text = when (question.score_type) {
                    1 -> "仓仓正在奋力批改，\n预计耗时1分钟"
                    2 -> "人工批改排队中"
                    else -> ""
                }
                it.desc.visibility = if (question.score_type == 0) View.GONE else View.VISIBLE
                it.submitBtn.background = com.soldedor.gzk.utils.ShapeUtils.createFillShape("#202020", 22)
                // Both the confirm and close buttons dismiss the dialog and call checkAnswer with
                // the host activity cast to BaseActivity.
                val function: (View) -> Unit = {
                    dismiss()
                    viewModel.checkAnswer(requireActivity() as BaseActivity)
                }
                it.submitBtn.setOnClickListener { function(it) }
                it.closeBtn.setOnClickListener { function(it) }

                show()
            }
        }, {
            //submit fail
            loadingDialog.dismiss()
            // Restores the snapshot so that a retry, which calls onSubmitAnswer again and
            // snapshots useTime afresh, still reports the full time.
            useTime += time
            BaseDialog.with<DialogSubjectiveSubmitFailBinding>(requireContext()) {
                it.submitBtn.background = com.soldedor.gzk.utils.ShapeUtils.createFillShape("#202020", 22)
                it.submitBtn.setOnClickListener2 {
                    dismiss()
                    onSubmitAnswer()
                }
                it.closeBtn.setOnClickListener2 {
                    dismiss()
                }

                show()
            }
        })
    }

    /**
     * True only while in answering mode (save button visible) with non-empty text (save enabled).
     */
    fun isUnSavedAnswer(): Boolean {
        return binding.saveBtn.visibility == View.VISIBLE && binding.saveBtn.isEnabled
    }

    private fun onClickCamera() {
        OCR.start(requireContext(), viewLifecycleOwner) {
            insertAnswer(it, false)
        }
    }

    /**
     * Switches to answering mode with a 37.2 / 62.8 split of a weight sum of 100 between question
     * and input, then starts timing.
     */
    private fun onClickAnswer() {
        binding.answerBtn.visibility = View.GONE
        binding.cameraBtn.visibility = View.VISIBLE
        binding.saveBtn.visibility = View.VISIBLE
        binding.bottomAnswerCount.visibility = View.VISIBLE
        binding.submitBtn.visibility = View.GONE
        binding.dragView.visibility = View.VISIBLE
        binding.inputContainer.visibility = View.VISIBLE
        (binding.topContainer.layoutParams as? LinearLayout.LayoutParams)?.weight = 37.2f
        (binding.inputContainer.layoutParams as? LinearLayout.LayoutParams)?.weight = 62.8f
        binding.root.weightSum = 100f
        startRecordTime()
    }

    private fun setMyAnswer(myAnswer: String) {
        // An empty answer only hides the panel. Otherwise the input is hidden and the saved answer
        // is shown read-only with a count such as "350/800", where the number is colored.
        if (myAnswer.isEmpty()) {
            binding.myAnswerContainer.visibility = View.GONE
            return
        }
        binding.inputContainer.visibility = View.GONE
        binding.dragView.visibility = View.GONE
        binding.myAnswerContainer.visibility = View.VISIBLE
        binding.myAnswerContainer.background = ShapeUtils.createFillShape("#FFFFFF", 10)
        binding.answerCount.text = (SpannableStringBuilder()).textColor(
            myAnswer.length.toString(), "#333333").append("/${question.limit_words}")
        binding.myAnswer.text = myAnswer
        val size = viewModel.paper.value?.questions?.size ?: 0
        // With a single question the button omits the question number.
        if (size == 1) {
            binding.changeAnswerBtn.text = "修改作答"
        } else {
            binding.changeAnswerBtn.text = "修改第${position + 1}题作答"
        }
        binding.changeAnswerBtn.setOnClickListener2 {
            onClickChangeAnswer(myAnswer)
        }
    }

    private fun onClickChangeAnswer(myAnswer: String) {
        // Loads the saved answer into the editor and reopens answering mode, which resets the
        // split to the default weights.
        binding.editText.setText(myAnswer)
        Utils.showKeyBroad(binding.editText)
        onClickAnswer()
    }

    private fun setBottom(isAnswered: Boolean) {
        // Hides every bottom control, then shows exactly one: submit if answered, start-answer
        // otherwise.
        binding.answerBtn.visibility = View.GONE
        binding.cameraBtn.visibility = View.GONE
        binding.saveBtn.visibility = View.GONE
        binding.bottomAnswerCount.visibility = View.GONE
        binding.submitBtn.visibility = View.GONE
        if (isAnswered) {
            binding.submitBtn.visibility = View.VISIBLE
        } else {
            binding.answerBtn.visibility = View.VISIBLE
        }
    }

    private fun setSaveBtn(isEnable: Boolean) {
        // Returns early when the state is unchanged, so the drawable and colors are not rebuilt.
        if (binding.saveBtn.isEnabled == isEnable) return
        binding.saveBtn.isEnabled = isEnable
        binding.saveBtn.background = ShapeUtils.createFillShape(if (isEnable) "#2CB67B" else "#F0F1F2", 20)
        binding.saveBtn.setTextColor(color(if (isEnable) "#FFFFFF" else "#999999"))
    }

    private fun setInput(inputInfo: SubjectiveInputInfo) {
        // The layoutParams are reassigned after changing the weights so the layout is requested
        // again.
        binding.root.weightSum = inputInfo.weightSum
        (binding.inputContainer.layoutParams as LinearLayout.LayoutParams).also {
            it.weight = inputInfo.inputWeight
            binding.inputContainer.layoutParams = it
        }
        (binding.topContainer.layoutParams as LinearLayout.LayoutParams).also {
            it.weight = inputInfo.otherWeight
            binding.topContainer.layoutParams = it
        }
        // setText fires the TextWatcher, which refreshes the counter and the save button state.
        binding.editText.setText(inputInfo.text)
        binding.inputContainer.visibility = if (inputInfo.visible) View.VISIBLE else View.GONE
        binding.dragView.visibility = if (inputInfo.visible) View.VISIBLE else View.GONE
    }

    private fun setDragView() {
        var startY = 0f
        binding.dragView.setOnTouchListener { v, event ->
            when(event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Keeps the parent from intercepting the gesture while the handle is being
                    // dragged.
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    startY = event.rawY
                }
                MotionEvent.ACTION_UP -> {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
                MotionEvent.ACTION_MOVE -> {
                    // Movement is converted to weight relative to the area above the bottom bar.
                    // With viewHeight 1000 px, weightSum 100 and 64 dp = 192 px, maxWeight is 80.8
                    // and minWeight (56 dp = 168 px) is 16.8. Dragging down 50 px gives an
                    // offsetWeight of 5, so the input goes from 62.8 to 57.8 and the top from 37.2
                    // to 42.2. An upward drag gives a negative offset, which grows the input.
                    val offsetY = event.rawY - startY
                    val viewHeight = binding.root.height - binding.bottomContainer.height
                    val weightSum = binding.root.weightSum
                    val minInputHeight = viewHeight - 64.dp().toFloat()
                    val maxWeight = (minInputHeight / viewHeight) * weightSum
                    val minWeight = (56.dp().toFloat() / viewHeight) * weightSum
                    var offsetWeight = (offsetY / viewHeight) * weightSum
                    val ly = binding.inputContainer.layoutParams as LinearLayout.LayoutParams
                    // Clamps the offset so the input stays between the minimum and maximum
                    // weights, and the top receives exactly what the input loses.
                    if (ly.weight - offsetWeight < minWeight) {
                        offsetWeight = ly.weight - minWeight
                    } else if (ly.weight - offsetWeight > maxWeight) {
                        offsetWeight = ly.weight - maxWeight
                    }
                    ly.weight -= offsetWeight
                    binding.inputContainer.layoutParams = ly
                    (binding.topContainer.layoutParams as LinearLayout.LayoutParams).also {
                        it.weight += offsetWeight
                        binding.topContainer.layoutParams = it
                    }
                    // The baseline moves with each event, so each MOVE applies only its own
                    // increment.
                    startY = event.rawY
                }
            }
            // Consumes every touch on the handle.
            return@setOnTouchListener true
        }
    }

    companion object {
        /**
         * The position stored here is read back in onViewCreated.
         */
        fun newInstance(position: Int) = SubjectiveModuleQuestionFragment().apply {
            val bundle = Bundle()
            bundle.putInt("position", position)
            arguments = bundle
        }
    }

}
