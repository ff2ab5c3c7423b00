/*
 * Renders Module2 groups with their Module3 children as a grouped list. Every group except the
 * first gets a "#"-prefixed header, and every group gets a footer whose footer view is shown only
 * on the last group. When no group has any children, the group count is zero and getEmptyView
 * builds a placeholder from the optional icon, title and description given to the constructor.
 * Child clicks record an analytics event and then open either the item's url through the scheme
 * service or its detail page.
 */
package com.soldedor.main.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
import com.donkingliang.groupedadapter.holder.BaseViewHolder
import com.soldedor.image.loadImage
import com.soldedor.main.entry.MainEvents
import com.soldedor.mobevent.event.annotation.MobEvent
import com.soldedor.sac.entry.MODULE_TYPE
import com.soldedor.sac.entry.Module2
import com.soldedor.sac.entry.Module3
import com.soldedor.sac.main.R
import com.soldedor.sac.main.databinding.EmptyMainModuleBinding
import com.soldedor.sac.router.SchemeService
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.view.ModuleIconView

/**
 * Each Module2 is a group, and its list entries, the Module3 items, are the children.
 */
class ModuleAdapter(
    val datas: List<Module2>, context: Context,
    private val null_ico: String?, private val null_title: String?, private val null_desc: String?
) :
    GroupedRecyclerViewAdapter(context) {

    init {
        // Group and child positions index straight into datas, so the list must match what the
        // adapter currently shows.
        setOnChildClickListener { _, _, groupPosition, childPosition ->
            val moduleItem = datas[groupPosition].list[childPosition]
            // The event is recorded before navigating, with the item's id and whether it is new.
            MobEvent.get(MainEvents::class.java)
                .onBulkMainModuleClick(moduleItem.id, moduleItem.is_new())

            // Items with a URL go through the scheme service, others open their detail page
            val url = moduleItem.url;
            if (url.isNullOrEmpty()) {
                MODULE_TYPE.jumpModuleDetail(moduleItem.resource_type, moduleItem.id)
            } else {
                // The scheme service is looked up through ARouter on each click and cast to
                // SchemeService.
                val service = ARouter.getInstance()
                    .build("/scheme/service")
                    .navigation() as SchemeService
                service.jump(context, url)
            }
        }
    }

    override fun getGroupCount(): Int {
        // No groups at all when every group is empty, so the empty view shows
        return if (datas.any { it.list.isNotEmpty() })
            datas.size else 0

    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return datas[groupPosition].list.size
    }

    override fun hasHeader(groupPosition: Int): Boolean {
        // The first group never has a header; all later ones do.
        return groupPosition != 0
    }

    override fun hasFooter(groupPosition: Int): Boolean {
        return true
    }

    override fun getHeaderLayout(viewType: Int): Int {
        return R.layout.item_main_module_header
    }

    override fun getFooterLayout(viewType: Int): Int {
        return R.layout.module_footer
    }

    override fun getChildLayout(viewType: Int): Int {
        return R.layout.item_main_module_child
    }

    override fun onBindHeaderViewHolder(holder: BaseViewHolder?, groupPosition: Int) {
        holder?.apply {
            setText(R.id.title, "#" + datas[groupPosition].name);
        }
    }

    override fun onBindFooterViewHolder(holder: BaseViewHolder?, groupPosition: Int) {
        holder?.apply {
            // With three groups, only group 2 shows its footer view; the others keep the footer
            // slot with that view hidden.
            setVisible(R.id.footer, groupPosition == groupCount - 1)
        }
    }

    override fun onBindChildViewHolder(
        holder: BaseViewHolder?,
        groupPosition: Int,
        childPosition: Int
    ) {
        holder ?: return
        val moduleItem = datas[groupPosition].list[childPosition]
        val moduleIconView = holder.get<ModuleIconView>(R.id.moduleIconView)

        // bind is skipped when the layout has no ModuleIconView.
        moduleIconView?.bind(
            moduleItem.tag_name,
            moduleItem.tag_ico,
            moduleItem.tag_color,
            moduleItem.is_vip(),
            moduleItem.is_lock()
        )
        val view = holder.get<TextView>(R.id.name)
        // The free tag appears only for items that are not VIP.
        holder.setVisible(R.id.freeTag, !moduleItem.is_vip())
        view.text = (moduleItem.name);
        holder.setText(R.id.num, moduleItem.learn_tag)
        // The stroke background is rebuilt on every bind, so recycled rows always get it.
        holder.get<View>(R.id.num)
            .background = ShapeUtils.createStrokeShape("#FFFF3333", 2);
    }

    override fun getEmptyView(parent: ViewGroup?): View {
        val emptyBinding = EmptyMainModuleBinding.inflate(
            LayoutInflater.from(mContext),
            parent,
            false
        )
        // The icon loads only when one was given; otherwise the layout's own image stays.
        if (null_ico != null) {
            emptyBinding.ico.loadImage(null_ico)
        }
        // Title and description become visible only when non-empty; otherwise they keep the
        // visibility set in the layout.
        if (!null_title.isNullOrEmpty()) {
            emptyBinding.title.visibility = View.VISIBLE
            emptyBinding.title.text = null_title
        }
        if (!null_desc.isNullOrEmpty()) {
            emptyBinding.desc.visibility = View.VISIBLE
            emptyBinding.desc.text = null_desc
        }
        return emptyBinding.root
    }
}
