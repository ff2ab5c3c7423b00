package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.soldedor.gzk.bean.GzkWareInfo

/**
 * @描述：课件信息接口
 */
 suspend fun getWareInfo(id: Int): ApiResponse<GzkWareInfo> = ApiService.get().getWareInfo(id)
