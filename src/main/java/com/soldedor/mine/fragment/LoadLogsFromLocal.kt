/*
 * Builds an ExportRecords from the subject's local PDF files: on the IO dispatcher it sorts them
 * newest first, wraps each as an ExportLog, and files it into today, this-week or other buckets by
 * modification time. The three groups are added before filling, so they exist and keep that order
 * even when empty, and the callback runs after the IO block.
 */
package com.soldedor.mine.fragment

import com.soldedor.sac.down.DownloadUtils
import com.soldedor.sac.entry.ExportLog
import com.soldedor.sac.entry.ExportRecord
import com.soldedor.sac.entry.ExportRecords
import com.soldedor.sac.utils.DateUtils
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 从本地加载pdf，按修改时间分为3个list，交给回调
 */
suspend fun MyDownloadSubFragment.loadLogsFromLocal(onSuccess: (model: ExportRecords) -> Unit) {
    val pdfGroups = ArrayList<ExportRecord>()
    val pdfRecords = ExportRecords(
        groups = pdfGroups
    )
    withContext(Dispatchers.IO) {
        var files = DownloadUtils.getPdfFiles(requireContext(),subject)
        // 按修改时间降序排序
        files = files.sortedByDescending { it.lastModified() }
        val todayList = ArrayList<ExportLog>()
        val thisWeekList = ArrayList<ExportLog>()
        val otherList = ArrayList<ExportLog>()
        pdfGroups.add(ExportRecord("今天", todayList))
        pdfGroups.add(ExportRecord("本周", thisWeekList))
        pdfGroups.add(ExportRecord("其他", otherList))
        val todayStart = DateUtils.getDayStartTimestamp()
        val weekStart = DateUtils.getWeekStartTimestamp()

        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        files.forEach {
            val timestamp = it.lastModified()
            val date = simpleDateFormat.format(Date(timestamp))
            // Cuts at the last dot, so "a.b.pdf" becomes "a.b".
            val fileNameNoSuffix = it.name.substring(0,it.name.lastIndexOf("."))
            val log = ExportLog(
                date, 0, null, null, subject, fileNameNoSuffix, "pdf", 0,
                size = getFileSize(it), file = it
            )
            // Checks today first, so a file from today lands only in today, not also in this week.
            when {
                timestamp >= todayStart -> todayList.add(log)  // 今天的文件
                timestamp >= weekStart  -> thisWeekList.add(log) // 本周的文件
                else                    -> otherList.add(log)  // 其他时间的文件
            }
        }
    }
    onSuccess(pdfRecords)
}
