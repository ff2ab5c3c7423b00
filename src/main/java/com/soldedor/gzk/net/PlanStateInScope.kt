/*
 * Fetches the plan state through ApiService, with no request arguments.
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.soldedor.sac.entry.PlanState
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.planStateInScope(): ApiResponse<PlanState> = ApiService.get().getPlanState()
