/*
 * Suspends on checkCoupon from the client returned by ApiService.get and returns its ApiResponse
 * as is.
 */
package com.soldedor.plan

import com.rensalia.net.ApiResponse
import com.soldedor.plan.entry.PlanCouponInfo
import com.soldedor.plan.request.ApiService

import kotlinx.coroutines.CoroutineScope

class CheckCouponApi {

    suspend operator fun invoke(scope: CoroutineScope): ApiResponse<PlanCouponInfo> {
        return ApiService.get().checkCoupon()
    }

}
