/*
 * Models one task record and, through DiffCallback, tells DiffUtil how to match tasks by id and
 * when a matched task needs redrawing.
 */
package com.soldedor.plan.entry

import androidx.recyclerview.widget.DiffUtil

data class PlanTodayTask (
    val id: Int,
    val code: String,
    var complete_rate: Float,
    val complete_num: Int,
    val component_num: Int,
    val has_homework: Boolean,
    val ico: String,
    val is_vip: Int,
    val live: Live?,
    val name: String,
    val learn_tag: String?,
    val predict_minute: Int,
    val resource_type: Int,
    val subject: String,
    val learn_node_name: String?,
    val url: String?
) {
    /**
     * Fills every field with zero, false or empty string, and sets live to null.
     */
    constructor(): this(0,"",0F,0,0,false,"",0, null,"","",(0),0,"","","")

    class DiffCallback : DiffUtil.ItemCallback<PlanTodayTask>() {
        override fun areItemsTheSame(oldItem: PlanTodayTask, newItem: PlanTodayTask): Boolean =
            oldItem.id == newItem.id

        // A task with the same id whose complete_num goes from 2 to 3 counts as changed; edits to
        // any other field do not.
        override fun areContentsTheSame(oldItem: PlanTodayTask, newItem: PlanTodayTask): Boolean =
            oldItem.complete_num == newItem.complete_num &&
                    oldItem.component_num == newItem.component_num &&
                    oldItem.complete_rate == newItem.complete_rate
    }
}
