/*
 * Shows one subjective module, identified by its position, as three child pages (material,
 * question and analysis) in a single container, switching between them when the activity-scoped
 * view model's page changes. Child fragments are first looked up by the page-name tag, so ones the
 * child fragment manager already holds are reused; otherwise new ones are built for the same
 * position. Page changes are handled only while the shared position equals this fragment's
 * position. Resume and pause add up the visible time in seconds.
 */
package com.soldedor.paper.subjective

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.module.R
import com.soldedor.sac.module.databinding.FragmentSubjectiveModuleBinding

class SubjectiveModuleFragment: BaseFragment() {

    private lateinit var binding: FragmentSubjectiveModuleBinding
    /**
     * Scoped to the activity, so every module fragment in it observes the same page and position
     * values.
     */
    private val viewModule: ModuleViewModule by activityViewModels()
    /**
     * Running total in whole seconds, added to on every pause.
     */
    private var useTime = 0
    private var position = 0
    private var startTime: Long = 0
    private lateinit var materialFragment: SubjectiveModuleMaterialFragment
    private lateinit var questionFragment: SubjectiveModuleQuestionFragment
    lateinit var analysisFragment: SubjectiveModuleAnalysisFragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSubjectiveModuleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Falls back to 0 when the argument or the bundle is absent.
        position = arguments?.getInt("position", 0) ?: 0

        // The tags here match the names togglePage adds with, so a fragment already held by the
        // child manager is found, and a new instance is made only when none is.
        materialFragment = childFragmentManager.findFragmentByTag(ModuleViewModule.Page.MATERIAL.name) as? SubjectiveModuleMaterialFragment
            ?: SubjectiveModuleMaterialFragment.newInstance(position)
        questionFragment = childFragmentManager.findFragmentByTag(ModuleViewModule.Page.QUESTION.name) as? SubjectiveModuleQuestionFragment
            ?: SubjectiveModuleQuestionFragment.newInstance(position)
        analysisFragment = childFragmentManager.findFragmentByTag(ModuleViewModule.Page.ANALYSIS.name) as? SubjectiveModuleAnalysisFragment
            ?: SubjectiveModuleAnalysisFragment.newInstance(position)

        // Only the module at the currently selected position reacts to page changes
        viewModule.page.observe(viewLifecycleOwner) {
            if (viewModule.position.value == position) {
                // Throws if the page value is null.
                this.togglePage(it!!)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        startTime = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        // The millisecond gap is cut to whole seconds by integer division, so a 2500 ms visit adds
        // 2 and each visit's remainder is lost.
        useTime += (System.currentTimeMillis() - startTime).toInt() / 1000
    }

    private fun togglePage(page: ModuleViewModule.Page) {
        val fragment = when (page) {
            ModuleViewModule.Page.MATERIAL -> materialFragment
            ModuleViewModule.Page.QUESTION -> questionFragment
            ModuleViewModule.Page.ANALYSIS -> analysisFragment
        }
        childFragmentManager.beginTransaction().apply {
            // Added on first request under the page name, so lookups in onViewCreated find it
            // after recreation.
            if (!fragment.isAdded) {
                add(R.id.fragment_container, fragment, page.name)
            }
            // When the target is already visible nothing is hidden; switching from material to
            // question hides material and analysis, then shows question.
            if (!fragment.isVisible) {
                when(page) {
                    ModuleViewModule.Page.MATERIAL -> {
                        hide(questionFragment)
                        hide(analysisFragment)
                    }
                    ModuleViewModule.Page.QUESTION -> {
                        hide(materialFragment)
                        hide(analysisFragment)
                    }
                    else -> {
                        hide(materialFragment)
                        hide(questionFragment)
                    }
                }
                show(fragment)
            }
        }.commit()
    }

    companion object {
        /**
         * The position goes into arguments so it is still there when the fragment is recreated.
         */
        fun newInstance(position: Int): SubjectiveModuleFragment {
            val bundle = Bundle()
            bundle.putInt("position", position)
            return SubjectiveModuleFragment().apply {
                arguments = bundle
            }
        }
    }

}
