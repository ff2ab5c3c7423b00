/*
 * Calls ApiService's wxQQAuth with the id and token, a fixed 1, and 2 when Utils.isPad() is true,
 * else 1.
 */
package com.rensalia.login

import com.rensalia.login.entry.LoginResult
import com.rensalia.login.request.ApiService
import com.rensalia.net.ApiResponse
import com.soldedor.sac.utils.Utils

suspend fun wxQQAuth(
    originalId: String,
    token: String
): ApiResponse<LoginResult> = ApiService.get().wxQQAuth(
    originalId,
    token,
    1,
    if (Utils.isPad()) 2 else 1
)
