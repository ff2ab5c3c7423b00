/*
 * Shows an exam paper's materials as tabbed ViewPager2 pages and, below them, an answer input
 * panel whose share of the height is set by LinearLayout weights on the top and input containers.
 * Everything goes through the activity-scoped SubjectiveViewModel. Each paper emission rebuilds
 * the pages. Input info flagged fromQuestion restores the panel's weights, text, word limit and
 * visibility. The check-question and save buttons pack the current weights and text into a
 * SubjectiveInputInfo and switch to the question page. A drag handle moves weight between the two
 * containers.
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
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.soldedor.gzk.bean.EssayPaper
import com.soldedor.paper.camera.OCR
import com.soldedor.paper.entry.SubjectiveInputInfo
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.color
import com.soldedor.sac.dp
import com.soldedor.sac.module.databinding.FragmentSubjectiveMaterialBinding
import com.soldedor.sac.popToast
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.Utils

//主观题资料界面
class SubjectiveMaterialFragment : BaseFragment() {
    private lateinit var binding: FragmentSubjectiveMaterialBinding
    /**
     * Activity-scoped, so the question page works on the same instance and the two screens
     * exchange layout and text through it.
     */
    private val subjectiveViewModel: SubjectiveViewModel by activityViewModels()
    /**
     * Character limit taken from the last applied input info. It stays 0 until setInput runs, and
     * insertAnswer and the counter both read it.
     */
    private var limit_words = 0
    /**
     * Kept so setInput can remove the previous watcher first. Without that, each input_info
     * emission would stack another watcher on the same EditText.
     */
    private var textWatcher: TextWatcher? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentSubjectiveMaterialBinding.inflate(inflater, container, false)
        // Makes the top container's weight equal the whole sum, so until setInput assigns weights
        // the materials area takes the full share.
        binding.root.weightSum =
            (binding.topContainer.layoutParams as LinearLayout.LayoutParams).weight
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.checkQuestion.background =
            ShapeUtils.createFillShape("#F2F2F2", 0f, 20f, 20f, 0f)
        subjectiveViewModel.paper.observe(this.viewLifecycleOwner) { paper ->
            bindView(paper)
        }

        // Info this fragment builds always sets fromQuestion = false, so if it comes back through
        // input_info it is not re-applied here.
        subjectiveViewModel.input_info.observe(viewLifecycleOwner) { inputInfo ->
            if (inputInfo.fromQuestion) {
                setInput(inputInfo)
            }
        }
    }

    private fun bindView(paper: EssayPaper) {
        val viewPager = binding.viewPager
        val titles = arrayListOf<String>()
        val fragments: ArrayList<SubjectiveMaterialChildFragment> = arrayListOf()
        // For example, three materials give tabs 资料1, 资料2, 资料3 and child fragments at indices 0 to
        // 2.
        for (i in paper.materials.indices) {
            titles.add("资料${i + 1}")
            fragments.add(SubjectiveMaterialChildFragment.newInstance(paper.materials[i], i))
        }
        // Keeping as many offscreen pages as there are materials keeps every child page alive
        // while the user switches tabs.
        binding.viewPager.offscreenPageLimit = paper.materials.size
        viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return paper.materials.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }
        }
        binding.tabLayout.setupWithViewPager(binding.viewPager, titles)
        // Snapshots the current split, visibility and text so the question page can restore the
        // same layout.
        binding.checkQuestion.setOnClickListener2 {
            subjectiveViewModel.setPage(SubjectiveViewModel.Page.QUESTION)
            subjectiveViewModel.setInputInfo(SubjectiveInputInfo(
                visible = binding.inputContainer.visibility == View.VISIBLE,
                inputWeight = (binding.inputContainer.layoutParams as LinearLayout.LayoutParams).weight,
                otherWeight = (binding.topContainer.layoutParams as LinearLayout.LayoutParams).weight,
                weightSum = binding.root.weightSum,
                text = binding.editText.text.toString(),
                limit_words = 0,
                fromQuestion = false
            ))
        }
        setDragView()
    }

    /**
     * Applies weights before creating the watcher, so the setText below runs through the new
     * watcher and updates the counter and save button.
     */
    private fun setInput(inputInfo: SubjectiveInputInfo) {
        limit_words = inputInfo.limit_words
        (binding.root).weightSum = inputInfo.weightSum
        var params = binding.inputContainer.layoutParams as LinearLayout.LayoutParams
        params.weight = inputInfo.inputWeight
        binding.inputContainer.layoutParams = params
        params = binding.topContainer.layoutParams as LinearLayout.LayoutParams
        params.weight = inputInfo.otherWeight
        binding.topContainer.layoutParams = params
        binding.editText.removeTextChangedListener(textWatcher)
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s == null) return;
                // For example, with a limit of 500, pasting to 520 characters cuts the text to the
                // first 500 and puts the cursor at the end. The resulting setText fires this
                // callback again, but at 500 characters it does nothing.
                if (s.length > inputInfo.limit_words) {
                    binding.editText.setText(s.subSequence(0, inputInfo.limit_words).toString())
                    binding.editText.setSelection(inputInfo.limit_words)
                    popToast("字数超过限制")
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Only an empty, non-null text disables saving.
                setSaveBtn(!(s != null && s.isEmpty()))
                // The counter reads as length/limit, for example "120/500".
                binding.bottomAnswerCount.text = "${s?.length ?: 0}/$limit_words"
            }
        }
        binding.editText.addTextChangedListener(textWatcher)
        setSaveBtn(false)
        // Restored text that is over the limit is cut by the watcher just added.
        binding.editText.setText(inputInfo.text)
        binding.inputContainer.visibility = if (inputInfo.visible) View.VISIBLE else View.GONE
        binding.dragView.visibility = if (inputInfo.visible) View.VISIBLE else View.GONE
        binding.saveBtn.visibility = if (inputInfo.visible) View.VISIBLE else View.GONE
        binding.bottomAnswerCount.visibility = if (inputInfo.visible) View.VISIBLE else View.GONE
        binding.cameraBtn.visibility = if (inputInfo.visible) View.VISIBLE else View.GONE
        binding.saveBtn.setOnClickListener2 {
            onClickSaveAnswer()
        }
        binding.cameraBtn.setOnClickListener2 {
            onClickCamera()
        }
    }

    private fun setSaveBtn(isEnable: Boolean) {
        // Skips the redraw when the state is unchanged. Because of this, the first call with the
        // XML's own enabled value leaves the layout's background in place.
        if (binding.saveBtn.isEnabled == isEnable) return
        binding.saveBtn.isEnabled = isEnable
        binding.saveBtn.background = ShapeUtils.createFillShape(
            if (isEnable) "#2CB67B" else "#F0F1F2", 20
        )
        binding.saveBtn.setTextColor(color(if (isEnable) "#FFFFFF" else "#999999"))
    }

    /**
     * Same snapshot as the check-question button, plus saveAnswer = true so the receiver can tell
     * that a save was requested.
     */
    private fun onClickSaveAnswer() {
        subjectiveViewModel.setPage(SubjectiveViewModel.Page.QUESTION)
        subjectiveViewModel.setInputInfo(SubjectiveInputInfo(
            visible = binding.inputContainer.visibility == View.VISIBLE,
            inputWeight = (binding.inputContainer.layoutParams as LinearLayout.LayoutParams).weight,
            otherWeight = (binding.topContainer.layoutParams as LinearLayout.LayoutParams).weight,
            weightSum = binding.root.weightSum,
            text = binding.editText.text.toString(),
            limit_words = 0,
            fromQuestion = false,
            saveAnswer = true
        ))
    }

    private fun onClickCamera() {
        OCR.start(requireContext(), viewLifecycleOwner) { str ->
            insertAnswer(str)
        }
    }

    /**
     * Appends the OCR result and trims the total to limit_words. For example, with a limit of 10,
     * 8 existing characters plus 5 new ones keep the first 10. The setText also runs through the
     * watcher.
     */
    private fun insertAnswer(insert: String) {
        var totalText = binding.editText.text.toString() + insert
        if (totalText.length > limit_words) {
            totalText = totalText.substring(0, limit_words)
        }
        binding.editText.setText(totalText)
        binding.editText.setSelection(totalText.length)
        Utils.showKeyBroad(binding.editText)
    }

    private fun setDragView() {
        binding.editText.background = ShapeUtils.createFillShape("#F5F5F5", 8)
        // Captured by the touch listener and updated on every move, so each move applies only the
        // change since the previous event.
        var lastY = 0f
        binding.dragView.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Stops the parent from intercepting the vertical drag until the finger lifts.
                    view.parent.requestDisallowInterceptTouchEvent(true)
                    lastY = event.rawY
                }

                MotionEvent.ACTION_MOVE -> {
                    val offset = event.rawY - lastY
                    val weightSum = binding.root.weightSum
                    // Pixel height of the area shared by the two containers, excluding the bottom
                    // bar and the tabs.
                    val height =
                        binding.root.height - binding.bottomContainer.height - binding.tabLayout.height
                    // The upper bound leaves at least 64dp for the materials. The lower bound
                    // keeps the input at least 56dp tall, both converted to weight units.
                    val maxWeight =
                        (height - dp(64)).toFloat() / height.toFloat() * weightSum
                    val minWeight = dp(56).toFloat() / height.toFloat() * weightSum
                    // For example, with weightSum 1 and height 1000px, dragging up 100px gives an
                    // offset of -100 and a movePosition of -0.1, so the input grows by 0.1.
                    var movePosition = offset / height * weightSum
                    val inputParams = binding.inputContainer.layoutParams as LinearLayout.LayoutParams
                    val inputPosition = inputParams.weight - movePosition
                    // The step is clamped so the input lands exactly on a bound. For example, with
                    // minWeight 0.1, input 0.15 and movePosition 0.1, inputPosition is 0.05, so
                    // the step becomes 0.05 and the input ends at 0.1.
                    movePosition = when {
                        inputPosition < minWeight -> {
                            inputParams.weight - minWeight
                        }

                        inputPosition > maxWeight -> {
                            inputParams.weight - maxWeight
                        }

                        else -> {
                            movePosition
                        }
                    }
                    inputParams.weight = inputParams.weight - movePosition
                    binding.inputContainer.layoutParams = inputParams
                    val topParams = binding.topContainer.layoutParams as LinearLayout.LayoutParams
                    // The top container gets the opposite change, so the two weights keep the same
                    // total.
                    topParams.weight = topParams.weight + movePosition
                    binding.topContainer.layoutParams = topParams
                    lastY = event.rawY
                }

                MotionEvent.ACTION_UP -> {
                    view.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            // Consuming every event is what keeps MOVE and UP events coming to this listener after
            // DOWN.
            true
        }
    }
}
