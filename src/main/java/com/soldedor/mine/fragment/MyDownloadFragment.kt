/*
 * Hosts a ViewPager2 of MyDownloadSubFragment pages for one download type, with one page and one
 * tab per subject. For "paper" the four subject codes and titles are fixed; for any other type
 * both come from DownloadUtils. After setup it moves to the page of the requested subject. It also
 * turns off delete mode in the activity-shared view model whenever the page changes.
 */
package com.soldedor.mine.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.soldedor.mine.activity.MyDownloadActivity
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.down.DownloadUtils
import com.soldedor.sac.mine.databinding.FragmentMyDownloadBinding
import com.soldedor.sac.view.TabLayoutHelper

class MyDownloadFragment : BaseFragment() {
    companion object {
        fun newInstance(type: String, subject: String): MyDownloadFragment {
            val args = Bundle().apply {
                putString("type", type)
                putString("subject", subject)
            }
            return MyDownloadFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * Placeholders only; onViewCreated overwrites them, and returns early with an empty pager when
     * no type argument was given.
     */
    private var type = "paper"
    private var subject = "xc"
    private lateinit var binding: FragmentMyDownloadBinding
    /**
     * Kept as a field so the deferred page selection can look up the requested subject's index.
     */
    private var pdfSubjects: List<String>? = null

    /**
     * Scoped to the activity, so every page and the activity see the same delete state.
     */
    private val viewModel by activityViewModels<MyDownloadActivity.MyDownloadViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyDownloadBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        type = arguments?.getString("type") ?: return
        subject = arguments?.getString("subject") ?: "xc"

        val fragments = mutableListOf<MyDownloadSubFragment>()
        // Titles are matched to pages by position, so this order must follow the four fragments
        // added below.
        var titles: List<String> = listOf("行测", "申论", "公基", "职测")
        if (type == "paper") {
            fragments.add(MyDownloadSubFragment.newInstance(type, "xc"))
            fragments.add(MyDownloadSubFragment.newInstance(type, "sl"))
            fragments.add(MyDownloadSubFragment.newInstance(type, "gj"))
            fragments.add(MyDownloadSubFragment.newInstance(type, "zc"))
        } else {
            pdfSubjects = DownloadUtils.getPdfSubjects()
            pdfSubjects!!.forEach {
                fragments.add(MyDownloadSubFragment.newInstance(type, it))
            }
            titles = DownloadUtils.getPdfSubjectsName(pdfSubjects!!)
        }

        // Reached only for non-paper types whose subject list yields no names; the empty layout
        // replaces the pager and tabs, and no adapter is set.
        if (titles.isEmpty()) {
            binding.viewPager2.isVisible = false
            binding.tabLayout.isVisible = false
            binding.emptyLayout.root.isVisible = true
            return
        }

        // The pages are built in advance and handed out by position instead of being created on
        // demand.
        binding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return fragments.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }
        }

        TabLayoutHelper().bind2(
            requireContext(), binding.tabLayout, binding.viewPager2, titles
        )
        // Open the tab matching the requested subject
        binding.viewPager2.post {
            // For papers the code maps to a fixed index, for example "gj" gives 2 and any unknown
            // code gives 0.
            binding.viewPager2.setCurrentItem(if (type == "paper") {
                when (subject) {
                    "xc" -> 0
                    "sl" -> 1
                    "gj" -> 2
                    "zc" -> 3
                    else -> 0
                }
            } else {
                // For other types, every subject except xc, sl and ms is folded into "other"
                // before the lookup, and indexOf returns -1 if that code is not in pdfSubjects.
                if (subject != "xc" && subject != "sl" && subject != "ms") {
                    subject = "other"
                }
                pdfSubjects?.indexOf(subject) ?: 0
            })
        }

        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Leaving a page ends delete mode so it does not carry over to the next page; it
                // is only set when currently on, to avoid needless updates.
                if (viewModel.delete.value == true) viewModel.setDelete(false)
            }
        })
    }
}
