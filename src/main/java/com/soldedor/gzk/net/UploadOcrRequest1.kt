package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder

import kotlinx.coroutines.CoroutineScope

/**
 * Ocr识别
 */
suspend fun uploadOcrRequest1(
    listener: RequestListenerBuilder<String>, scope: CoroutineScope
): ApiResponse<String> = listener.mAsync(scope)
