/*
 * Runs the mAsync block held by a RequestListenerBuilder for GzkVideoInfo, handing it the given
 * CoroutineScope, and returns its ApiResponse to the caller.
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import com.soldedor.gzk.bean.GzkVideoInfo
import kotlinx.coroutines.CoroutineScope

/**
 * 在scope中执行listener的mAsync，请求VideoInfo
 * @property listener RequestListenerBuilder
 * @property scope CoroutineScope
 */
class VideoInfoRequest1(
    private val listener: RequestListenerBuilder<GzkVideoInfo>,
    private val scope: CoroutineScope
) {

    /**
     * This class starts no coroutine of its own, and the scope is only passed to mAsync.
     */
    suspend operator fun invoke(): ApiResponse<GzkVideoInfo> {
        return listener.mAsync.invoke(scope)
    }
}
