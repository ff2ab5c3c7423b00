package com.soldedor.sac.entry

import java.io.File

/**
 * One exported paper (server log) or one downloaded pdf (isLocal). status 0 means the file is on
 * disk, 1 paused, 2 not downloaded; size and file are filled from the local file (file is
 * transient: it never comes from or goes to the server).
 */
data class ExportLog(
    val id: Int = 0,
    val title: String = "",
    val subject: String = "",
    val pdf: String? = null,
    val pdf_h5: String? = null,
    val ti_num: Int = 0,
    val create_at: String = "",
    val isLocal: Boolean = false,
    var status: Int = 0,
    var size: String = "",
    @Transient var file: File? = null,
    var isSelected: Boolean = false
)
