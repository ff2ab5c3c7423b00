/*
 * Calls tkSlReDo for id through ApiService and returns the CreateSLExamInfo response without
 * changing it.
 */
package com.soldedor.paper.subjective

import com.rensalia.net.ApiResponse
import com.soldedor.gzk.net.ApiService
import com.soldedor.tk.bean.CreateSLExamInfo

internal suspend fun redoTkSlReDo(id: Int): ApiResponse<CreateSLExamInfo> {
    return ApiService.get().tkSlReDo(id)
}
