/*
 * Shows the question stem and the user's current answer, both taken from the view model shared
 * with the activity. The answer box is rebuilt each time localAnswer changes. An empty answer
 * hides the box. Otherwise the box shows the text, a count against the word limit, and a button
 * that calls changeAnswer with an empty string and false.
 */
package com.soldedor.paper.subjective

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.soldedor.gzk.bean.EssayPaper
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.module.databinding.FragmentSlManualQuestionBinding
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.textColor
import com.soldedor.sac.utils.ShapeUtils

class SLManualQuestionFragment : BaseFragment() {

    private val viewModel by activityViewModels<SLManualViewModule>()

    private lateinit var binding: FragmentSlManualQuestionBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSlManualQuestionBinding.inflate(inflater, container, false)
        return binding.root
    }

    private lateinit var question: EssayPaper.Question
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no question the method stops here, so no observer is registered and setMyAnswer,
        // which reads question, never runs.
        this.question = viewModel.question ?: return
        binding.tvContent.setContent(question.stem)

        // Tied to the view lifecycle so updates stop when the view is destroyed; a null answer
        // counts as empty.
        viewModel.localAnswer.observe(viewLifecycleOwner) {
            setMyAnswer(it ?: "")
        }
    }

    private fun setMyAnswer(myAnswer: String) {
        if (myAnswer.isEmpty()) {
            binding.myAnswerContainer.visibility = View.GONE
        } else {
            binding.myAnswerContainer.visibility = View.VISIBLE
            binding.myAnswerContainer.background =
                ShapeUtils.createFillShape("#FFFFFF", 10)
            binding.answerCount.background = ShapeUtils.createFillShape(
                "#F5F6F7", floatArrayOf(
                    12f, 0F, 0f,
                    12f
                )
            )

            // The count is the character length, colored, followed by the limit: a 5-character
            // answer with limit 200 shows 5/200.
            binding.answerCount.text = SpannableStringBuilder()
                .textColor(myAnswer.length.toString(), "#333333")
                .append("/" + question.limit_words)

            binding.myAnswer.text = myAnswer
            binding.changeAnswerBtn.text = "修改作答"
            binding.changeAnswerBtn.setOnClickListener2 {
                viewModel.changeAnswer("", false)
            }
        }

    }

}
