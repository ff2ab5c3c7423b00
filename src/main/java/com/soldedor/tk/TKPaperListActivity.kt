/*
 * Shows a tabbed list of whole papers, one page per subject code in subjects, filtered by one
 * paper area shared by every page. onCreate calls getAreas(true), which loads the areas for the
 * first subject and restores or seeds the saved area in MMKV under a key built from subjects[0].
 * It then calls bindView with that area's id. The filter button reopens the area dialog; choosing
 * an area saves it and tells every attached list fragment to reload. subjects needs at least one
 * entry, since subjects[0] is read on every path.
 */
package com.soldedor.tk

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.dialog.PaperAreaDialog
import com.soldedor.sac.entry.Areas
import com.soldedor.sac.entry.PaperArea
import com.soldedor.sac.module.databinding.ActivityTkPaperListBinding
import com.soldedor.sac.net.request
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.GsonUtil
import com.soldedor.tk.api.ApiService
import com.tencent.mmkv.MMKV

/**
 * Description 整卷训练
 * @param exam_type_name 考试类名称
 * @param subjects 科目
 */
class TKPaperListActivity : BaseActivity() {

    private lateinit var binding: ActivityTkPaperListBinding

    /**
     * Stays null until the first successful fetch; the filter click uses null to decide between
     * fetching and showing the dialog.
     */
    private var paperAreas: Areas? = null

    lateinit var fragments: MutableList<TKPaperListFragment>

    /**
     * Filled from intent extras by the Autowired injector class; it prefixes the toolbar title.
     */
    @JvmField
    var exam_type_name = ""

    @JvmField
    var subjects:ArrayList<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTkPaperListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBar(binding.toolBar)

        // Read once here, so exam_type_name has to be set before this line runs.
        binding.toolBar.setTitle("${exam_type_name}整卷训练")

        // Pages are built only in the success callback, so the pager stays empty until the area
        // list arrives.
        getAreas(true)
    }

    /**
     * @param areaId 试卷专区id
     */
    private fun bindView(areaId: Int = 0) {
        // A fresh fragment list is built on each call and handed to the pager for pages it has to
        // create.
        fragments = mutableListOf()
        val tabArray = mutableListOf<String>()
        subjects.forEach {
            fragments.add(TKPaperListFragment.newInstance(it,areaId))
            tabArray.add(getSubject(it))
        }

        // Keeping every subject page alive means the loop in showAreaDialog can reach all list
        // fragments when the area changes.
        binding.viewPager2.offscreenPageLimit = subjects.size
        binding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return subjects.size
            }

            override fun createFragment(position: Int): TKPaperListFragment {
                return fragments[position]
            }
        }
        // Tab titles come from getSubject, so an unknown subject code gets an empty tab label.
        binding.tabLayout.setupWithViewPager(binding.viewPager2, tabArray)

        binding.paperFilter.isVisible = true
        binding.paperFilter.setOnClickListener2 {
            if (paperAreas == null) {
                getAreas(false)
            } else {
                showAreaDialog(false)
            }
        }
    }

    /**
     * @param isFirst 是否是第一次获取
     */
    private fun getAreas(isFirst: Boolean) {
        request<Areas> {
            async {
                // Only the first subject's areas are fetched; the chosen area applies to every
                // page.
                ApiService.get().getPaperAreas(subjects[0])
            }

            success {
                paperAreas = it
                // A later fetch only opens the dialog; the pages are not rebuilt.
                if (!isFirst) {
                    showAreaDialog(false)
                } else {
                    val paperAreaStr = MMKV.defaultMMKV()
                        .getString(String.format("TIKU_PAPER_AREA_%s", subjects[0]), "")
                    // Defaults to the first area, which needs a non-empty area list.
                    var defArea: PaperArea = paperAreas!!.areas[0]

                    if (!paperAreaStr.isNullOrEmpty()) {
                        defArea = GsonUtil.jsonToObj(paperAreaStr, PaperArea::class.java)
                    } else {
                        // Marking it selected before saving stores isSelected true in the saved
                        // JSON.
                        defArea.isSelected = true
                        MMKV.defaultMMKV().putString(
                            String.format("TIKU_PAPER_AREA_%s", subjects[0]),
                            GsonUtil.objToJson(defArea)
                        )
                    }
                    binding.paperArea.text = defArea.name

                    // This flag is one global key, so the dialog opens by itself only once,
                    // whatever the subject.
                    if (MMKV.defaultMMKV().getBoolean("TIKU_SHOW_PAPER_AREA_DIALOG", true)) {
                        showAreaDialog(true)
                        MMKV.defaultMMKV().putBoolean("TIKU_SHOW_PAPER_AREA_DIALOG", false)
                    }
                    bindView(defArea.id)
                }
            }
        }
    }

    /**
     * @param isFirst 是否是第一次获取
     */
    private fun showAreaDialog(isFirst: Boolean) {
        // With nothing saved, "{}" parses to an area with a default id, so no area is marked
        // unless one has that id.
        val selectArea = GsonUtil.jsonToObj(
            MMKV.defaultMMKV()
                .getString(String.format("TIKU_PAPER_AREA_%s", subjects[0]), "{}"),
            PaperArea::class.java
        )
        paperAreas!!.areas.forEachIndexed { _, area ->
            area.isSelected = (area.id == selectArea.id)
        }
        PaperAreaDialog(this@TKPaperListActivity, paperAreas!!.areas, isFirst, "选择本次训练试卷") { areaId ->
            paperAreas?.areas?.firstOrNull { it.id == areaId }?.let {
                binding.paperArea.text = it.name
                MMKV.defaultMMKV().putString(String.format("TIKU_PAPER_AREA_%s", subjects[0]), GsonUtil.objToJson(it))
                supportFragmentManager.fragments.filterIsInstance<TKPaperListFragment>().forEach {
                    it.requestDatas(areaId)
                }
            }
        }.show()
    }

    /**
     * 科目中文
     */
    private fun getSubject(subject:String):String{
        // Maps a subject code to its Chinese label, e.g. "xc" gives 行测; any other code gives "".
        return when (subject) {
            "gj" -> "公基"
            "zc" -> "职测"
            "xc" -> "行测"
            "sl" -> "申论"
            "ms" -> "面试"
            else ->
                ""
        }
    }
}
