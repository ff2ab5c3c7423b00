package com.soldedor.sac.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.soldedor.image.loadImage
import com.soldedor.sac.baseres.R
import com.soldedor.sac.common.databinding.ItemModuleCommentBinding
import com.soldedor.sac.dp
import com.soldedor.sac.entry.Comment
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.view.BaseViewHolder

/**
 * Lists a module's comments; the delete button shows on the user's own comments and passes the
 * comment's id to callback. The mood icon follows the score (1 bad, 2 normal, 3 good, 4 surprise).
 */
class ModuleCommentAdapter(
    private val callback: (id: Int) -> Unit
) : BaseQuickAdapter<Comment, BaseViewHolder<ItemModuleCommentBinding>>(emptyList()) {

    private val moods = arrayOf(
        R.mipmap.ic_module_comment_bad,
        R.mipmap.ic_module_comment_normal,
        R.mipmap.ic_module_comment_good,
        R.mipmap.ic_module_comment_surprise
    )

    override fun onBindViewHolder(holder: BaseViewHolder<ItemModuleCommentBinding>, position: Int, item: Comment?) {
        item ?: return
        holder.binding.apply {
            avatar.loadImage(item.avatar, dp(17))
            name.text = item.nick
            time.text = item.create_at
            content.text = item.content
            reply.visibility = View.GONE
            val mood = item.score.toInt() - 1
            if (mood in moods.indices) {
                this.mood.visibility = View.VISIBLE
                this.mood.setImageResource(moods[mood])
            } else {
                this.mood.visibility = View.GONE
            }
            delBtn.visibility = if (item.is_my) View.VISIBLE else View.GONE
            delBtn.setOnClickListener2 { callback(item.id) }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): BaseViewHolder<ItemModuleCommentBinding> {
        val binding = ItemModuleCommentBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.delBtn.background = ShapeUtils.createStrokeShape("#FFFF3333", 9)
        return BaseViewHolder(binding)
    }
}
