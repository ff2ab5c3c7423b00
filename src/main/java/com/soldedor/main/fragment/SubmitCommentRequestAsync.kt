/*
 * Runs a SubmitDnaComment request listener's mAsync in the given scope, returning whatever it
 * yields.
 */
package com.soldedor.main.fragment

import com.rensalia.net.RequestListenerBuilder
import com.soldedor.sac.entry.SubmitDnaComment
import kotlinx.coroutines.CoroutineScope

internal suspend fun submitCommentRequestAsync(listener: RequestListenerBuilder<SubmitDnaComment>, scope: CoroutineScope) = listener.mAsync(scope)
