/*
 * Pairs an integer progress value with a list of module items.
 */
package com.soldedor.study.entry

data class SeriesModule(
    val progress: Int,
    val list: List<SeriesModuleItem>
)
