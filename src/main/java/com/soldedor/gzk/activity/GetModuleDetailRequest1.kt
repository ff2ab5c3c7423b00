/*
 * Runs one module-detail request by wrapping the listener's async block in
 * GetModuleDetailRequestCall1, passing it to the repository's executeHttp, and storing whatever
 * that returns in the state LiveData.
 */
package com.soldedor.gzk.activity

import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.sac.entry.ModuleDetail
import com.soldedor.sac.net.getRepository
import kotlinx.coroutines.CoroutineScope

class GetModuleDetailRequest1(private val stateLiveData: StateLiveData<ModuleDetail>, private val listener: RequestListenerBuilder<ModuleDetail>) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope): Unit {
    stateLiveData.value = getRepository().executeHttp(GetModuleDetailRequestCall1(listener, scope))
  }
}
