/*
 * Shows one numbered piece of material, with an optional answer input area below it whose height
 * is shared with the material area through LinearLayout weights. State moves through an
 * activity-scoped view model. When its page becomes MATERIAL for this position, setInput restores
 * the saved text, weights and visibility. Saving or leaving writes them back with setInputInfo and
 * switches to the QUESTION page. Typed text and OCR results are capped at limit_words, and a drag
 * handle shifts weight between the two areas.
 */
package com.soldedor.paper.subjective

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import com.soldedor.gzk.fragment.OnRefCallback
import com.soldedor.paper.camera.OCR
import com.soldedor.paper.entry.SubjectiveInputInfo
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.color
import com.soldedor.sac.dp
import com.soldedor.sac.module.databinding.FragmentSubjectiveModuleMaterialBinding
import com.soldedor.sac.popToast
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.Utils

class SubjectiveModuleMaterialFragment : BaseFragment(), OnRefCallback {
    /**
     * Scoped to the activity, so every material fragment and the question pages share one view
     * model instance.
     */
    private val viewModel: ModuleViewModule by activityViewModels()
    private var position = 0
    private lateinit var binding: FragmentSubjectiveModuleMaterialBinding
    /**
     * Holds the limit from the last setInput call and is read by the counter text and
     * insertAnswer.
     */
    private var limit_words = 0
    /**
     * Kept so that a later setInput can detach the previous watcher.
     */
    private var textWatcher: TextWatcher? = null

    companion object {
        /**
         * The position stored here is read back in onViewCreated and falls back to 0 if arguments
         * are missing.
         */
        fun newInstance(position: Int) = SubjectiveModuleMaterialFragment().apply {
            arguments = Bundle().apply {
                putInt("position", position)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSubjectiveModuleMaterialBinding.inflate(inflater, container, false)
        // Until setInput applies saved weights, weightSum equals the top container's own weight,
        // so the material area takes the full weighted share.
        binding.root.weightSum = (binding.topContainer.layoutParams as LinearLayout.LayoutParams).weight
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        position = arguments?.getInt("position") ?: 0
        binding.checkQuestion.background = ShapeUtils.createFillShape("#F2F2F2", 0f, 20f, 20f, 0f)
        binding.position.text = "资料${position + 1}"
        binding.tvContent.setContent(viewModel.getMaterialByPosition(position))
        viewModel.page.observe(viewLifecycleOwner) {
            // The page LiveData is shared, so each fragment reacts only when the current position
            // is its own and the page is MATERIAL.
            if (position == viewModel.position.value && it == ModuleViewModule.Page.MATERIAL) {
                val inputInfo = viewModel.getInputInfo(position)
                setInput(inputInfo)
            }
        }
        // This fragment is passed as the OnRefCallback, so selected material text comes back
        // through onRefText.
        SelectTextHelper(viewModel.resourceId, viewModel.paperId, position, 0, binding.tvContent, this).start()
        binding.checkQuestion.setOnClickListener2 {
            // Stores the input and leaves without calling materialSaveAnswer.
            onClickSaveAnswer()
        }
        setDragView()
    }

    private fun setInput(inputInfo: SubjectiveInputInfo) {
        limit_words = inputInfo.limit_words
        binding.root.weightSum = inputInfo.weightSum
        (binding.inputContainer.layoutParams as LinearLayout.LayoutParams).apply {
            weight = inputInfo.inputWeight
            binding.inputContainer.layoutParams = this
        }
        (binding.topContainer.layoutParams as LinearLayout.LayoutParams).apply {
            weight = inputInfo.otherWeight
            binding.topContainer.layoutParams = this
        }
        // setInput runs each time the page returns to MATERIAL, and without this removal watchers
        // would pile up on the same EditText.
        binding.editText.removeTextChangedListener(textWatcher)
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    // With a limit of 200, pasting up to 250 characters keeps the first 200 and
                    // puts the caret at the end. The nested setText re-enters this method with
                    // length 200, which passes the check.
                    if (it.length > inputInfo.limit_words) {
                        binding.editText.setText(it.subSequence(0, inputInfo.limit_words).toString())
                        binding.editText.setSelection(inputInfo.limit_words)
                        "字数超过限制".popToast()
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                setSaveBtn(!(s?.isEmpty() == true))
                binding.bottomAnswerCount.text = "${s?.length ?: 0}/$limit_words"
            }
        }
        binding.editText.addTextChangedListener(textWatcher)
        // The button is forced off before the text is restored. The watcher is already attached,
        // so setText then runs afterTextChanged, which enables the button again for non-empty text
        // and refreshes the counter.
        setSaveBtn(false)
        binding.editText.setText(inputInfo.text)
        binding.inputContainer.visibility = if (inputInfo.visible) View.VISIBLE else View.GONE
        binding.dragView.visibility = if (inputInfo.visible) View.VISIBLE else View.GONE
        binding.saveBtn.visibility = if (inputInfo.visible) View.VISIBLE else View.GONE
        binding.bottomAnswerCount.visibility = if (inputInfo.visible) View.VISIBLE else View.GONE
        binding.cameraBtn.visibility = if (inputInfo.visible) View.VISIBLE else View.GONE
        binding.saveBtn.setOnClickListener2 {
            onClickSaveAnswer(true)
        }
        binding.cameraBtn.setOnClickListener2 {
            onClickCamera()
        }
    }

    /**
     * Writes back the current visibility, weightSum, input weight and text, then switches this
     * position to QUESTION. Only the save button passes true, which also calls materialSaveAnswer.
     */
    private fun onClickSaveAnswer(saveAnswer: Boolean = false) {
        viewModel.setInputInfo(
            position,
            binding.inputContainer.visibility == View.VISIBLE,
            binding.root.weightSum,
            (binding.inputContainer.layoutParams as LinearLayout.LayoutParams).weight,
            binding.editText.text.toString()
        )
        viewModel.togglePage(position, ModuleViewModule.Page.QUESTION)
        if (saveAnswer) {
            viewModel.materialSaveAnswer()
        }
    }

    private fun onClickCamera() {
        OCR.start(requireContext(), viewLifecycleOwner) {
            insertAnswer(it)
        }
    }

    private fun insertAnswer(insert: String) {
        // The OCR text is appended and then cut to the limit: with 190 existing characters, 20
        // inserted and a limit of 200, only the first 200 characters are kept.
        var text = binding.editText.text.toString() + insert
        if (text.length > limit_words) {
            text = text.substring(0, limit_words)
        }
        binding.editText.setText(text)
        binding.editText.setSelection(text.length)
        Utils.showKeyBroad(binding.editText)
    }

    private fun setSaveBtn(isEnable: Boolean) {
        // Returning early when the state already matches means the drawable and colours are
        // rebuilt only when the state actually changes.
        if (binding.saveBtn.isEnabled == isEnable) {
            return
        }
        binding.saveBtn.isEnabled = isEnable
        binding.saveBtn.background = ShapeUtils.createFillShape(if (isEnable) "#2CB67B" else "#F0F1F2", 20)
        binding.saveBtn.setTextColor(if (isEnable) "#FFFFFF".color() else "#999999".color())
    }

    /**
     * Appends the selected text, with null treated as empty, and marks the input visible. If the
     * input area has no weight yet, 62.8 is used so that the area has a size when it is shown.
     */
    override fun onRefText(text: String?) {
        var weight = (binding.inputContainer.layoutParams as LinearLayout.LayoutParams).weight
        if (weight == 0f) {
            weight = 62.8f
        }
        viewModel.setInputInfo(position, true, binding.root.weightSum, weight, binding.editText.text.toString() + (text ?: ""))
        viewModel.setInsertAnswer(position, text ?: "")
    }

    // Dragging moves weight between the input area and the material area, keeping the input
    // between 56dp and the available height minus 64dp.
    private fun setDragView() {
        binding.editText.background = ShapeUtils.createFillShape("#F5F5F5", 8)
        var startY = 0f
        binding.dragView.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Stops the parent from taking over the gesture while the handle is being
                    // dragged.
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    startY = event.rawY
                }
                MotionEvent.ACTION_MOVE -> {
                    // rawY grows downward, so a positive delta shrinks the input area.
                    val deltaY = event.rawY - startY
                    val availableHeight = binding.root.height - binding.bottomContainer.height
                    val weightSum = binding.root.weightSum
                    // Pixels are turned into weight as px / availableHeight * weightSum.
                    val maxWeight = (availableHeight - 64.dp()).toFloat() / availableHeight.toFloat() * weightSum
                    val minWeight = 56.dp() / availableHeight.toFloat() * weightSum
                    var currentWeight = deltaY / availableHeight.toFloat() * weightSum
                    val editTextLayoutParams = binding.inputContainer.layoutParams as LinearLayout.LayoutParams
                    val newWeight = editTextLayoutParams.weight - currentWeight
                    // With an available height of 1000px, a weightSum of 100 and a density of 2,
                    // the limits are 11.2 and 87.2. Dragging 50px down from a weight of 14 would
                    // give 9, so the move is clamped to 2.8, which ends at 11.2.
                    if (newWeight < minWeight) {
                        currentWeight = editTextLayoutParams.weight - minWeight
                    } else if (newWeight > maxWeight) {
                        currentWeight = editTextLayoutParams.weight - maxWeight
                    }
                    editTextLayoutParams.weight -= currentWeight
                    binding.inputContainer.layoutParams = editTextLayoutParams

                    val summaryContainerLayoutParams = binding.topContainer.layoutParams as LinearLayout.LayoutParams
                    // The top area gains exactly what the input area lost, so the sum of the two
                    // weights stays constant.
                    summaryContainerLayoutParams.weight += currentWeight
                    binding.topContainer.layoutParams = summaryContainerLayoutParams
                    // Resetting the anchor makes each MOVE apply only the distance since the
                    // previous event.
                    startY = event.rawY
                }
                MotionEvent.ACTION_UP -> {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            // Consuming every event keeps the whole gesture on the handle.
            true
        }
    }
}
