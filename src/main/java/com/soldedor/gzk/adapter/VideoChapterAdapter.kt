/*
 * Lists video chapters and highlights the row at curIndex with a visible playLottie view and a red
 * bold title. Clicking a different row moves curIndex there, rebinds the old and new rows so only
 * the new one is highlighted, and passes the new row's resource to the callback.
 */
package com.soldedor.gzk.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.chad.library.adapter4.BaseQuickAdapter
import com.soldedor.gzk.bean.GzkModuleBean
import com.soldedor.sac.color
import com.soldedor.sac.module.databinding.ItemVideoChapterBinding
import com.soldedor.sac.view.BaseViewHolder

class VideoChapterAdapter(
    datas: List<GzkModuleBean.Node.Resource>, private var curIndex: Int, callback: (GzkModuleBean.Node.Resource) -> Unit
) : BaseQuickAdapter<GzkModuleBean.Node.Resource, BaseViewHolder<ItemVideoChapterBinding>>(datas) {

    init {
        setOnItemClickListener { adapter, view, position ->
            if (position == curIndex) {
                return@setOnItemClickListener
            }
            val lastIndex = curIndex
            curIndex = position
            // Both rows are refreshed: the previous one to clear its highlight and the new one to
            // gain it. lastIndex keeps the old value because curIndex has already been
            // overwritten.
            notifyItemChanged(lastIndex)
            notifyItemChanged(curIndex)

            getItem(position)?.apply {
                callback.invoke(this)
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<ItemVideoChapterBinding> {
        return BaseViewHolder(
            ItemVideoChapterBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
        )
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<ItemVideoChapterBinding>,
        position: Int,
        item: GzkModuleBean.Node.Resource?
    ) {
        if (item == null) {
            return
        }

        holder.binding.apply {
            playLottie.isVisible = curIndex == position
            title.text = item.video_title
            title.setTextColor((if (curIndex == position) "#FF3333" else "#CCFFFFFF").color())
            title.typeface = if (curIndex == position) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
    }

}
