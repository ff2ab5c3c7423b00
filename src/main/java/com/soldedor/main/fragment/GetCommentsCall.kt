/*
 * Fetches comments for the fragment's current question via ApiService, and requests id 0 when
 * question is null.
 */
package com.soldedor.main.fragment

import com.soldedor.main.request.ApiService
import kotlinx.coroutines.CoroutineScope

internal class GetCommentsCall(private val fragment: StarModuleVideoFragment) {
    suspend operator fun invoke(scope: CoroutineScope) =
        ApiService.get().getDnaComments(fragment.question?.id ?: 0)
}
