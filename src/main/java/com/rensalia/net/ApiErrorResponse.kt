package com.rensalia.net

/**
 * @describe 请求异常
 */
data class ApiErrorResponse<T>(val throwable: Throwable) : ApiResponse<T>(error = throwable)
