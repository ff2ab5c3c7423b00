/*
 * Feeds an endlessly scrolling list of comment cards. The item count is reported as Int.MAX_VALUE,
 * and each bound position wraps onto the constructor's comments list, so the same comments repeat
 * in order. A click on any card's check button opens the module comment route with the module id
 * given at construction.
 */
package com.soldedor.gzk.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter4.BaseQuickAdapter
import com.soldedor.gzk.bean.GzkModuleBean
import com.soldedor.image.loadImage
import com.soldedor.sac.dp
import com.soldedor.sac.module.R
import com.soldedor.sac.module.databinding.ItemGzkModuleTitleCommentBinding
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.view.BaseViewHolder

/**
 * 评论列表
 */
class ModuleTitleCommentAdapter(
    moduleId: Int,
    private val comments: List<GzkModuleBean.Comment>
) : BaseQuickAdapter<GzkModuleBean.Comment, BaseViewHolder<ItemGzkModuleTitleCommentBinding>>() {

    init {
        // The listener ignores the clicked position, so every card navigates with the same
        // moduleId.
        addOnItemChildClickListener(R.id.checkBtn) { adapter, view, position ->
            ARouter.getInstance().build("/main/module/comment")
                .withInt("id", moduleId)
                .navigation()
        }
    }

    /**
     * 重写创建ViewHolder方法
     */
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<ItemGzkModuleTitleCommentBinding> {
        val binding = ItemGzkModuleTitleCommentBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        binding.root.background = ShapeUtils.createFillShape("#80000000", 16.dp())
        binding.checkBtn.background = ShapeUtils.createStrokeShape("#FFFFFFFF", 10)
        return BaseViewHolder(binding)
    }

    /**
     * Reports a huge count so the list never reaches an end; the items argument is not used.
     */
    override fun getItemCount(items: List<GzkModuleBean.Comment>): Int {
        return Int.MAX_VALUE
    }

    /**
     * 重写绑定数据方法，按位置循环取评论
     */
    override fun onBindViewHolder(
        holder: BaseViewHolder<ItemGzkModuleTitleCommentBinding>,
        position: Int,
        item: GzkModuleBean.Comment?
    ) {
        // Wraps the position into the list. For example, with 3 comments position 7 shows
        // comments[1]. comments must not be empty, since the modulo by zero throws.
        val i = position % comments.size
        val data = comments[i]
        holder.binding.apply {
            avatar.loadImage(data.avatar, 11.dp())
            content.text = data.content
        }
    }

}
