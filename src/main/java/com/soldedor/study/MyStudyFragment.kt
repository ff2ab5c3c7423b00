/*
 * Shows a tabbed pager of study pages whose layout depends on a plan name received as a message.
 * onViewCreated builds the child fragments once; the adapter is bound only when a PLAN_TITLE_NAME
 * message arrives, so onMessage must follow onViewCreated. With a plan name the plan page leads
 * and three tabs show; otherwise only two. setPosition takes positions counted as if the plan tab
 * existed and shifts them when it does not.
 */
package com.soldedor.study

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.soldedor.plan.PlanFragment
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.mystudy.databinding.FragmentMyStudyBinding
import com.soldedor.sac.utils.Message
import com.soldedor.study.fragment.MyCollectFragment
import com.soldedor.study.fragment.StudyHistoryFragment

class MyStudyFragment : BaseFragment() {

    private lateinit var binding: FragmentMyStudyBinding
    lateinit var myCollectFragment: MyCollectFragment
    lateinit var studyHistoryFragment: StudyHistoryFragment
    lateinit var planFragment: PlanFragment

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyStudyBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Null or empty means the two-tab layout; any other value becomes the first tab title.
     */
    var planName: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These same instances are returned by createFragment on every rebind rather than new
        // ones.
        myCollectFragment = MyCollectFragment.newInstance()
        studyHistoryFragment = StudyHistoryFragment.newInstance()
        planFragment = PlanFragment()
    }

    override fun onMessage(message: Message) {
        super.onMessage(message)
        // Each matching message replaces the whole adapter and tab titles.
        if (message.code == "PLAN_TITLE_NAME") {
            planName = message.getString("package_name")
            bindViewPager()
        }
    }

    private fun bindViewPager() {
        binding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                // Page count must match the length of tabTitles built below.
                return if (planName.isNullOrEmpty()) 2 else 3
            }

            override fun createFragment(position: Int): BaseFragment {
                return if (planName.isNullOrEmpty()) {
                    when (position) {
                        0 -> myCollectFragment
                        1 -> studyHistoryFragment
                        else -> {
                            // Positions outside the range fall back to the first page of this
                            // layout.
                            myCollectFragment
                        }
                    }
                } else {
                    when (position) {
                        0 -> planFragment
                        1 -> myCollectFragment
                        2 -> studyHistoryFragment
                        else -> {
                            planFragment
                        }
                    }
                }
            }

        }
        // Titles follow the same page order as createFragment.
        val tabTitles = if (planName.isNullOrEmpty()) listOf("我的收藏", "学习记录") else listOf(
            planName ?: "国考计划",
            "我的收藏",
            "学习记录"
        )
        binding.tabLayout.setupWithViewPager(binding.viewPager2, tabTitles)
    }

    fun setPosition(position: Int) {
        // Before any adapter is bound the call is ignored.
        if (binding.viewPager2.adapter != null) {
            var curItem = position
            // 没有计划时计划的tab不显示，后面的页面位置都前移一位，所以减1
            if (curItem > 0 && planName.isNullOrEmpty()) curItem--
            binding.viewPager2.post {
                binding.viewPager2.setCurrentItem(curItem)
            }
        }
    }
}
