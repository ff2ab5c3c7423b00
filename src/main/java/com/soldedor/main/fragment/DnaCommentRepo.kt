/*
 * Forwards each dna comment or favourite call straight to ApiService.get() and returns its result
 * unchanged. Every function suspends, so callers must run in a coroutine.
 */
package com.soldedor.main.fragment

import com.soldedor.main.request.ApiService

/**
 * dna 视频的评论与收藏请求
 */
internal object DnaCommentRepo {

    suspend fun getComments(questionId: Int) = ApiService.get().getDnaComments(questionId)

    suspend fun submitComment(questionId: Int, comment: String) = ApiService.get().submitDnaComment(questionId, comment)

    suspend fun delComment(cid: Int) = ApiService.get().delDnaComment(cid)

    suspend fun praiseComment(id: Int) = ApiService.get().favQuestion(id)

    suspend fun cancelPraiseComment(id: Int) = ApiService.get().delFavQuestion(id)
}
