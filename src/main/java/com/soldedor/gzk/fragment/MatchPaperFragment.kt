/*
 * Runs one matching exercise: the question arrives as a parcelable argument, and its stem and two
 * option columns are bound into the layout. Taps on options feed onClickOption, which keeps at
 * most one pending pick per column in leftSelectPosition and rightSelectPosition. Once both are
 * set, it compares the two options' ids, updates their view statuses and isSelected flags, and
 * clears both picks. handleResult tracks the streak and shows a success pop or an error dialog,
 * while sendCountChanged posts the matched and total counts over EventBusUtils. redo resets all of
 * this state and rebinds, so question must be set by onViewCreated before redo or onResume runs.
 */
package com.soldedor.gzk.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.soldedor.gzk.utils.Utils
import com.soldedor.gzk.view.MatchOptionStatus
import com.soldedor.gzk.view.MatchOptionView
import com.soldedor.gzk.view.MatchQuestion
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.BasePop
import com.soldedor.sac.dp
import com.soldedor.sac.module.R
import com.soldedor.sac.module.databinding.DialogMatchPaperErrorBinding
import com.soldedor.sac.module.databinding.FragmentMatchPaperBinding
import com.soldedor.sac.module.databinding.PopGzkAatAnswerContinuousRightBinding
import com.soldedor.sac.utils.EventBusUtils
import com.soldedor.sac.utils.ShapeUtils

class MatchPaperFragment : BaseFragment() {
    companion object {
        /**
         * Stores the question under the "question" key, the same key onViewCreated reads back.
         */
        fun newInstance(question: MatchQuestion): MatchPaperFragment {
            return MatchPaperFragment().apply {
                this.arguments = Bundle().apply {
                    putParcelable("question", question)
                }
            }
        }
    }

    /**
     * Counts correct pairs in a row: handleResult raises it on a match and zeroes it on a
     * mismatch, and its value picks the success animation.
     */
    private var continuousRightNum = 0

    private lateinit var binding: FragmentMatchPaperBinding
    private lateinit var question: MatchQuestion

    /**
     * -1 means no pending pick in the left column; otherwise it is the index into question.left of
     * the option shown as SELECTING.
     */
    private var leftSelectPosition = -1
    private var rightSelectPosition = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMatchPaperBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the argument is absent, question stays uninitialized and nothing is bound.
        arguments?.getParcelable<MatchQuestion>("question")?.let {
            question = it
            bindView()
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume replays the layout's appear animation and republishes the current count.
        binding.matchPaperLayout.startAppearAnimation()
        sendCountChanged()
    }

    private fun bindView() {
        binding.stem.text = question.stem
        binding.matchPaperLayout.setQuestion(question) { position, isLeft ->
            onClickOption(position, isLeft, question)
        }
    }

    private fun onClickOption(position: Int, isLeft: Boolean, question: MatchQuestion) {
        if (isLeft) {
            // Options that are already matched ignore taps.
            if (question.left[position].isSelected) return
            // Tapping the option that is already pending does nothing; tapping another option in
            // the same column resets the old one to DEF before marking the new one.
            if (leftSelectPosition != position) {
                if (leftSelectPosition != -1) {
                    getOptionView(leftSelectPosition, true).setStatus(MatchOptionStatus.DEF)
                }

                getOptionView(position, true).setStatus(MatchOptionStatus.SELECTING)
                leftSelectPosition = position
            }
        } else {
            if (question.right[position].isSelected) return
            if (rightSelectPosition != position) {
                if (rightSelectPosition != -1) {
                    getOptionView(rightSelectPosition, false).setStatus(MatchOptionStatus.DEF)
                }

                getOptionView(position, false).setStatus(MatchOptionStatus.SELECTING)
                rightSelectPosition = position
            }
        }

        // A pair is judged only when both columns hold a pending pick. Example: left 0, then right
        // 2 compares question.left[0].id with question.right[2].id, and equal ids count as a
        // match.
        if (rightSelectPosition != -1 && leftSelectPosition != -1) {
            val result =
                question.left[leftSelectPosition].id == question.right[rightSelectPosition].id

            // The streak and feedback run before the isSelected flags are updated below.
            handleResult(result)
            val rightOptionView = getOptionView(rightSelectPosition, false)
            val leftOptionView = getOptionView(leftSelectPosition, true)
            if (result) {
                rightOptionView.setStatus(MatchOptionStatus.RIGHT_SPLASH)
                leftOptionView.setStatus(MatchOptionStatus.RIGHT_SPLASH)
                // Marking both sides selected makes later taps on them return early and counts
                // them in sendCountChanged.
                question.left[leftSelectPosition].isSelected = true
                question.right[rightSelectPosition].isSelected = true

                sendCountChanged()

                // Completion is judged from the left column alone: the completed event is sent
                // only when every left option is selected.
                isAllSelected = true
                for (left in question.left) {
                    if (!left.isSelected) {
                        isAllSelected = false
                        break
                    }
                }

                if (isAllSelected) {
                    EventBusUtils.sendMessage(
                        this,
                        "match_paper_question_completed"
                    ) {

                    }
                }
            } else {
                rightOptionView.setStatus(MatchOptionStatus.ERROR_SPLASH)
                leftOptionView.setStatus(MatchOptionStatus.ERROR_SPLASH)
            }

            // Both picks are cleared after either outcome, so the next pair starts from scratch.
            rightSelectPosition = -1
            leftSelectPosition = -1
        }

    }

    /**
     * Counts matched pairs by the left column's flags. For example, 3 of 5 left options selected
     * sends total 5 and count 3.
     */
    fun sendCountChanged() {
        var count = 0
        for (left in question.left) {
            if (left.isSelected) count++
        }

        EventBusUtils.sendMessage(this, "match_paper_count_changed") {
            putInt("total", question.left.size)
            putInt("count", count)
        }
    }

    private fun handleResult(result: Boolean) {
        // Streak example: three rights in a row give 3 and select the _3 animation. A fourth right
        // gives 4, which falls to the default _1 animation. A wrong answer resets the streak to 0.
        if (result) continuousRightNum++ else continuousRightNum = 0
        Utils.playPromptVoice(result)

        if (result) {
            BasePop.with(requireActivity()) {
                setBackgroundDrawable(ShapeUtils.createFillShape("#AF000000", 12))

                val binding =
                    PopGzkAatAnswerContinuousRightBinding.inflate(LayoutInflater.from(this.context))
                setContentView(binding.root)
                binding.root.setAnimation(
                    when (continuousRightNum) {
                        3 -> {
                            R.raw.lottie_gzk_aat_right_3
                        }

                        5 -> {
                            R.raw.lottie_gzk_aat_right_5
                        }

                        else -> {
                            R.raw.lottie_gzk_aat_right_1
                        }
                    }
                )

                // Close the pop once the animation has played
                binding.root.addAnimatorListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        this@with.dismiss()
                    }
                })
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                showDelay()
            }
        } else {
            // A mismatch vibrates the device and shows the error dialog instead of an animation
            // pop.
            Utils.openVibration(requireContext())
            showErrorDialog()
        }
    }

    private fun showErrorDialog() {
        BasePop.with(requireActivity()) {
            setBackgroundDrawable(ShapeUtils.createFillShape("#AF000000", 12))

            val binding =
                DialogMatchPaperErrorBinding.inflate(LayoutInflater.from(this.context))

            setContentView(binding.root)
            binding.root.background = ShapeUtils.createShape(
                "#FFFDF7F7",
                floatArrayOf(
                    23f,
                    23f,
                    23f,
                    23f
                ),
                0.5f.dp,
                "#FFF65D59"
            )

            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Unlike the success pop, which closes when its animation ends, this dialog is closed
            // by the callback passed to showDelay with 3000.
            showDelay(3000) {
                dismiss()
            }
        }
    }

    /**
     * position indexes question.left when isLeft is true, and question.right otherwise.
     */
    private fun getOptionView(position: Int, isLeft: Boolean): MatchOptionView {
        return binding.matchPaperLayout.getOptionView(position, isLeft)
    }

    /**
     * Clears the pending picks, the streak, the completion flag and every option's isSelected
     * flag. It then republishes the count, now 0, and rebinds the question so the layout redraws
     * from the reset data.
     */
    fun redo() {
        leftSelectPosition = -1
        rightSelectPosition = -1
        continuousRightNum = 0
        isAllSelected = false

        question.left.forEach {
            it.isSelected = false
        }

        question.right.forEach {
            it.isSelected = false
        }
        sendCountChanged()
        bindView()
    }

    /**
     * Public so callers can read whether every left option has been matched; onClickOption sets it
     * and redo clears it.
     */
    var isAllSelected: Boolean = false
}
