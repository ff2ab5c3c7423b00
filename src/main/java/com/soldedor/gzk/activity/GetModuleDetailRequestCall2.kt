/*
 * Turns the listener's scope-taking async block into a no-argument suspend call by binding the
 * scope given at construction.
 */
package com.soldedor.gzk.activity

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import com.soldedor.sac.entry.ModuleDetail
import kotlinx.coroutines.CoroutineScope

class GetModuleDetailRequestCall2(private val listener: RequestListenerBuilder<ModuleDetail>, private val scope: CoroutineScope) : suspend () -> ApiResponse<ModuleDetail> {
  override suspend fun invoke(): ApiResponse<ModuleDetail> {
    return listener.mAsync.invoke(scope)
  }
}
