/*
 * Lists PDF and video nodes as cards. Each card's cover, title and VIP tag come from its node, and
 * video nodes also get a dark mask and a play button. Tapping a card's top container passes that
 * card's node to the constructor callback.
 */
package com.soldedor.gzk.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.soldedor.gzk.bean.ModulePDFList
import com.soldedor.image.loadImage
import com.soldedor.sac.dp
import com.soldedor.sac.module.R
import com.soldedor.sac.module.databinding.ItemModulePdfBinding
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.view.BaseViewHolder

class PDFItemAdapter(
    datas: List<ModulePDFList.Node>, callback: (ModulePDFList.Node) -> Unit
) : BaseQuickAdapter<ModulePDFList.Node, BaseViewHolder<ItemModulePdfBinding>>(datas) {

    init {
        // The callback runs only when getItem returns a node for the clicked position.
        addOnItemChildClickListener(R.id.topContainer) { _, _, position ->
            getItem(position)?.apply {
                callback.invoke(this)
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<ItemModulePdfBinding> {
        val binding = ItemModulePdfBinding.inflate(LayoutInflater.from(context))
        binding.apply {
            topContainer.background = ShapeUtils.createFillShape("#D9D9D9", 10)
            maskView.background = ShapeUtils.createFillShape("#57000000", 10)
            vipTag.background = ShapeUtils.createFillShape("#9B000000", 2)
        }
        return BaseViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<ItemModulePdfBinding>,
        position: Int,
        item: ModulePDFList.Node?
    ) {
        if (item == null) {
            return
        }

        holder.binding.apply {
            title.text = item.title ?: ""
            // Only a type of exactly "video" shows the mask and play button; any other value,
            // including null, hides them.
            if (item.type == "video") {
                maskView.visibility = View.VISIBLE
                videoBtn.visibility = View.VISIBLE
                imageView.loadImage(item.cover.orEmpty(), 10.dp())
            } else {
                maskView.visibility = View.GONE
                videoBtn.visibility = View.GONE
                imageView.loadImage(item.cover.orEmpty())
            }
            // Any is_vip other than 0 shows the tag, so both 1 and 2 display it.
            vipTag.visibility = if (item.is_vip == 0) View.GONE else View.VISIBLE
        }
    }

}
