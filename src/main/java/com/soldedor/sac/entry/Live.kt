/*
 * Holds one live entry with Long start and end times, a nullable vid and a Resource list.
 */
package com.soldedor.sac.entry

data class Live(
    val id: Int,
    val title: String,
    val is_live: Boolean,
    val start_time: Long,
    val end_time: Long,
    val channel: Int,
    val cover: String,
    val vid: String?,
    val is_vip: Int,
    val resource_id: Int,
    val resource: List<Resource>
)
