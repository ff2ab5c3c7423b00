/*
 * Same flow as requestPreviewModules1, but the request goes through getPreviewModulesListener2,
 * and the executeHttp result becomes the state holder's value.
 */
package com.soldedor.plan

import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.plan.entry.PlanPreviewModules
import com.soldedor.sac.net.getRepository
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.requestPreviewModules2(
    stateLiveData: StateLiveData<PlanPreviewModules>,
    listener: RequestListenerBuilder<PlanPreviewModules>
) {
    // Nothing is assigned until the request returns.
    stateLiveData.value = getRepository().executeHttp {
        getPreviewModulesListener2(listener)
    }
}
