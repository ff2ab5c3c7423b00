package com.soldedor.sac.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.soldedor.image.loadImage
import com.soldedor.sac.common.R
import com.soldedor.sac.common.databinding.ItemModuleCommentBinding
import com.soldedor.sac.dp
import com.soldedor.sac.entry.Comment
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.view.BaseViewHolder

/**
 * Lists module comments and passes the id of a comment to callback when its delete button is
 * tapped.
 */
class ModuleCommentAdapter(
    private val callback: (id: Int) -> Unit
) : BaseQuickAdapter<Comment, BaseViewHolder<ItemModuleCommentBinding>>(emptyList()) {

    init {
        addOnItemChildClickListener(R.id.delBtn) { _, _, position -> callback(getItem(position)?.id ?: 0) }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<ItemModuleCommentBinding>, position: Int, item: Comment?
    ) {
        item ?: return
        holder.binding.apply {
            avatar.loadImage(item.avatar, dp(17))
            name.text = item.nick
            time.text = item.create_at
            content.text = item.content
            // A comment carries no mood or reply.
            mood.visibility = View.GONE
            reply.visibility = View.GONE
            // The delete button shows only on the user's own comments.
            delBtn.visibility = if (item.is_my) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): BaseViewHolder<ItemModuleCommentBinding> {
        val binding = ItemModuleCommentBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.delBtn.background = ShapeUtils.createStrokeShape("#FFFF3333", 9)
        return BaseViewHolder(binding)
    }
}
