package com.soldedor.main.fragment

import com.soldedor.main.request.ApiService

/**
 * 切换题目收藏和取消收藏的状态
 */
private suspend fun StarModuleVideoFragment.toggleFavQuestion(isPraise: Boolean) =
    (question?.id ?: 0).let { if (isPraise) ApiService.get().favQuestion(it) else ApiService.get().delFavQuestion(it) }
