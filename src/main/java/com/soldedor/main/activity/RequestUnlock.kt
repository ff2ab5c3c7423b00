/*
 * Suspends on ApiService.get().unlockModule for the given module id and returns its result.
 */
package com.soldedor.main.activity

import com.soldedor.main.request.ApiService

suspend fun requestUnlock(moduleId: Int) = ApiService.get().unlockModule(moduleId)
