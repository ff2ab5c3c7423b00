/*
 * Lists picture groups, each row showing a thumbnail of the group's first picture beside the group
 * name and its picture count. Tapping a row passes that group to callback, through the click
 * listener the adapter registers on itself in init.
 */
package com.soldedor.paper.camera

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.soldedor.gzk.camera.PicGroup
import com.soldedor.image.loadImage
import com.soldedor.sac.dp
import com.soldedor.sac.module.R
import com.soldedor.sac.textColorSize

class PicGroupAdapter(picGroupList: List<PicGroup>, private val callback: (PicGroup) -> Unit) : BaseQuickAdapter<PicGroup, QuickViewHolder>(picGroupList), BaseQuickAdapter.OnItemClickListener<PicGroup> {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: PicGroup?) {
        if (item == null) {
            return
        }
        val imageView = holder.getView<ImageView>(R.id.iv_icon)
        val uri = item.pics[0].uri
        loadImage(imageView, uri, dp(6))

        // Six trailing spaces separate the name from the count, which textColorSize styles with
        // colour #656567 and size 12.
        val sb = SpannableStringBuilder("${item.group}      ")
        val builder = sb.textColorSize(item.pics.size.toString(), "#656567", 12)
        holder.setText(R.id.tv_group, builder)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_gallery_group, parent)
    }

    init {
        setOnItemClickListener(this)
    }

    override fun onClick(adapter: BaseQuickAdapter<PicGroup, *>, view: View, position: Int) {
        // Looks up the group by the clicked position in the current items.
        callback(items[position])
    }
}
