/*
 * Asks the API to clear a component identified only by the repository's current resourceId.
 */
package com.soldedor.paper.subjective

import com.rensalia.net.ApiResponse
import com.soldedor.gzk.net.ApiService

internal class RedoComponentClear(private val repository: SLManualViewModule.Repository) {

    suspend operator fun invoke(): ApiResponse<Any> {
        return ApiService.get().componentClear(repository.resourceId)
    }

}
