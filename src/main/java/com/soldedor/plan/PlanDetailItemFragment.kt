/*
 * Fragment for one plan package that shows a tab bar over a ViewPager2 of child pages, with all
 * settings read from the arguments set in newInstance. In today mode the pages are built locally:
 * two fixed tabs when no NextPlan was passed, or a single PlanEmptyFragment page with the tab bar
 * hidden when one was. Otherwise the fragment requests the resource types from the server and
 * makes one tab per type. Both paths end in bindTasks, which installs the pager adapter only if
 * none is set yet.
 */
package com.soldedor.plan

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.plan.entry.NextPlan
import com.soldedor.plan.entry.ResourceTypes
import com.soldedor.plan.request.ApiService
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.net.owner
import com.soldedor.sac.net.repository
import com.soldedor.sac.net.viewModel
import com.soldedor.sac.net.viewModelScope
import com.soldedor.sac.plan.databinding.FragmentPlanDetailItemBinding
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.view.TabLayoutHelper
import kotlinx.coroutines.launch

class PlanDetailItemFragment : BaseFragment() {

    private lateinit var binding: FragmentPlanDetailItemBinding
    private var packageId: Int = 0
    private var isToday = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPlanDetailItemBinding.inflate(inflater, container, false)
        binding.tabLayout.background = ShapeUtils.createGradientColor(
            arrayOf("#FFFFFF", "#F7F7F7"),
            GradientDrawable.Orientation.TOP_BOTTOM
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When arguments are missing these fall back to package 0 and today mode.
        packageId = arguments?.getInt("package_id", 0) ?: 0
        isToday = arguments?.getBoolean("isToday", true) ?: true
        val plan = arguments?.getParcelable<NextPlan>("next_plan")
        if (isToday) {
            bindToday(plan)
        } else {
            getResourceTypes()
        }
    }

    private fun bindToday(nextPlan: NextPlan?) {
        val titles = mutableListOf<String>()
        val fragments = mutableListOf<Fragment>()
        // With a NextPlan, both lists stay empty here and bindTasks appends the empty-state page.
        // Without one, the two fixed tabs use the type codes 1000 and 1001.
        if (nextPlan == null) {
            titles.add("必学")
            titles.add("选学")
            fragments.add(PlanDetailChildFragment.newInstance(packageId, 1000))
            fragments.add(PlanDetailChildFragment.newInstance(packageId, 1001))
        }
        bindTasks(titles, fragments,nextPlan)
    }

    /**
     * The request is wired by hand. A fresh StateLiveData is observed with the scope's owner using
     * the filled listener, the start action runs, and a coroutine then runs the async block
     * through repository.executeHttp. The coroutine stores the result in the LiveData, and the
     * observer delivers it to the success block.
     */
    private fun getResourceTypes() {
        val listenerBuilder: RequestListenerBuilder<ResourceTypes>.() -> Unit = {
            async {
                ApiService.get().getResourceTypes()
            }
            success {
                val titles = mutableListOf<String>()
                val fragments = mutableListOf<Fragment>()
                // One tab and one page per returned type, in server order. An empty list yields a
                // pager with no pages.
                for (item in it.types) {
                    titles.add(item.name)
                    fragments.add(PlanDetailChildFragment.newInstance(packageId, item.type))
                }
                bindTasks(titles, fragments)
            }
        }
        val scope = viewModelScope
        // resolves the view model bound to this scope before the request starts
        scope.viewModel
        val stateLiveData = StateLiveData<ResourceTypes>()
        val listener = RequestListenerBuilder<ResourceTypes>()
        // The DSL has to fill the listener before it is observed and before mAsync is read in the
        // coroutine.
        listenerBuilder.invoke(listener)
        stateLiveData.observeState(scope.owner, listener, null)
        listener.mStartListenerAction?.invoke()
        scope.launch {
            stateLiveData.value = repository.executeHttp {
                listener.mAsync.invoke(this@launch)
            }
        }
    }

    private fun bindTasks(titles: List<String>, fragments: MutableList<Fragment>,info:NextPlan? = null) {
        // Only the first call for the current binding installs pages. Later calls leave the
        // existing adapter, titles and pages unchanged.
        if (binding.viewPager2.adapter == null) {
            // A non-null info means today mode with a plan. The pager then holds only the appended
            // empty page and the tab bar is hidden.
            if (info != null){
                binding.tabLayout.visibility = View.GONE
                fragments.add(PlanEmptyFragment.newInstance(info))
            }else{
                binding.tabLayout.visibility = View.VISIBLE
            }
            // Keeps every page alive. The floor of 1 matters because ViewPager2 rejects a limit of
            // 0, so zero pages still set 1 and two tabs set 2.
            binding.viewPager2.offscreenPageLimit = fragments.size.coerceAtLeast(1)
            binding.viewPager2.adapter = object : FragmentStateAdapter(this) {
                override fun getItemCount(): Int {
                    return fragments.size
                }

                override fun createFragment(position: Int): Fragment {
                    // Returns the instance prebuilt in the list rather than creating a new
                    // fragment per call.
                    return fragments[position]
                }
            }
            // Tabs are bound to the pager only when the tab bar is shown.
            if (info == null){
                TabLayoutHelper().bind(requireContext(), binding.tabLayout, binding.viewPager2, titles,"#EDEDED")
            }
        }
    }

    companion object {
        /**
         * The keys written here must match the ones read in onViewCreated. next_plan may be null,
         * which selects the fixed two-tab layout in today mode.
         */
        fun newInstance(packageId: Int, isToday: Boolean, next_plan: NextPlan?): PlanDetailItemFragment {
            val args = Bundle()
            args.putInt("package_id", packageId)
            args.putBoolean("isToday", isToday)
            args.putParcelable("next_plan",next_plan)
            val fragment = PlanDetailItemFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
