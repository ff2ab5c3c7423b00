/*
 * Returns ApiService's getModule response for an id and a tag id, which are passed through in that
 * order.
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.soldedor.gzk.bean.GzkModuleBean

suspend fun moduleRequest(id: Int, tagId: Int): ApiResponse<GzkModuleBean> {
    return ApiService.get().getModule(id, tagId)
}
