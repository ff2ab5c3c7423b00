/*
 * Builds a grouped list: each Subject is a group with a header showing its subject title, one
 * child row per module, and a footer that binds nothing. Child rows show the module's icon, name,
 * date, optional video tag and estimated minutes. The isJoin flag chooses between two child modes:
 * not joined shows a trial button for listenable modules, while joined shows status and progress
 * based on complete_rate. Tapping a row opens the module URL through SchemeService, or a prompt
 * dialog when the URL is empty.
 */
package com.soldedor.plan

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
import com.donkingliang.groupedadapter.holder.BaseViewHolder
import com.soldedor.image.loadImage
import com.soldedor.plan.entry.Subject
import com.soldedor.sac.color
import com.soldedor.sac.dialog.LivePromptDialog
import com.soldedor.sac.plan.R
import com.soldedor.sac.router.SchemeService
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.view.SacProgressView

internal class PlanTaskItemAdapter(
    val list: List<Subject>,
    val activity: Activity,
    val isJoin: Boolean
) : GroupedRecyclerViewAdapter(activity) {
    override fun getGroupCount(): Int = list.size

    /**
     * Each group has as many child rows as its Subject has modules; an empty modules list gives a
     * header and footer with no rows.
     */
    override fun getChildrenCount(groupPosition: Int): Int = list[groupPosition].modules.size

    override fun hasHeader(groupPosition: Int): Boolean = true

    override fun hasFooter(groupPosition: Int): Boolean = true

    override fun getHeaderLayout(viewType: Int): Int = R.layout.item_plan_stage_task_header

    override fun getFooterLayout(viewType: Int): Int = com.soldedor.sac.baseres.R.layout.item_group_recycler_footer

    override fun getChildLayout(viewType: Int): Int = R.layout.item_plan_stage_task_child

    override fun onBindHeaderViewHolder(holder: BaseViewHolder?, groupPosition: Int) {
        holder?.setText(R.id.title, list[groupPosition].subject)
    }

    /**
     * The footer uses the shared footer layout as is, with no per-group data.
     */
    override fun onBindFooterViewHolder(holder: BaseViewHolder?, groupPosition: Int) {
    }

    override fun onBindChildViewHolder(holder: BaseViewHolder?, groupPosition: Int, childPosition: Int) {
        val module = list[groupPosition].modules[childPosition]
        holder?.setText(R.id.date, module.date)

        holder?.get<View>(R.id.container)?.background = ShapeUtils.createFillShape("#FFFFFF", 8)
        holder?.get<ImageView>(R.id.icon)?.apply { loadImage(this, module.ico) }

        holder?.get<TextView>(R.id.title)?.text = module.name

        // TextUtils.isEmpty treats null and "" alike, so either value hides the video tag.
        val hasVideo = !TextUtils.isEmpty(module.resource_name)
        holder?.get<TextView>(R.id.videoTag)?.visibility = if (hasVideo) View.VISIBLE else View.GONE
        if (hasVideo) {
            holder?.get<TextView>(R.id.videoTag)?.background = ShapeUtils.createFillShape(color("#666666"), 2)
            holder?.get<TextView>(R.id.videoTag)?.text = module.resource_name
        }
        holder?.get<TextView>(R.id.useTime)?.background = ShapeUtils.createStrokeShape(color("#818285"), 2)
        holder?.get<TextView>(R.id.useTime)?.text = "预计用时${module.predict_minute}min"

        holder?.get<TextView>(R.id.trialBtn)?.background = ShapeUtils.createFillShape("#FF3333", 12)
        // The trial button appears only for modules with is_listen == 1, and only while the user
        // has not joined.
        holder?.get<TextView>(R.id.trialBtn)?.visibility =
            if (module.is_listen == 1 && !isJoin) View.VISIBLE else View.GONE

        // The four status views are hidden first because holders are reused, so one state's views
        // do not carry over to another row. complete_rate then picks the state: 0 means not
        // started (with a VIP tag when is_vip != 0), below 100 means in progress, and 100 or more
        // means completed.
        if (isJoin) {
            val trialBtn = holder?.get<View>(R.id.unStart)
            val startContainer = holder?.get<View>(R.id.startedContainer)
            val startTag = holder?.get<TextView>(R.id.vipTag)
            val startedTag = holder?.get<TextView>(R.id.startedTag)
            val progressView = holder?.get<SacProgressView>(R.id.progressView)
            val progressText = holder?.get<TextView>(R.id.progressText)
            trialBtn?.visibility = View.GONE
            startContainer?.visibility = View.GONE
            startTag?.visibility = View.GONE
            startedTag?.visibility = View.GONE
            if (module.complete_rate == 0.0F) {
                trialBtn?.visibility = View.VISIBLE
                startTag?.visibility = if (module.is_vip != 0) View.VISIBLE else View.GONE
            } else if (module.complete_rate < 100.0F) {
                startContainer?.visibility = View.VISIBLE
                startedTag?.visibility = View.VISIBLE
                startedTag?.text = "学习中"
                startedTag?.setTextColor(color("#FF3333"))
                startedTag?.background =
                    ShapeUtils.createFillShape("#1AFF3333", floatArrayOf(0f, 6f, 0f, 6f))
            } else {
                startContainer?.visibility = View.VISIBLE
                startedTag?.visibility = View.VISIBLE
                startedTag?.text = "已完成"
                startedTag?.setTextColor(color("#FFFFFF"))
                startedTag?.background =
                    ShapeUtils.createFillShape("#1CAA78", floatArrayOf(0f, 6f, 0f, 6f))
            }
            // Types 1 and 5 label progress as a percentage; others label it as a count. Example: a
            // rate of 42.7 gives a bar at 42, with "42%" for type 1 or "3/8" when complete_num is
            // 3 and component_num is 8.
            if (module.resource_type == 1 || module.resource_type == 5) {
                progressView?.setProgress(module.complete_rate.toInt())
                progressText?.text = "${module.complete_rate.toInt()}%"
            } else {
                progressView?.setProgress(module.complete_rate.toInt())
                progressText?.text = "${module.complete_num}/${module.component_num}"
            }
        }

        holder?.get<View>(R.id.container)?.setOnClickListener2 {
            // An empty or null URL shows the module's tip title and content instead, and the
            // return skips navigation, so url!! below only runs on a non-empty value.
            if (TextUtils.isEmpty(module.url)) {
                LivePromptDialog(
                    activity,
                    module.tip_title,
                    module.tip_content
                ).show()
                return@setOnClickListener2
            }
            (ARouter.getInstance()
                .build("/scheme/service")
                .navigation() as? SchemeService)?.jump(mContext, module.url!!)

        }
    }
}
