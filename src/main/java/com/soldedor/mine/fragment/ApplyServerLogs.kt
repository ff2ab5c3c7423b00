/*
 * Refreshes the download status and size of every log in a server result on the IO dispatcher,
 * then passes the same object on.
 */
package com.soldedor.mine.fragment

import com.soldedor.sac.entry.ExportRecords
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MyDownloadSubFragment.applyServerLogs(datas: ExportRecords, onSuccess: (data: ExportRecords) -> Unit) {
    withContext(Dispatchers.IO) {
        // 刷新3个list列表时，更新各项的下载状态和大小
        datas.groups.forEach { group ->
            group.logs.forEach { log ->
                setFileStatusAndSize(log)
            }
        }
    }

    // Runs after withContext returns, so on the caller's dispatcher.
    onSuccess.invoke(datas)
}
