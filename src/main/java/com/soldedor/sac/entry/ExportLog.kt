package com.soldedor.sac.entry

import java.io.File

/**
 * One exported paper: the server fields, then what the download page works out for it (status 0
 * on disk, 1 downloading, 2 not downloaded; size; the local file; selection in edit mode).
 */
data class ExportLog(
    val create_at: String = "",
    val id: Int = 0,
    val pdf: String? = null,
    val pdf_h5: String? = null,
    val subject: String = "",
    val title: String = "",
    val type: String = "",
    val ti_num: Int = 0,
    var status: Int = 0,
    var size: String = "",
    var file: File? = null,
    val isLocal: Boolean = false,
    var isSelected: Boolean = false
)
