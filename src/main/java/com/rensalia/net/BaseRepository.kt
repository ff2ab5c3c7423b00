package com.rensalia.net

/**
 * Runs one request and turns its envelope {code, message, data} into the state the observers
 * read: code "OK" with data is success, "OK" without data (null or an empty list) is empty, any
 * other code is a failure, and a thrown exception is an error. The two hooks let the owner react
 * to failures and exceptions before the state is posted.
 */
abstract class BaseRepository {

    suspend fun <T> executeHttp(block: suspend () -> ApiResponse<T>): ApiResponse<T> {
        val response = try {
            block()
        } catch (e: Throwable) {
            handlingExceptions(e)
            return ApiErrorResponse(e)
        }
        if (!response.isSuccess) {
            handlingApiExceptions(response.code, response.message)
            return ApiFailedResponse(response.code ?: "", response.message ?: "")
        }
        val data = response.data
        return if (data == null || (data is Collection<*> && data.isEmpty())) {
            ApiEmptyResponse()
        } else {
            ApiSuccessResponse(data)
        }
    }

    /**
     * A response whose code is not "OK".
     */
    open fun handlingApiExceptions(code: String?, errorMsg: String?) {}

    /**
     * An exception thrown by the request (network, parsing, cancellation).
     */
    open fun handlingExceptions(e: Throwable) {}
}
