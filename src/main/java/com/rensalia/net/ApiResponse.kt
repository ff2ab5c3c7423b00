/*
 * Base result type for requests passed through LiveData. Subclasses choose which fields are
 * filled, and isUsed lets observers consume each instance once.
 */
package com.rensalia.net

import java.io.Serializable

/**
 * @describe 封装用于 LiveData 传递的数据类
 */
open class ApiResponse<T>(
    open val data: T? = null,
    open val code: String? = null,
    open val message: String? = null,
    open val error: Throwable? = null
) : Serializable {
    /**
     * 数据是否被使用有标记
     */
    internal var isUsed: Boolean = false

    /**
     * True only for the exact code string "OK"; a null code or any other value gives false.
     */
    val isSuccess: Boolean get() = code == "OK"

    override fun toString(): String {
        return "{code:$code, message:$message, data:$data}"
    }
}
