/*
 * Shows a list of module groups as a two-column grouped grid under a tab strip, with an empty view
 * when there is nothing to show. newInstance packs the groups and the empty-state icon, title and
 * description into the arguments, and onViewCreated reads them back into fields. onResume then
 * builds the adapter, layout manager, decoration, tabs and manager button, guarded by isInit so
 * this runs once per view. Both onCreateView and onDestroy clear the flag, so a recreated view is
 * set up again on its next resume. Tab styling reaches TabLayoutHelper as the setTab callback.
 */
package com.soldedor.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager
import com.google.android.material.tabs.TabLayout
import com.soldedor.main.MainFragment
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.color
import com.soldedor.sac.dp
import com.soldedor.sac.entry.Module2
import com.soldedor.sac.main.databinding.FragmentMainModuleBinding
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.EventBusUtils
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.view.TabLayoutHelper

class ModuleFragment : BaseFragment() {
    private var binding: FragmentMainModuleBinding? = null


    private var datas: List<Module2>? = null
    private var null_ico: String? = null
    private var null_title: String? = null
    private var null_desc: String? = null
    private var name: String? = null

    companion object {
        fun newInstance(
            datas: List<Module2>,
            null_ico: String?,
            null_title: String?,
            null_desc: String?,
            name: String?
        ): ModuleFragment {
            return ModuleFragment().apply {
                arguments = Bundle().apply {
                    // The cast needs the caller's list to be an ArrayList at runtime; any other
                    // List implementation throws ClassCastException here.
                    putParcelableArrayList("datas", datas as ArrayList<Module2>)
                    putString("null_ico", null_ico)
                    putString("null_title", null_title)
                    putString("null_desc", null_desc)
                    putString("name", name)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMainModuleBinding.inflate(inflater, container, false)
        // Clearing the flag here makes onResume rebuild the adapter and tabs for each new view,
        // for example when the fragment is kept but its view was destroyed and inflated again.
        isInit = false
        return binding!!.root
    }

    private var isInit = false

    /**
     * True while the arguments have not been read (datas still null) or when there are no groups;
     * groups that hold no items still count as non-empty.
     */
    fun isEmpty(): Boolean {
        return (datas == null || datas!!.isEmpty())
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When no list is stored, this returns before the empty-state strings and name are read,
        // so they stay null.
        datas = arguments?.getParcelableArrayList("datas") ?: return
        null_ico = arguments?.getString("null_ico")
        null_title = arguments?.getString("null_title")
        null_desc = arguments?.getString("null_desc")
        name = arguments?.getString("name")

    }


    override fun onResume() {
        super.onResume()

        // Without this guard, each later resume would add another item decoration and bind the
        // tabs again.
        if (isInit) {
            return
        }
        isInit = true

        val adapter = ModuleAdapter(
            datas = datas!!,
            context = requireContext(),
            null_ico = null_ico,
            null_title = null_title,
            null_desc = null_desc
        )

        binding?.let { viewBinding ->

            viewBinding.recyclerView.background =
                ShapeUtils.createFillShape("#FFFFFF", floatArrayOf(0F, 0F, 10F, 10F))

            // The span count 2 is also passed to the decoration on the next line, so the two
            // values must change together.
            viewBinding.recyclerView.layoutManager = GroupedGridLayoutManager(context, 2, adapter)
            viewBinding.recyclerView.addItemDecoration(createDecorator(adapter, 2))
            viewBinding.recyclerView.adapter = adapter


            // One tab title per group, in the same order as the groups.
            val tabList = mutableListOf<String>()
            datas!!.forEach {
                tabList.add(it.name)
            }
            val tabHelper = TabLayoutHelper()
            tabHelper.bind(
                    requireContext(),
                    viewBinding.tabLayout,
                    viewBinding.nestedScrollView,
                    viewBinding.recyclerView,
                    tabList,
                    ::setTab
                ) {

                    (parentFragment as? MainFragment)?.collapseAppBar() // 通知 MainFragment 折叠 AppBar
                }

            // With no groups at all, the tab strip is hidden and the adapter shows its empty view.
            if (datas!!.isEmpty()) {
                binding?.tabLayout?.visibility = View.GONE
                adapter.showEmptyView(true)
            }
            // 所有分组都没有内容时显示空视图
            if (datas?.isNotEmpty() == true && datas!!.all { it.list.isEmpty() }) {
                // Unlike the case above, the tab strip stays visible here, one tab per empty
                // group.
                adapter.showEmptyView(true)
            }

            val btn = viewBinding.managerBtn
            val drawable =
                ShapeUtils.createFillShape(
                    "#000000",
                    15
                )
            btn.background = drawable
            viewBinding.managerBtn.setOnClickListener2 {
                // A click posts the "jump_plan" message through EventBusUtils, with the binding
                // class as the first argument and a callback that does nothing.
                EventBusUtils.sendMessage(viewBinding.javaClass, "jump_plan") {
                }
            }

        }


    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared here as well, so a fragment instance whose view is created again starts
        // uninitialised.
        isInit = false
    }


    /**
     * Selected tabs get a light red fill with a 1dp red border and red text; unselected tabs get a
     * grey fill and darker grey text, both with radius 13. The text colour is applied only when
     * the custom view is itself a TextView.
     */
    private fun setTab(tab: TabLayout.Tab?, isSelected: Boolean) {
        tab?.apply {
            customView?.run {
                //                设置背景，通过shape(xml 也可)
                background = if (isSelected) {
                    ShapeUtils.createShape(
                        "#FFEFEF",
                        floatArrayOf(13f, 13f, 13f, 13f),
                        dp(1),
                        "#FF3333"
                    )
                } else {
                    ShapeUtils.createFillShape("#F2F2F2", 13)
                }
            }

        }
        (tab?.customView as? TextView)?.let {
            it.setTextColor(
                if (isSelected) {
                    color("#FF3333")
                } else {
                    color("#646464")
                }
            )
        }
    }


    private fun createDecorator(adapter: ModuleAdapter, spanCount: Int): GridItemDecoration {
        return GridItemDecoration(adapter, spanCount)
    }

}
