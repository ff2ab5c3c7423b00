/*
 * Live session with an id, a title, start and end strings, and a mutable liveStatus.
 */
package com.soldedor.plan.entry

data class Live(
    val end_time: String,
    val id: Int,
    val start_time: String,
    val title: String,
    var liveStatus: Int
)
