/*
 * Suspending fetch of AATQuestions for one exam id, used by calling the object as a function.
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.soldedor.gzk.bean.AATQuestions

/**
 * 获取TKQuestions
 * @param examId Int
 *
 * @return ApiResponse<AATQuestions>
 */
class GetTKQuestions(private val examId: Int) {

    /**
     * Nothing is cached, so each invoke repeats the ApiService call with the same examId.
     */
    suspend operator fun invoke(): ApiResponse<AATQuestions> {
        return ApiService.get().getTKQuestions(examId)
    }
}
