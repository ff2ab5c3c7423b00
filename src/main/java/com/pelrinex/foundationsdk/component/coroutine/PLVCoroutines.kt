/*
 * Bridges RxJava Observables and coroutines in both directions: one function suspends until the
 * Observable signals an item or an error, and the other runs a suspend block and emits its result
 * as an Observable.
 */
package com.pelrinex.foundationsdk.component.coroutine

import io.reactivex.Observable
import kotlin.Result
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.rxObservable

/**
 *
 * 对rxjava Observable提供suspend特性
 */
suspend fun <T : Any> Observable<T>.subscribeAsResult(): Result<T> = suspendCoroutine { cont ->
    subscribe({
        // The first item resumes the coroutine, so the source should emit at most one item,
        // because a continuation can be resumed only once.
        cont.resume(Result.success(it))
    }, {
        // Errors become a failure Result instead of being thrown, so callers inspect the Result.
        cont.resume(Result.failure(it))
    })
}

/**
 * 在协程作用域中执行 block，并将其结果作为 Observable 发射
 */
fun <T : Any> observableScope(block: suspend CoroutineScope.() -> T) = rxObservable { channel.send(block()) }
