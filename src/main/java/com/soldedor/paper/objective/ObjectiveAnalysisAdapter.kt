/*
 * Shows a list of strings in a RecyclerView with one ItemObjectiveAnalysisChildBinding row per
 * string. onCreateViewHolder inflates each row, and onBindViewHolder passes the string to the row
 * root's setContent along with a triangle icon and three fixed numbers.
 */
package com.soldedor.paper.objective

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.soldedor.sac.baseres.R
import com.soldedor.sac.module.databinding.ItemObjectiveAnalysisChildBinding
import com.soldedor.sac.view.BaseViewHolder

class ObjectiveAnalysisAdapter(list: List<String>) :
    BaseQuickAdapter<String, BaseViewHolder<ItemObjectiveAnalysisChildBinding>>(list) {
    override fun onBindViewHolder(
        holder: BaseViewHolder<ItemObjectiveAnalysisChildBinding>,
        position: Int,
        item: String?
    ) {
        // The item can be null and is passed on unchanged, and every row gets the same icon and
        // the same three integers.
        holder.binding.root.setContent(
            item,
            R.mipmap.ic_module_detail_triangle,
            10,
            12,
            8
        )
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<ItemObjectiveAnalysisChildBinding> {
        // Inflating against the parent without attaching lets the row take the parent's layout
        // params, while the RecyclerView adds the view to itself.
        return BaseViewHolder(
            ItemObjectiveAnalysisChildBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

}
