/*
 * Hosts a subjective paper: the routed ids are handed to SubjectiveViewModel, which loads the
 * questions, and the activity swaps a cover or paper fragment into its container as the view
 * model's page changes.
 */
package com.soldedor.paper.subjective

import android.os.Bundle
import androidx.activity.viewModels
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.module.R
import com.soldedor.sac.module.databinding.ActivitySubjectivePaperBinding

class SubjectivePaperActivity: BaseActivity() {

    private lateinit var binding: ActivitySubjectivePaperBinding
    private val subjectiveViewModel: SubjectiveViewModel by viewModels()

    /**
     * These plain fields are set by the generated injector from the intent extras of the same
     * names.
     */
    @JvmField
    var resourceId: Int = 0

    @JvmField
    var examId: Int = 0

    @JvmField
    var paperId: Int = 0

    @JvmField
    var type: Int = SubjectiveType.MODULE_ZJ

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubjectivePaperBinding.inflate(layoutInflater)
        setContentView(binding.root)

        subjectiveViewModel.setType(type)
        subjectiveViewModel.requestQuestion(this, resourceId, paperId, examId)

        // TK_ZX goes straight to the paper page; other types keep the view model's own starting
        // page.
        if (type == SubjectiveType.TK_ZX) {
            subjectiveViewModel.setPage(SubjectiveViewModel.Page.PAPER)
        }

        subjectiveViewModel.page.observe(this) {
            this.showPage(it)
        }
    }

    private fun showPage(page: SubjectiveViewModel.Page) {
        // Any other page leaves the current fragment in place.
        val fragment: BaseFragment? = when(page) {
            SubjectiveViewModel.Page.COVER -> SubjectivePaperCoverFragment.newInstance(paperId)
            SubjectiveViewModel.Page.PAPER -> SubjectivePaperFragment()
            else -> null
        }
        // Each change builds a new fragment and replaces the previous one.
        if (fragment != null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit()
        }
    }


}
