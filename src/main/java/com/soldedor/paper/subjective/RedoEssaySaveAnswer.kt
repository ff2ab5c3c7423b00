/*
 * Calls essaySaveAnswer with id, qid, two nulls and 0, returning its untyped response.
 */
package com.soldedor.paper.subjective

import com.rensalia.net.ApiResponse
import com.soldedor.gzk.net.ApiService

internal suspend fun redoEssaySaveAnswer(id: Int, qid: Int): ApiResponse<Any> {
    return ApiService.get().essaySaveAnswer(id, qid, null, null, 0)
}
