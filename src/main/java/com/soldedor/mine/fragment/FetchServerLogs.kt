/*
 * Requests the SL export logs when subject is "sl", else choice logs for subject.
 */
package com.soldedor.mine.fragment

import com.soldedor.mine.request.ApiService

suspend fun MyDownloadSubFragment.fetchServerLogs() = if (subject != "sl") {
    ApiService.get().exportChoiceLogs(subject)
} else {
    ApiService.get().exportSLLogs()
}
