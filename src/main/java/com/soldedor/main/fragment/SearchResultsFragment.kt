/*
 * Shows search results for one query as swipeable pages, one SearchResultFragment per page, with
 * tab titles bound by TabLayoutHelper. newInstance stores the query text and the
 * ModuleSearchResult in the arguments Bundle, and onViewCreated reads them back. It then builds a
 * page list and a title list in step and installs a pager adapter over the page list. Both lists
 * must keep the same length and order, because the adapter and the tab helper look them up by the
 * same position.
 */
package com.soldedor.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.soldedor.main.entry.ModuleSearchResult
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.main.databinding.FragmentSearchResultsBinding
import com.soldedor.sac.view.TabLayoutHelper

class SearchResultsFragment : BaseFragment() {
    companion object {
        /**
         * Both values travel in the Bundle under the keys "content" and "result", which
         * onViewCreated reads back with the same keys.
         */
        fun newInstance(content: String, result: ModuleSearchResult): SearchResultsFragment {
            val bundle = Bundle()
            bundle.putString("content", content)
            bundle.putParcelable("result", result)
            val fragment = SearchResultsFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var binding: FragmentSearchResultsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSearchResultsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If any argument is missing, the view stays empty: no adapter is set and no tabs are
        // bound.
        val arguments = arguments ?: return
        val result: ModuleSearchResult = arguments.getParcelable("result") ?: return
        val content: String = arguments.getString("content") ?: return

        val fragments = mutableListOf<SearchResultFragment>()
        var tabs: List<String> = mutableListOf()
        // With few subjects, everything goes into a single hidden-tab page
        if (result.subjects.size <= 2) {
            tabs = listOf("全部")
            fragments.add(
                SearchResultFragment.newInstance(
                    content,
                    ArrayList(result.modules),
                    ArrayList(result.wares)
                )
            )
            // Only the tab strip is hidden; the single title is still passed to the tab helper
            // below.
            binding.tabLayout.isVisible = false
        } else {
            // A subject with an empty key shows all results
            tabs = result.subjects.map {
                fragments.add(
                    SearchResultFragment.newInstance(
                        content,
                        if (it.key.isEmpty()) ArrayList(result.modules) else ArrayList(
                            result.modules.filter { t ->
                                t.subject == it.key
                            }),
                        if (it.key.isEmpty()) ArrayList(result.wares) else ArrayList(
                            result.wares.filter { t ->
                                t.subject == it.key
                            }),
                    )
                )
                it.name
            }
        }

        // createFragment hands out the instances already built above by position instead of
        // creating new ones.
        binding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return fragments.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }
        }

        TabLayoutHelper().bind(requireContext(), binding.tabLayout, binding.viewPager2, tabs)
    }
}
