package com.soldedor.main.fragment

import com.soldedor.main.request.ApiService

/**
 * 模块视频点赞
 */
private suspend fun StarModuleVideoFragment.modulePraise() = ApiService.get().modulePraise(video!!.id)
