package com.soldedor.sac.entry

/**
 * One titled group of export records (e.g. today, this week); logs may be edited in place.
 */
data class ExportRecord(
    val group: String,
    val logs: MutableList<ExportLog>
)
