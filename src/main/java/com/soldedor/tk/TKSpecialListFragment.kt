/*
 * Shows one tab and page per top-level entry of a training-node tree fetched for the given key and
 * subject, reloading the tree each time the fragment resumes. The first result builds the
 * ViewPager2 adapter and tabs, and every result then refreshes each page with its matching tree
 * entry. Before each refresh the tree is annotated: leaves matching the last-clicked id stored in
 * MMKV are flagged, and group expand states are carried over from what the pages currently hold.
 */
package com.soldedor.tk

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.color
import com.soldedor.sac.dp
import com.soldedor.sac.module.databinding.FragmentTkSpecialListBinding
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getRepository
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.view.TabLayoutHelper
import com.soldedor.tk.api.ApiService
import com.soldedor.tk.bean.TrainNode
import com.soldedor.tk.bean.Tree
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch

class TKSpecialListFragment : BaseFragment() {
    companion object {
        /**
         * Key and subject travel through the arguments bundle and are only copied into fields in
         * onViewCreated, so they stay empty strings until then.
         */
        fun newInstance(key: String, subject: String): TKSpecialListFragment {
            val args = Bundle()
            args.putString("key", key)
            args.putString("subject", subject)
            val fragment = TKSpecialListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var key: String = ""
    private var subject: String = ""

    private lateinit var binding: FragmentTkSpecialListBinding
    /**
     * Assigned only inside the first-build branch of bindView, which runs before handleTree and
     * the refresh loop that read it.
     */
    private lateinit var fragments: MutableList<TKSpecialListItemFragment>
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTkSpecialListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        key = arguments?.getString("key") ?: ""
        subject = arguments?.getString("subject") ?: ""
    }

    override fun onResume() {
        super.onResume()
        // Because this runs on every resume, bindView receives repeated results and must not
        // rebuild the pager each time.
        requestDatas()
    }

    private fun requestDatas() {
        val listener: RequestListenerBuilder<TrainNode>.() -> Unit = {
            async {
                ApiService.get().getTrainNodes(key, subject)
            }
            success { nodes ->
                bindView(nodes)
            }
        }
        // The builder filled by the listener is attached as the LiveData observer on the scope's
        // owner, its start action runs, and the value produced by running its async block through
        // executeHttp is then posted to the LiveData.
        val scope = getViewModelScope()
        scope.getViewModel()
        val stateLiveData = StateLiveData<TrainNode>()
        val builder = RequestListenerBuilder<TrainNode>()
        builder.listener()
        stateLiveData.observeState(scope.getOwner(), builder, null)
        builder.mStartListenerAction?.invoke()
        scope.launch {
            stateLiveData.value = getRepository().executeHttp {
                builder.mAsync.invoke(this@launch)
            }
        }
    }

    private fun bindView(nodes: TrainNode) {
        // Pages, titles and item count come from the first result only; later results just refresh
        // the existing pages.
        if (binding.viewPager2.adapter == null) {
            val titles = mutableListOf<String>()
            fragments = mutableListOf()
            nodes.tree.forEach {
                titles.add(it.name)
                fragments.add(TKSpecialListItemFragment.newInstance(key, subject))
            }
            binding.viewPager2.adapter = object : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
                override fun getItemCount() = nodes.tree.size

                override fun createFragment(position: Int): Fragment {
                    return fragments[position]
                }
            }
            TabLayoutHelper().bind(
                requireContext(),
                binding.tabLayout,
                binding.viewPager2,
                titles,
                ::setTab
            )
        }
        // Annotation runs before the pages are refreshed, so each page receives the marked and
        // expanded data; on the first build the pages' getDatas may still have nothing to carry
        // over.
        handleTree(nodes)
        fragments.forEachIndexed { index, tkSpecialListItemFragment ->
            nodes.tree.getOrNull(index)?.let { tkSpecialListItemFragment.refresh(it) }
        }
    }

    /**
     * 标记上次做题的位置，并保留各分组已有的展开状态
     */
    private fun handleTree(nodes: TrainNode) {
        // Only the second number of the stored pair is used as the last-done leaf id.
        val lastDo = getLocalLastDoId().second
        nodes.tree.forEachIndexed { index, item ->
            if (item.children_lev == 1) {
                item.children.forEach { t ->
                    t.isLastDo = t.id == lastDo
                }
            } else {
                val collapse = fragments.getOrNull(index)?.getDatas()
                item.children.forEachIndexed { index2, item2 ->
                    val expand: Boolean =
                        if (collapse != null) collapse.find { it.id == item2.id }?.isExpand
                            ?: (index2 == 0)
                        else index2 == 0
                    item2.isExpand = expand
                    item2.children.forEach { t ->
                        t.isLastDo = t.id == lastDo
                    }
                }
            }
        }
    }

    internal fun setTab(tab: TabLayout.Tab?, isSelected: Boolean) {
        // Selected tabs get a pink fill with a red 1dp border; unselected ones a white fill, both
        // with 13 corner rounding.
        tab?.customView?.background = if (isSelected) ShapeUtils.createShape(
            "#FFEFEF", floatArrayOf(13f, 13f, 13f, 13f), 1.dp, "#FF3333"
        ) else ShapeUtils.createFillShape(
            "#FFFFFF", 13
        )

        (tab?.customView as? TextView)
            ?.setTextColor(if (isSelected) color("#FF3333") else color("#646464"))
    }

    private fun getLocalLastDoId(): Pair<Int, Int> {
        // The stored value is expected as two underscore-separated numbers, e.g. "3_42" giving
        // Pair(3, 42); a missing or empty value gives (-1, -1), and a non-numeric part becomes -1.
        val desKey = String.format("TIKU_LIST_LAST_CLICK_POSITION_%s_%s", key, subject)
        val localId = MMKV.defaultMMKV().getString(desKey, "")
        if (localId.isNullOrEmpty()) {
            return Pair(-1, -1)
        }
        val split = localId.split("_")
        return Pair(split[0].toIntOrNull() ?: -1, split[1].toIntOrNull() ?: -1)
    }
}
