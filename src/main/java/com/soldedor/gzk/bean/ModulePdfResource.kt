package com.soldedor.gzk.bean

/**
 * One course ware of a module; isDownload and isSelected are local states of the list.
 */
data class ModulePdfResource(
    val title: String,
    val subject: String,
    val file_url: String,
    val cover: String,
    val size: String,
    val create_time: String,
    var isDownload: Boolean = false,
    var isSelected: Boolean = false
)
