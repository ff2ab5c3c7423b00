package com.rensalia.net

/**
 * @describe 请求失败
 */
data class ApiFailedResponse<T>(override val code: String, override val message: String) :
    ApiResponse<T>(code = code, message = message)
