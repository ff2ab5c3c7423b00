/*
 * Shows a two-tab screen whose pages are filled from a single exam-types request. onCreate sets up
 * the layout and calls requestData. requestData builds a request listener, observes a
 * StateLiveData, marks the status page as started and runs the request in the view-model scope. On
 * success, the first two response groups name the tabs and become the two pages. setTabStyle keeps
 * each tab's look in step with the current page, whether the page changed by swipe or by tap.
 */
package com.soldedor.tk

import android.graphics.Typeface
import android.os.Bundle
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.rensalia.net.StatusPageLayout
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.color
import com.soldedor.sac.module.databinding.ActivityTkMainBinding
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getRepository
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.tk.api.ApiService
import com.soldedor.tk.bean.ExamTypes
import kotlinx.coroutines.launch

class TKMainActivity : BaseActivity() {

    private lateinit var binding: ActivityTkMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTkMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBar(binding.toolBar)
        binding.tabLayout.background = ShapeUtils.createFillShape("#E7E9EB", 20)
        requestData()
    }

    private fun requestData() {
        val activity: ComponentActivity = this
        // This lambda only describes the request; nothing in it runs until builder.listener()
        // applies it to the builder.
        val listener: RequestListenerBuilder<ExamTypes>.() -> Unit = {
            async {
                ApiService.get().getExamTypes()
            }
            success { baseData ->
                binding.tab1.text = baseData.group[0].name
                binding.tab2.text = baseData.group[1].name
                setTabStyle(binding.tab1, true)
                setTabStyle(binding.tab2, false)
                setViewPager(baseData)
            }
        }
        // Status page is only driven when hosted in a BaseActivity
        val rootView = (activity as? BaseActivity)?.rootView
        val viewModelScope = activity.getViewModelScope()
        viewModelScope.getViewModel()
        val data = StateLiveData<ExamTypes>()
        val builder = RequestListenerBuilder<ExamTypes>()
        builder.listener()
        // The builder and root view are registered with data here, before the request is launched
        // and data.value is assigned.
        data.observeState(viewModelScope.getOwner(), builder, rootView)
        rootView?.setStatus(StatusPageLayout.Status.START)
        // The start callback runs right away, before the coroutine below begins.
        builder.mStartListenerAction?.invoke()
        viewModelScope.launch {
            // mAsync is the block given to async above, called with the launched coroutine as
            // receiver; executeHttp's return value is stored in data.
            data.value = getRepository().executeHttp {
                builder.mAsync(this@launch)
            }
        }
    }


    private fun setViewPager(data: ExamTypes) {
        val fragments = ArrayList<TKMainFragment>()
        fragments.add(TKMainFragment.newInstance(data.group[0].name, data.group[0].types))
        fragments.add(TKMainFragment.newInstance(data.group[1].name, data.group[1].types))
        // Both fragments are built up front and handed back by position, so the fixed count of 2
        // matches the list size.
        binding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int) = fragments[position]
            override fun getItemCount() = 2
        }

        // Styling happens only here; the tab click handlers just change currentItem and rely on
        // this callback to restyle the tabs.
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                setTabStyle(binding.tab1, position == 0)
                setTabStyle(binding.tab2, position == 1)
            }
        })

        binding.tab1.setOnClickListener2 {
            binding.viewPager2.currentItem = 0
        }

        binding.tab2.setOnClickListener2 {
            binding.viewPager2.currentItem = 1
        }

    }

    /**
     * A selected tab gets bold black text and a white rounded fill. An unselected tab gets regular
     * grey text and no background, so the tabLayout fill shows through.
     */
    private fun setTabStyle(tab: TextView, isSelected: Boolean) {
        tab.setTypeface(if (isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
        tab.setTextColor(color(if (isSelected) "#000000" else "#666666"))
        tab.background = if (isSelected) ShapeUtils.createFillShape("#FFFFFF", 16) else null
    }

}
