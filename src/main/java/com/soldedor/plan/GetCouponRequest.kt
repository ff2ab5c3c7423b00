/*
 * Runs the listener's mAsync in the given scope through repository.executeHttp and assigns the
 * result to the StateLiveData, where observers pick up the coupon fetch state.
 */
package com.soldedor.plan

import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.plan.entry.GetCouponInfo
import com.soldedor.sac.net.repository

import kotlinx.coroutines.CoroutineScope

class GetCouponRequest(
    private val stateLiveData: StateLiveData<GetCouponInfo>,
    private val listener: RequestListenerBuilder<GetCouponInfo>
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        stateLiveData.value = repository.executeHttp { listener.mAsync(scope) }
    }

}
