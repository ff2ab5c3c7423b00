/*
 * Hosts one TKSpecialListFragment per subject code in a tabbed ViewPager2, and titles the toolbar
 * from the exam type name and the training key. The generated ARouter injector fills the three
 * public fields from the launching intent's extras. Until that injection has run, onCreate sees
 * only their defaults.
 */
package com.soldedor.tk

import android.os.Bundle

import androidx.viewpager2.adapter.FragmentStateAdapter

import com.alibaba.android.arouter.facade.annotation.Route
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.module.databinding.ActivityTkPaperListBinding

@Route(path = "/tk/specialized/list")
class TKSpecialListActivity : BaseActivity() {

    @JvmField
    var exam_type_name = ""

    @JvmField
    var key = ""

    @JvmField
    var subjects = ArrayList<String>()

    private val binding: ActivityTkPaperListBinding by lazy {
        return@lazy ActivityTkPaperListBinding.inflate(layoutInflater)
    }

    private lateinit var fragments: MutableList<TKSpecialListFragment>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setStatusBar(binding.toolBar)
        // Keys "zx" and "zh" each append their own suffix; any other key leaves the bare name. For
        // example, key "zx" with name "A" gives "A" followed by the zx suffix.
        var title = exam_type_name
        if (key == "zx") {
            title += "专项训练"
        } else if (key == "zh") {
            title += "综合训练"
        }
        binding.toolBar.setTitle(title)
        bindView()
    }

    private fun bindView() {
        // Fragments and tab labels are built in the same loop, so index i in each list refers to
        // the same subject.
        fragments = ArrayList()
        val tabs = ArrayList<String>()
        for (type in subjects) {
            fragments.add(TKSpecialListFragment.newInstance(key, type))
            tabs.add(getSubject(type))
        }
        // The offscreen limit equals the subject count, so every page's fragment stays alive while
        // the user swipes.
        binding.viewPager2.offscreenPageLimit = subjects.size
        binding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return subjects.size
            }

            override fun createFragment(position: Int): TKSpecialListFragment {
                // This returns the instances built in bindView rather than new ones, so that list
                // must hold exactly subjects.size entries.
                return fragments[position]
            }

        }
        binding.tabLayout.setupWithViewPager(binding.viewPager2, tabs)
    }

    /**
     * Maps a subject code to its tab label; an unknown code gives an empty label.
     */
    private fun getSubject(subject: String): String {
        when (subject) {
            "gj" -> {
                return "公基"
            }
            "sl" -> {
                return "申论"
            }
            "xc" -> {
                return "行测"
            }
            "zc" -> {
                return "职测"
            }
            "ms" -> {
                return "面试"
            }
        }
        return ""
    }
}
