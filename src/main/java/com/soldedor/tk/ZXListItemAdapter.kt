/*
 * Binds the child rows of one group: the title, a stats line chosen by key and subject, and a
 * last-done marker driven by isLastDo. A click on a row sends three values to the shared click
 * callback: the child's id, the groupId set by the parent adapter, and the child's is_once_mode.
 */
package com.soldedor.tk

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseDifferAdapter
import com.soldedor.sac.beautiful
import com.soldedor.sac.dp
import com.soldedor.sac.module.databinding.ItemSpecializedChildBinding
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.view.BaseViewHolder
import com.soldedor.tk.bean.Tree
import com.soldedor.tk.bean.TreeDiffCallback

internal class ZXListItemAdapter(
    private val key: String,
    private val subject: String,
    onClickListener: (Int, Int, Boolean) -> Unit
) : BaseDifferAdapter<Tree, BaseViewHolder<ItemSpecializedChildBinding>>(TreeDiffCallback()) {
    /**
     * Stays -1 until the parent adapter binds a group that has children.
     */
    var groupId: Int = -1

    init {
        setOnItemClickListener { _, _, position ->
            onClickListener(items[position].id, groupId, items[position].is_once_mode)
        }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<ItemSpecializedChildBinding>,
        position: Int,
        item: Tree?
    ) {
        if (item == null) return
        holder.binding.apply {
            title.text = item.name
            // Unlike the group row, every key other than "zx" falls through to the rate and
            // average-time line.
            if (key == "zx") {
                desc.text = if (subject == "sl") {
                    "完成度：${item.finish_question_num}/${item.ti_num_v2}   |   正确率：${beautiful(item.right_rate)}%"
                } else {
                    "完成度：${item.finish_num}/${item.ti_num}   |   正确率：${beautiful(item.right_rate)}%"
                }
            } else {
                desc.text = "正确率：${beautiful(item.right_rate)}%   |   单题平均用时：${item.avg_use_sec}s"
            }
            lastDo.visibility = if (item.isLastDo) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<ItemSpecializedChildBinding> {
        val view = ItemSpecializedChildBinding.inflate(LayoutInflater.from(context), parent, false)
        // The white rounded background with a 0.5dp grey border is set once per created view, not
        // on each bind.
        view.root.background = ShapeUtils.createShape("#FFFFFF", floatArrayOf(6f,6f,6f,6f), dp(0.5f), "#DCDCDC")
        return BaseViewHolder(view)
    }
}
