/*
 * Runs the listener's mAsync in the caller's scope through repository.executeHttp and stores the
 * result as the StateLiveData's value, where observers receive the coupon check state.
 */
package com.soldedor.plan

import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.plan.entry.PlanCouponInfo
import com.soldedor.sac.net.repository

import kotlinx.coroutines.CoroutineScope

class CheckCouponRequest(
    private val stateLiveData: StateLiveData<PlanCouponInfo>,
    private val listener: RequestListenerBuilder<PlanCouponInfo>
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        stateLiveData.value = repository.executeHttp { listener.mAsync(scope) }
    }

}
