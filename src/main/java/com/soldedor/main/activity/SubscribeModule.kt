/*
 * Forwards a module id to the API's subscribeModule call.
 */
package com.soldedor.main.activity

import com.rensalia.net.ApiResponse
import com.soldedor.main.request.ApiService

suspend fun subscribeModule(id: Int): ApiResponse<Any> =
    ApiService.get().subscribeModule(id)
