/*
 * Shows a download screen with two tabs, each hosting a MyDownloadFragment for the "pdf" or
 * "paper" type. ARouter injection fills page and subject before the tabs are built, so page picks
 * the opening tab and only that tab receives subject. A toolbar button flips a Boolean in the
 * nested view model, and the activity observes it to switch the button text between 管理 and 取消 and
 * the status bar colour between #F7F7F7 and #FFFFFF.
 */
package com.soldedor.mine.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.soldedor.mine.fragment.MyDownloadFragment
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.mine.databinding.ActivityMyDownloadBinding
import com.soldedor.sac.setOnClickListener2

class MyDownloadActivity : BaseActivity() {

    private lateinit var binding: ActivityMyDownloadBinding

    // Filled in by MyDownloadActivity$$ARouter$$Autowired
    @JvmField
    var page = 0

    @JvmField
    var subject = "xc"

    private val viewModel: MyDownloadViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before page and subject are read below, otherwise the defaults 0 and "xc" would
        // be used.
        ARouter.getInstance().inject(this)
        binding = ActivityMyDownloadBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBar(binding.toolBar, "#F7F7F7")
        setManagerBtn()
        val list = arrayListOf<MyDownloadFragment>()
        // For example, page = 1 with subject "abc" gives the pdf tab "xc" and the paper tab "abc".
        list.add(MyDownloadFragment.newInstance("pdf", if (page == 0) subject else "xc"))
        list.add(MyDownloadFragment.newInstance("paper", if (page == 1) subject else "xc"))
        binding.viewPager2.adapter = object : FragmentStateAdapter(this@MyDownloadActivity) {
            override fun getItemCount() = 2
            override fun createFragment(position: Int) = list[position]
        }
        binding.tabLayout.setupWithViewPager(
            binding.viewPager2, listOf(
                "讲义资料", "试题下载"
            )
        )
        binding.viewPager2.currentItem = page
        viewModel.delete.observe(this) {
            binding.toolBar.binding.btnCloseText.text = if (it) "取消" else "管理"
            setStatusBar(binding.toolBar, if (it) "#FFFFFF" else "#F7F7F7")
        }
    }

    private fun setManagerBtn() {
        with(binding.toolBar.binding.btnCloseText) {
            visibility = View.VISIBLE
            text = "管理"
            // 管理按钮
            setOnClickListener2 {
                // Before the first tap the value is null, treated as false, so the first tap sets
                // true.
                viewModel.setDelete(!(viewModel.delete.value ?: false))
            }
        }
    }

    class MyDownloadViewModel : ViewModel() {
        private val _delete = MutableLiveData<Boolean>()   // 私有可变数据

        val delete: MutableLiveData<Boolean>
            get() = _delete

        // 设置数据，即调用setValue
        fun setDelete(delete: Boolean) {
            _delete.value = delete
        }
    }

}
