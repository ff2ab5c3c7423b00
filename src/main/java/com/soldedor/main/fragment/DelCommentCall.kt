/*
 * Deletes the comment with the given id via ApiService and returns the call's result.
 */
package com.soldedor.main.fragment

import com.soldedor.main.request.ApiService
import kotlinx.coroutines.CoroutineScope

internal class DelCommentCall(private val cid: Int) {
    suspend operator fun invoke(scope: CoroutineScope) =
        ApiService.get().delDnaComment(cid)
}
