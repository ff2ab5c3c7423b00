package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse

import okhttp3.MultipartBody

/**
 * Ocr识别
 */
suspend fun uploadOcrRequest(
    body: MultipartBody
): ApiResponse<String> = ApiService.get().ocrImage(body)
