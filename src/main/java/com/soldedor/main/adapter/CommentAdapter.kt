/*
 * Binds Comment entries into list rows showing avatar, nickname, creation time, score with stars,
 * and text, and reports delete taps through the callback. The delete button is visible only when
 * the comment's is_my flag is set. Tapping it looks up the item at the clicked position and passes
 * that item's id to the callback.
 */
package com.soldedor.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.soldedor.image.loadImage
import com.soldedor.sac.dp
import com.soldedor.sac.entry.Comment
import com.soldedor.sac.main.R
import com.soldedor.sac.main.databinding.ItemSeriesCommentBinding
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.view.BaseViewHolder

class CommentAdapter(
    private val callback: (id: Int) -> Unit
) : BaseQuickAdapter<Comment, BaseViewHolder<ItemSeriesCommentBinding>>(emptyList()) {

    init {
        // Registered once at construction, so the delete button in every row routes to onDelClick
        // with its adapter position.
        addOnItemChildClickListener(R.id.delBtn) { _, _, position -> onDelClick(position) }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<ItemSeriesCommentBinding>, position: Int, item: Comment?
    ) {
        // A null item leaves the row's views as they were, with nothing bound.
        item ?: return
        holder.binding.apply {
            avatar.loadImage(item.avatar, dp(17))
            name.text = item.nick
            time.text = "写于${item.create_at}"
            score.text = "模块评分：${item.score}"
            starLayout.setScore(item.score, 5)
            content.text = item.content
            delBtn.visibility = if (item.is_my) View.VISIBLE else View.GONE
        }
    }
    private fun onDelClick(position: Int) {
        // If no item exists at the position, the callback receives id 0 instead.
        callback(getItem(position)?.id ?: 0)
    }
    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): BaseViewHolder<ItemSeriesCommentBinding> {
        val binding = ItemSeriesCommentBinding.inflate(LayoutInflater.from(context), parent, false)
        // The stroke background is built once per inflated holder, not on every bind.
        binding.delBtn.background = ShapeUtils.createStrokeShape("#FFFF3333", 9)
        return BaseViewHolder(binding)
    }
}
