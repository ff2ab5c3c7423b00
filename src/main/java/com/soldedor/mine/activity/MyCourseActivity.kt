/*
 * Shows the user's course groups, or their past plans when isPlan is true, as one tab per group.
 * onCreate has ARouter fill isPlan, sets the title from it, then starts the request. getMyCourse
 * fetches MyCourseInfo through ApiService with a flag derived from isPlan. The result goes through
 * a StateLiveData to bindView. bindView sets up the bottom button, the empty state or the
 * ViewPager2 tabs.
 */
package com.soldedor.mine.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.rensalia.net.StatusPageLayout
import com.soldedor.mine.entry.MyCourseInfo
import com.soldedor.mine.entry.Subject
import com.soldedor.mine.fragment.MyCourseFragment
import com.soldedor.mine.request.ApiService
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.mine.databinding.ActivityMyCourseBinding
import com.soldedor.sac.net.owner
import com.soldedor.sac.net.repository
import com.soldedor.sac.net.viewModel
import com.soldedor.sac.net.viewModelScope
import com.soldedor.sac.router.SchemeService
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.ShapeUtils
import kotlinx.coroutines.launch

class MyCourseActivity : BaseActivity() {
    /**
     * JvmField exposes isPlan as a plain field so the generated injector, run first in onCreate,
     * can assign it; it stays false when no "is_plan" extra is passed.
     */
    @JvmField
    var isPlan = false
    private lateinit var binding: ActivityMyCourseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must precede the title and the request below, because both read isPlan.
        ARouter.getInstance().inject(this)
        binding = ActivityMyCourseBinding.inflate(layoutInflater)
        binding.toolBar.binding.tvTitle.text = if (isPlan) "历史计划" else "我的课程"
        setContentView(binding.root)
        setStatusBar(binding.toolBar)
        getMyCourse()
    }


    private fun getMyCourse() {
        // The activity's rootView serves as the status page that observeState updates around the
        // request.
        val statusPage = if (this is BaseActivity) rootView else null
        val scope = viewModelScope
        scope.viewModel
        val liveData = StateLiveData<MyCourseInfo>()
        val listener = RequestListenerBuilder<MyCourseInfo>().apply {
            async {
                // isPlan is sent as 1, anything else as 0.
                ApiService.get().getMyCourse(if (isPlan) 1 else 0)
            }
            success { bindView(it) }
        }
        // The observer is attached before the request is launched, so the value assigned below
        // reaches bindView through success.
        liveData.observeState(scope.owner, listener, statusPage)
        statusPage?.setStatus(StatusPageLayout.Status.START)
        // The start status and start action are triggered here by hand before the coroutine runs.
        listener.mStartListenerAction?.invoke()
        scope.launch {
            liveData.value = repository.executeHttp { listener.mAsync.invoke(this@launch) }
        }
    }

    private fun bindView(data: MyCourseInfo) {
        // Plans hide the bottom action, while courses show a red filled button whose label and
        // target URL both come from make_plan.
        if (isPlan) {
            binding.bottomContainer.visibility = View.GONE
        } else {
            binding.bottomContainer.visibility = View.VISIBLE
            binding.bottomBtn.background = ShapeUtils.createFillShape("#FF3A3A", 22)
            binding.bottomBtn.text = data.make_plan.btn_txt
            binding.bottomBtn.setOnClickListener2 {
                // The service is looked up by route on each click; if the lookup yields no
                // SchemeService, the click does nothing.
                val schemeService =
                    ARouter.getInstance().build("/scheme/service").navigation() as? SchemeService
                schemeService?.apply {
                    jump(this@MyCourseActivity, data.make_plan.url)
                }
            }
        }
        // With no groups, only the empty view appears with a matching message, and the content,
        // pager and tabs are never set up.
        if (data.list.isEmpty()) {
            binding.empty.visibility = View.VISIBLE
            binding.emptyView.descText.text = if (isPlan) {
                "暂无计划"
            } else {
                "暂无课程"
            }
            return
        }

        binding.content.visibility = View.VISIBLE
        val titleList = mutableListOf<String>()
        val fragmentList = mutableListOf<MyCourseFragment>()
        // Titles and fragments are filled in the same order, so tab i labels fragment i; three
        // groups give three tabs.
        data.list.forEach {
            titleList.add(it.name)
            fragmentList.add(MyCourseFragment.newInstance(it.subjects as ArrayList<Subject>,isPlan))
        }
        // The adapter hands back the prebuilt fragment instances by position instead of creating
        // new ones.
        binding.viewPager2.adapter = object : FragmentStateAdapter(this@MyCourseActivity) {
            override fun getItemCount(): Int {
                return titleList.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragmentList[position]
            }
        }

        // titleList supplies the tab labels, matched to pages by index.
        binding.tabLayout.setupWithViewPager(binding.viewPager2,titleList)

    }
}
