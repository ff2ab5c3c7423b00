/*
 * Immutable data holder for one card entry with its counts and stage text.
 */
package com.soldedor.gzk.bean

data class ModuleCard(
    val card_ids: String,
    val desc: String,
    val finish_num: Int,
    val id: Int,
    val module_id: Int,
    val name: String,
    val num: Int,
    val stage: String
)
