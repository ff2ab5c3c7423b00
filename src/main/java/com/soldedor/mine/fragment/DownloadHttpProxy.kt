package com.soldedor.mine.fragment

import com.rensalia.net.ApiResponse
import com.soldedor.mine.request.ApiService
import com.soldedor.sac.entry.ExportRecords

/**
 * The export-log endpoints of one subject: "sl" has its own, every other subject goes through the
 * choice ones.
 */
class DownloadHttpProxy private constructor(private val subject: String) {

    companion object {
        fun getHttpProxy(subject: String) = DownloadHttpProxy(subject)
    }

    suspend fun getPaperLogs(): ApiResponse<ExportRecords> =
        if (subject != "sl") ApiService.get().exportChoiceLogs(subject) else ApiService.get().exportSLLogs()

    /**
     * ids are joined by commas, e.g. "12,15".
     */
    suspend fun delPrintLog(ids: String): ApiResponse<Any> =
        if (subject == "sl") ApiService.get().exportSLDel(ids) else ApiService.get().exportXCDel(ids)
}
