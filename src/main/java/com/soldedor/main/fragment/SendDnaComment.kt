package com.soldedor.main.fragment

import com.soldedor.main.request.ApiService

/**
 * dna提交评论
 */
private suspend fun StarModuleVideoFragment.sendDnaComment(comment: String) =
    ApiService.get().submitDnaComment(question?.id ?: 0, comment)
