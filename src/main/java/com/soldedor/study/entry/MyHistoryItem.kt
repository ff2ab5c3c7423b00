/*
 * Describes one history entry by its day, module and node, with a list of component names.
 */
package com.soldedor.study.entry

data class MyHistoryItem(
    val com_name: List<String>,
    val day: String,
    val id: Int,
    val module_id: Int,
    val module_name: String,
    val node_id: Int,
    val node_name: String
)
