/*
 * Sends a comment submission through the shared repository's executeHttp and publishes the outcome
 * to a StateLiveData.
 */
package com.soldedor.main.fragment

import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.sac.entry.SubmitDnaComment
import com.soldedor.sac.net.repository
import kotlinx.coroutines.CoroutineScope

/**
 * dna提交评论
 */
private suspend fun CoroutineScope.submitCommentRequest(stateLiveData: StateLiveData<SubmitDnaComment>, listener: RequestListenerBuilder<SubmitDnaComment>) {
    repository.executeHttp {
        // The labelled this names the extension's CoroutineScope receiver explicitly, so mAsync
        // runs in the caller's scope.
        submitCommentRequestAsync(listener, this@submitCommentRequest)
    }.apply(stateLiveData::setValue)
}
