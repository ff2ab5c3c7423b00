/*
 * Tells a RecyclerView diff which tree nodes are the same item and whether a node, including its
 * whole subtree, must be redrawn.
 */
package com.soldedor.tk.bean

import androidx.recyclerview.widget.DiffUtil

class TreeDiffCallback : DiffUtil.ItemCallback<Tree>() {
    /**
     * Identity rests on id alone, so a node keeps its place even when its figures change.
     */
    override fun areItemsTheSame(oldItem: Tree, newItem: Tree): Boolean = oldItem.id == newItem.id

    /**
     * Walks the children in order, requiring matching ids and recursively matching contents, then
     * compares only the listed fields of the node itself; name, lev or ti_num_v2 changes alone
     * count as equal.
     */
    override fun areContentsTheSame(oldItem: Tree, newItem: Tree): Boolean {
        //比较子项
        val isChildEqual = oldItem.children.size == newItem.children.size
        if (isChildEqual) {
            if (oldItem.children.isNotEmpty()) {
                for (i in 0 until oldItem.children.size) {
                    // Order matters: children with ids [1,2] against [2,1] fail here at index 0.
                    if (!areItemsTheSame(oldItem.children[i], newItem.children[i])) {
                        return false
                    }
                    if (!areContentsTheSame(oldItem.children[i], newItem.children[i])) {
                        return false
                    }

                }
            }
        }
        //比较自己
        return if (!isChildEqual) false
        else if (oldItem.isExpand != newItem.isExpand) false
        else if (oldItem.finish_num != newItem.finish_num) false
        else if (oldItem.ti_num != newItem.ti_num) false
        else if (oldItem.right_rate != newItem.right_rate) false
        else if (oldItem.avg_use_sec != newItem.avg_use_sec) false
        else if (oldItem.isLastDo != newItem.isLastDo) false
        else true
    }


}
