/*
 * Shows each question of the observed paper as one page of a ViewPager2 with tab titles, and saves
 * every unsaved answer behind a loading popup before closing the activity. The paper from the view
 * model goes through bindView, which rebuilds the child fragments and the adapter. Jump requests
 * from the view model move the pager, and page changes are reported back to it. The fragments list
 * is shared state: timing, unsaved counts and saving all read the children built by the most
 * recent bindView.
 */
package com.soldedor.paper.subjective

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.soldedor.gzk.bean.EssayPaper
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.BasePop
import com.soldedor.sac.dp
import com.soldedor.sac.module.R
import com.soldedor.sac.module.databinding.DialogGzkLoadingBinding
import com.soldedor.sac.module.databinding.FragmentSubjectiveQuestionBinding
import com.soldedor.sac.utils.ShapeUtils

class SubjectiveQuestionFragment : BaseFragment() {

    private lateinit var binding: FragmentSubjectiveQuestionBinding
    /**
     * Rebuilt on every paper emission, so index i holds the child for paper.questions[i]; it stays
     * empty until a paper has been observed.
     */
    val fragments = mutableListOf<SubjectiveQuestionChildFragment>()
    private val subjectiveViewModel: SubjectiveViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSubjectiveQuestionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is scoped to the activity, so the paper and jump requests are shared with
        // the activity and any other fragment using it.
        subjectiveViewModel.paper.observe(viewLifecycleOwner) { paper ->
            bindView(paper)
        }

        subjectiveViewModel.question_jump_position.observe(viewLifecycleOwner) { position ->
            jumpPosition(position)
        }
    }

    private fun bindView(paper: EssayPaper) {
        val quesNames = mutableListOf<String>()

        fragments.clear()
        for (i in 0 until paper.questions.size) {
            // Titles are numbered from 1: three questions give 问题1, 问题2, 问题3.
            quesNames.add("问题${i + 1}")
            fragments.add(SubjectiveQuestionChildFragment.newInstance(paper.questions[i], i))
        }

        // A single question gets the bare title 问题, with no number.
        if (quesNames.size == 1) {
            quesNames.removeAt(0)
            quesNames.add("问题")
        }

        // Keeps every question page alive off screen so each child keeps its view and state.
        // coerceAtLeast(1) is needed because ViewPager2 rejects a limit of 0 when the paper has no
        // questions.
        binding.viewPager.offscreenPageLimit = paper.questions.size.coerceAtLeast(1)

        binding.viewPager.adapter = object : FragmentStateAdapter(this@SubjectiveQuestionFragment) {
            override fun createFragment(position: Int): Fragment {
                // Returns the prebuilt instance instead of creating a new one, so the pager shows
                // the same children that later methods query.
                return fragments[position]
            }

            override fun getItemCount(): Int {
                return paper.questions.size
            }
        }

        binding.tabLayout.setupWithViewPager(binding.viewPager, quesNames)

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Reports the visible page index back to the view model.
                subjectiveViewModel.setCurrentQuestionPosition(position)
            }
        })
    }

    private fun jumpPosition(position: Int) {
        // Ignores out-of-range requests, including any that arrive before an adapter is set,
        // because itemCount then falls back to 0.
        if (position >= 0 && position < (binding.viewPager.adapter?.itemCount ?: 0)) {
            binding.viewPager.currentItem = position
        }
    }

    fun getQuestionSec(): List<QuestionSec> {
        // Returns one entry per child, in question order.
        return fragments.map { it.getUseSec() }
    }

    fun getUnSaveAnswerCount(): Int {
        return fragments.count { it.isUnSavedAnswer() }
    }

    fun saveAnswers() {
        // Captured from the builder lambda so the completion callback below can change the popup's
        // text and image.
        var popBinding: DialogGzkLoadingBinding? = null
        val pop = BasePop.with(requireContext()) {
            setBackgroundDrawable(ShapeUtils.createFillShape("#AF000000", 12))
            val loadingBinding = DialogGzkLoadingBinding.inflate(LayoutInflater.from(context))
            setContentView(loadingBinding.root)
            setWidth(104.dp)
            setHeight(104.dp)
            loadingBinding.textView.text = "保存中~"
            popBinding = loadingBinding
        }
        pop.show()

        // Counted before any save starts, so the target is fixed. For example, with 2 of 3 answers
        // unsaved, the success sequence starts on the callback's second call.
        val unSaveAnswerCount = getUnSaveAnswerCount()
        var savedCount = 0
        // Once every unsaved answer reports back, show success, then close the page
        val onSaved = {
            savedCount++
            if (savedCount == unSaveAnswerCount) {
                popBinding?.textView?.text = "保存成功"
                // Waits 500 ms, swaps the loading animation for the success image, waits another
                // 500 ms, then dismisses the popup and finishes the activity.
                popBinding?.root?.postDelayed({
                    popBinding?.imageView?.cancelAnimation()
                    popBinding?.imageView?.setImageResource(R.mipmap.ic_gzk_loading_success)
                    popBinding?.root?.postDelayed({
                        pop.dismiss()
                        requireActivity().finish()
                    }, 500)
                }, 500)
            }
        }
        // Only children that report unsaved answers get the callback, which matches the count
        // above.
        for (fragment in fragments) {
            if (fragment.isUnSavedAnswer()) {
                fragment.onClickSaveAnswer(onSaved)
            }
        }
    }
}
