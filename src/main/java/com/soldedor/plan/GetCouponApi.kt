package com.soldedor.plan

import com.rensalia.net.ApiResponse
import com.soldedor.plan.entry.GetCouponInfo
import com.soldedor.plan.request.ApiService

import kotlinx.coroutines.CoroutineScope

/**
 * Calls getCoupon with the fragment's couponTag, read at each call, so any tag change before
 * invoking is used.
 */
class GetCouponApi(private val fragment: PlanPreviewFragment) {

    suspend operator fun invoke(scope: CoroutineScope): ApiResponse<GetCouponInfo> {
        return ApiService.get().getCoupon(fragment.couponTag)
    }

}
