/*
 * Holds one node with its components and a mutable expand flag, plus a DiffUtil callback that
 * matches items by id.
 */
package com.soldedor.gzk.bean

import androidx.recyclerview.widget.DiffUtil

data class ModuleComponent(
    val id: Int,
    val name: String,
    val component_num: Int,
    val finish_rate:Int,
    var components:MutableList<Component>,
    var isExpand:Boolean
){
    class DiffCallback : DiffUtil.ItemCallback<ModuleComponent>() {
        override fun areItemsTheSame(oldItem: ModuleComponent, newItem: ModuleComponent): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: ModuleComponent, newItem: ModuleComponent): Boolean {
            // Only finish_rate is compared, so changes to name, components or isExpand alone are
            // not reported as a change.
            return oldItem.finish_rate == newItem.finish_rate
        }
    }
}
