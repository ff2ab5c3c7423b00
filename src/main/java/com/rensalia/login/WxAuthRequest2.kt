/*
 * Passes executeHttp a block that calls postEntry.mAsync with this scope, then assigns the
 * repository's returned result to data.value.
 */
package com.rensalia.login

import com.rensalia.login.entry.LoginResult
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.sac.net.getRepository
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.wxAuthRequest2(data: StateLiveData<LoginResult>, postEntry: RequestListenerBuilder<LoginResult>) {
    data.value = getRepository().executeHttp({ postEntry.mAsync(this) })
}
