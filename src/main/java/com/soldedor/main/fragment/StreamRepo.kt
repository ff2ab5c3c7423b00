/*
 * Sends a module video praise through ApiService.get().modulePraise.
 */
package com.soldedor.main.fragment

import com.soldedor.main.request.ApiService

/**
 * 模块视频流的点赞请求
 */
internal object StreamRepo {

    suspend fun streamPraise(id: Int, type: Int) = ApiService.get().modulePraise(id)
}
