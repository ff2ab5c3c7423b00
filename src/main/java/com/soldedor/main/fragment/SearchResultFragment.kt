/*
 * Shows the results of a search query as up to two sections in one list: modules that match and
 * groups of materials that match. The fragment gets the query, the modules and the ware groups
 * from its argument bundle. Once its view exists, it builds a grouped adapter in which each group
 * has a header and exactly one child row. That child row holds its own RecyclerView: a two-column
 * grid fed by ModuleAdapter, or a vertical list fed by MaterialAdapter, which nests a
 * MaterialItemAdapter in each group row for the single wares. Taps open module details through
 * MODULE_TYPE or the "/main/detail" route.
 */
package com.soldedor.main.fragment

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter4.BaseQuickAdapter
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
import com.donkingliang.groupedadapter.holder.BaseViewHolder as GroupedViewHolder
import com.soldedor.image.loadImage
import com.soldedor.main.entry.SearchModule
import com.soldedor.main.entry.Ware
import com.soldedor.main.entry.Wares
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.dp
import com.soldedor.sac.entry.MODULE_TYPE
import com.soldedor.sac.main.R
import com.soldedor.sac.main.databinding.FragmentSearchResultBinding
import com.soldedor.sac.main.databinding.ItemMainModuleChildBinding
import com.soldedor.sac.main.databinding.ItemSearchResultMaterialBinding
import com.soldedor.sac.main.databinding.ItemSearchResultMaterialChildBinding
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.view.BaseViewHolder
import com.soldedor.sac.view.MarginItemDecoration

class SearchResultFragment : BaseFragment() {
    companion object {
        /**
         * The bundle keys "content", "modules" and "wares" must match the keys read in
         * onViewCreated, or the fragment shows nothing.
         */
        fun newInstance(
            content: String,
            modules: ArrayList<SearchModule>,
            wares: ArrayList<Wares>
        ): SearchResultFragment {
            val bundle = Bundle()
            bundle.putString("content", content)
            bundle.putParcelableArrayList("modules", modules)
            bundle.putParcelableArrayList("wares", wares)
            val fragment = SearchResultFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var binding: FragmentSearchResultBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentSearchResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout manager is set before the early returns, so a search with no results leaves a
        // RecyclerView with no adapter and an empty screen.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        val modules = arguments?.getParcelableArrayList<SearchModule>("modules")
        val wares = arguments?.getParcelableArrayList<Wares>("wares")
        val content = arguments?.getString("content")
        // No adapter is built without a query or when both lists are null or empty, so
        // ResultAdapter always gets at least one non-empty list.
        if(null == content) return
        if (modules.isNullOrEmpty() && wares.isNullOrEmpty()) return
        binding.recyclerView.adapter = ResultAdapter(
            requireContext(),
            content,
            modules,
            wares
        )
    }

    /**
     * Builds one group for each non-empty list, modules first, and lets each group's single child
     * row scroll its own items.
     */
    private class ResultAdapter(
        context: Context,
        val searchContent: String,
        val modules: List<SearchModule>?,
        val materials: List<Wares>?
    ) :
        GroupedRecyclerViewAdapter(context) {
        /**
         * Gives 0 to 2 groups; for example, an empty modules list with three ware groups gives 1.
         */
        override fun getGroupCount(): Int {
            var count = 0
            if (!modules.isNullOrEmpty()) {
                count++
            }
            if (!materials.isNullOrEmpty()) {
                count++
            }
            return count
        }

        /**
         * Each group has exactly one child, the row holding the nested list, whatever the size of
         * its list.
         */
        override fun getChildrenCount(groupPosition: Int): Int {
            return 1
        }

        // 1 = modules group, 2 = materials group, 0 = none
        private fun getType(groupPosition: Int): Int {
            // Maps a group position to its content. Position 0 is modules when there are any, and
            // materials otherwise; position 1 only exists when both lists are non-empty, so it is
            // always materials. Example: no modules and two ware groups give one group, and
            // position 0 gives 2.
            return when (groupPosition) {
                0 -> {
                    if (!modules.isNullOrEmpty()) {
                        1
                    } else if (!materials.isNullOrEmpty()) {
                        2
                    } else {
                        0
                    }
                }

                1 -> {
                    2
                }

                else -> {
                    0
                }
            }
        }

        override fun hasHeader(groupPosition: Int): Boolean {
            return true
        }

        override fun hasFooter(groupPosition: Int): Boolean {
            return false
        }

        /**
         * Both groups use the same header and child layouts, whatever viewType is; only the
         * binding differs.
         */
        override fun getHeaderLayout(viewType: Int): Int {
            return R.layout.item_search_result_header
        }

        override fun getFooterLayout(viewType: Int): Int {
            // hasFooter is false for every group, so this layout is never requested.
            return 0
        }

        override fun getChildLayout(viewType: Int): Int {
            return R.layout.item_search_result_child
        }

        override fun onBindHeaderViewHolder(holder: GroupedViewHolder?, groupPosition: Int) {
            val type = getType(groupPosition)
            // The title joins the query with the size of the group's list, e.g. four modules give
            // the query followed by the module label and "（4）".
            holder?.setText(R.id.title, when (type) {
                1 -> "${searchContent}相关模块（${modules?.size}）"
                2 -> "${searchContent}相关资料（${materials?.size}）"
                else -> ""
            })
        }

        override fun onBindFooterViewHolder(holder: GroupedViewHolder?, groupPosition: Int) {

        }

        override fun onBindChildViewHolder(
            holder: GroupedViewHolder?,
            groupPosition: Int,
            childPosition: Int
        ) {
            // The divider is hidden only under the last group: with two groups, group 0 shows it
            // and group 1 hides it.
            holder?.setVisible(R.id.divider, groupPosition != groupCount - 1)
            val type = getType(groupPosition)
            when (type) {
                1 -> {
                    bindModule(holder)
                }

                2 -> {
                    bindMaterial(holder)
                }

                else -> {

                }
            }
        }

        private fun bindModule(holder: GroupedViewHolder?) {
            if (null == holder) return
            val recycler = holder.get<RecyclerView>(R.id.recyclerView)
            // A new layout manager is set on every bind, because the same child layout serves both
            // group types.
            recycler.layoutManager = GridLayoutManager(mContext, 2)
            // A recycled row is bound again, so the margin decoration is added only once; adding
            // it on each bind would stack the margins.
            if (recycler.itemDecorationCount == 0) {
                recycler.addItemDecoration(
                    MarginItemDecoration(
                        12, 28,
                        Rect(18.dp(), 6.dp(), 18.dp(), 24.dp())
                    )
                )
            }
            // The !! holds because getType gives 1 only when modules is non-empty.
            recycler.adapter = ModuleAdapter(modules!!)
        }

        private fun bindMaterial(holder: GroupedViewHolder?) {
            if (null == holder) return
            val recycler = holder.get<RecyclerView>(R.id.recyclerView)
            recycler.layoutManager = LinearLayoutManager(mContext)
            // The !! holds because getType gives 2 only when materials is non-empty.
            recycler.adapter = MaterialAdapter(materials!!)
        }
    }

    /**
     * Fills the grid with one card per module: its icon, a free tag, its name and the learner
     * count.
     */
    private class ModuleAdapter(modules: List<SearchModule>) :
        BaseQuickAdapter<SearchModule, BaseViewHolder<ItemMainModuleChildBinding>>(modules) {
        init {
            // A position with no item is ignored; otherwise the module's resource_type and id pick
            // the detail page.
            setOnItemClickListener { adapter, view, position ->
                val item = getItem(position) ?: return@setOnItemClickListener
                MODULE_TYPE.jumpModuleDetail(item.resource_type, item.id)
            }
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder<ItemMainModuleChildBinding> {
            val binding =
                ItemMainModuleChildBinding.inflate(LayoutInflater.from(context), parent, false)
            return BaseViewHolder(binding)
        }

        override fun onBindViewHolder(
            holder: BaseViewHolder<ItemMainModuleChildBinding>,
            position: Int,
            item: SearchModule?
        ) {
            if (null == item) return
            holder.binding.moduleIconView.bind(
                item.tag_name,
                item.ico,
                item.tag_color,
                item.is_vip == 1,
                false
            )
            // The free tag shows for any is_vip value except 1, including 0.
            holder.binding.freeTag.visibility = if (item.is_vip == 1) View.GONE else View.VISIBLE

            holder.binding.name.text = item.name
            holder.binding.num.text = "超${item.study_num}人学习"
            holder.binding.num.background = ShapeUtils.createStrokeShape("#FFFF3333", 2)
        }

    }

    /**
     * One row per Wares group: the module's icon and name over a nested list of that group's
     * wares.
     */
    private class MaterialAdapter(materials: List<Wares>) :
        BaseQuickAdapter<Wares, BaseViewHolder<ItemSearchResultMaterialBinding>>(materials) {

        init {
            // Only taps on the moduleContainer child view open the module's detail page; the route
            // gets the group's module id.
            addOnItemChildClickListener(
                R.id.moduleContainer
            ) { adapter, view, position ->
                val item = getItem(position) ?: return@addOnItemChildClickListener
                ARouter.getInstance().build("/main/detail")
                    .withInt("id", item.module.id)
                    .navigation()
            }
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder<ItemSearchResultMaterialBinding> {
            val binding =
                ItemSearchResultMaterialBinding.inflate(LayoutInflater.from(context), parent, false)
            // The nested list gets its layout manager, adapter and decoration once, when the view
            // is created, so a recycled row keeps its MaterialItemAdapter and only its list
            // changes on bind.
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            binding.recyclerView.adapter = MaterialItemAdapter()
            binding.recyclerView.addItemDecoration(MarginItemDecoration(30))
            return BaseViewHolder(binding)
        }

        override fun onBindViewHolder(
            holder: BaseViewHolder<ItemSearchResultMaterialBinding>,
            position: Int,
            item: Wares?
        ) {
            if (null == item) return
            holder.binding.icon.loadImage(item.module.ico)
            holder.binding.name.text = item.module.name
            (holder.binding.recyclerView.adapter as MaterialItemAdapter).submitList(item.wares)
            // The divider is hidden under the last group row only.
            holder.binding.divider.visibility =
                if (position == itemCount - 1) View.GONE else View.VISIBLE
        }


    }

    /**
     * Starts with no items; MaterialAdapter fills it with submitList on each bind.
     */
    private class MaterialItemAdapter :
        BaseQuickAdapter<Ware, BaseViewHolder<ItemSearchResultMaterialChildBinding>>() {

        init {
            setOnItemClickListener { adapter, view, position ->
            }
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder<ItemSearchResultMaterialChildBinding> {
            val binding = ItemSearchResultMaterialChildBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            // Every ware icon gets the same background, so it is set once here and not on each
            // bind.
            binding.icon.background = ShapeUtils.createFillShape("#F2F2F2", 7)
            return BaseViewHolder(binding)
        }

        override fun onBindViewHolder(
            holder: BaseViewHolder<ItemSearchResultMaterialChildBinding>,
            position: Int,
            item: Ware?
        ) {
            if (null == item) return
            holder.binding.icon.loadImage(item.preview_img)
            holder.binding.name.text = item.name
            holder.binding.size.text = item.size
            // The target text is the name of the ware's node.
            holder.binding.target.text = item.node.name
        }
    }
}
