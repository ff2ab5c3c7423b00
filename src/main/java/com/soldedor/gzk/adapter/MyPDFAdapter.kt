/*
 * Displays collected PDFs grouped by MyCollectPDF entry: each group has a header with its title
 * and count, no footer, and one child row per element of its list. Child elements are cast to
 * ModulePDFList.Node on both bind and click. Tapping a row hands the node's file to
 * DownloadUtils.openPdf, whose trailing lambda routes to the PDF preview screen with that node.
 */
package com.soldedor.gzk.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
import com.donkingliang.groupedadapter.holder.BaseViewHolder
import com.soldedor.gzk.bean.ModulePDFList
import com.soldedor.gzk.bean.MyCollectPDF
import com.soldedor.image.loadImage
import com.soldedor.sac.down.DownloadUtils
import com.soldedor.sac.module.R
import com.soldedor.sac.module.databinding.EmptyMyPdfBinding
import com.soldedor.sac.module.databinding.ItemModulePdfBinding
import com.soldedor.sac.utils.ShapeUtils

class MyPDFAdapter(
    context: ComponentActivity,
    var datas: List<MyCollectPDF>
) : GroupedRecyclerViewAdapter(context) {

    init {
        setOnChildClickListener { parent, holder, groupPosition, childPosition ->
            val node = datas[groupPosition].list[childPosition] as ModulePDFList.Node

            // A null file URL or title falls back to an empty string, and a missing subject falls
            // back to "xc", before being passed on.
            DownloadUtils.openPdf(
                context,
                node.file_url ?: "",
                node.title ?: "",
                node.subject ?: "xc",
                false
            ) {
                ARouter.getInstance().build("/module/pdf/preview")
                    .withParcelable("node", node)
                    .navigation()
            }
        }
    }

    override fun getGroupCount(): Int {
        // Group and child counts are read from datas on every call, so a new datas list shows only
        // after the adapter is notified.
        return datas.size
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return datas[groupPosition].list.size
    }

    override fun hasHeader(groupPosition: Int): Boolean {
        return true
    }

    override fun hasFooter(groupPosition: Int): Boolean {
        return false
    }

    override fun getHeaderLayout(viewType: Int): Int {
        return R.layout.item_my_pdf_header
    }

    override fun getFooterLayout(viewType: Int): Int {
        return 0
    }

    override fun getChildLayout(viewType: Int): Int {
        return R.layout.item_module_pdf
    }

    override fun onBindHeaderViewHolder(holder: BaseViewHolder?, groupPosition: Int) {
        // The header text is the group title followed by its child count. For example, a title
        // "Math" with 3 entries shows "Math（3个）".
        holder?.setText(
            R.id.title,
            datas[groupPosition].title + "（${datas[groupPosition].list.size}个）"
        )
    }

    override fun onBindFooterViewHolder(holder: BaseViewHolder?, groupPosition: Int) {
    }

    override fun onBindChildViewHolder(
        holder: BaseViewHolder?,
        groupPosition: Int,
        childPosition: Int
    ) {
        if (holder == null) {
            return
        }
        // Every child element must be a ModulePDFList.Node, or this cast throws.
        val item = datas[groupPosition].list[childPosition] as ModulePDFList.Node

        // Binds onto the existing item view rather than inflating, since this adapter supplies its
        // layouts by resource id.
        val itemBinding = ItemModulePdfBinding.bind(holder.itemView)
        itemBinding.apply {
            topContainer.background = ShapeUtils.createFillShape("#D9D9D9", 10)
            title.text = item.title
            videoBtn.visibility = View.GONE
            imageView.loadImage(item.cover.orEmpty())
        }
    }

    override fun getEmptyView(parent: ViewGroup?): View {
        return EmptyMyPdfBinding.inflate(LayoutInflater.from(mContext), parent, false).root
    }
}
