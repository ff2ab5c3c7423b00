/*
 * Runs the listener's async request through the repository and stores the outcome in the given
 * live data.
 */
package com.soldedor.mine.fragment

import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.sac.entry.ExportRecords
import com.soldedor.sac.net.getRepository
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.executeLogRequest(data: StateLiveData<ExportRecords>, listener: RequestListenerBuilder<ExportRecords>) {
    data.value = getRepository().executeHttp {
        // Passes the outer scope, not the executeHttp receiver.
        listener.mAsync(this@executeLogRequest)
    }
}
