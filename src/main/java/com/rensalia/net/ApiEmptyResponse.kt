package com.rensalia.net

/**
 * @describe 请求结果为空，不是成功也不是失败
 */
class ApiEmptyResponse<T> : ApiResponse<T>()
