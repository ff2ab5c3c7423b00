/*
 * Picks the delete endpoint from the fragment's subject: "sl" calls exportSLDel, and any other
 * value calls exportXCDel.
 */
package com.soldedor.mine.fragment

import com.rensalia.net.ApiResponse
import com.soldedor.mine.request.ApiService

internal suspend fun MyDownloadSubFragment.exportDelete(exportIds: String): ApiResponse<Any> {
    return if (subject == "sl") {
        ApiService.get().exportSLDel(exportIds)
    } else {
        ApiService.get().exportXCDel(exportIds)
    }
}
