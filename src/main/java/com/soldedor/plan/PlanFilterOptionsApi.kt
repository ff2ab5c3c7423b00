/*
 * Suspends on getPlanFilterOptions from the client returned by ApiService.get and returns its
 * FilterOptions response unchanged.
 */
package com.soldedor.plan

import com.rensalia.net.ApiResponse
import com.soldedor.plan.request.ApiService
import com.soldedor.sac.entry.FilterOptions

import kotlinx.coroutines.CoroutineScope

class PlanFilterOptionsApi {

    suspend operator fun invoke(scope: CoroutineScope): ApiResponse<FilterOptions> {
        return ApiService.get().getPlanFilterOptions()
    }

}
