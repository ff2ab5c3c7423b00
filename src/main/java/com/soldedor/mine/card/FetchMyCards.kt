package com.soldedor.mine.card

import com.rensalia.net.ApiResponse
import com.soldedor.mine.request.ApiService

// rememberType 2 sets the first flag, rememberType 1 sets the second one
suspend fun cardsAsync(ids: String, rememberType: Int): ApiResponse<MyCardResult> =
    ApiService.get().getMyCards(
        ids,
        if (rememberType == 2) 1 else 0,
        if (rememberType == 1) 1 else 0
    )

suspend fun subjectivesAsync(): ApiResponse<MyCardSubjectiveResult> = ApiService.get().getCardSubjective()
