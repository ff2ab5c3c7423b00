package com.soldedor.sac.entry

/**
 * One titled group of export logs.
 */
data class ExportRecord(
    val group: String,
    val logs: MutableList<ExportLog>
)
