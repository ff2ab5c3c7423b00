/*
 * Runs the listener's mAsync in the caller's scope through repository.executeHttp and stores the
 * result as the StateLiveData's value, where observers receive the plan filter options state.
 */
package com.soldedor.plan

import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.sac.entry.FilterOptions
import com.soldedor.sac.net.repository

import kotlinx.coroutines.CoroutineScope

class PlanFilterOptionsRequest(
    private val stateLiveData: StateLiveData<FilterOptions>,
    private val listener: RequestListenerBuilder<FilterOptions>
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        stateLiveData.value = repository.executeHttp { listener.mAsync(scope) }
    }

}
