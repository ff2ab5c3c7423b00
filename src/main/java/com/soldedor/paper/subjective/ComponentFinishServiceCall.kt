/*
 * Calls componentFinish on ApiService with the resource id as an Int and the exam id as its
 * decimal string, for example 42 becomes "42".
 */
package com.soldedor.paper.subjective

import com.rensalia.net.ApiResponse
import com.soldedor.gzk.net.ApiService

class ComponentFinishServiceCall(private val resourceId: Int, private val examId: Int) {
    suspend operator fun invoke(): ApiResponse<Any> {
        return ApiService.get().componentFinish(resourceId, examId.toString())
    }
}
