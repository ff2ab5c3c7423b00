/*
 * Wraps network calls in coroutines tied to an activity's or fragment's ApiViewModel and routes
 * each outcome to listeners declared in a RequestListenerBuilder. getViewModelScope binds the
 * lifecycle owner and view model onto the view model's scope, and the request overloads then use
 * that owner to observe a fresh StateLiveData. They mark an optional StatusPageLayout as started,
 * fire the start listener and launch repository.executeHttp, storing its response in that data.
 * The shared repository clears stored user info on a login-required code and toasts on thrown
 * exceptions, while the requestMock variants skip the network and fake a success or failure after
 * a short delay.
 */
package com.soldedor.sac.net

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.text.TextUtils
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.rensalia.net.ApiEmptyResponse
import com.rensalia.net.ApiErrorResponse
import com.rensalia.net.ApiFailedResponse
import com.rensalia.net.ApiSuccessResponse
import com.rensalia.net.BaseRepository
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.rensalia.net.StatusPageLayout
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.toast
import com.soldedor.sac.utils.MMKVKeys
import java.io.InterruptedIOException
import java.net.ProtocolException
import java.net.SocketException
import java.net.UnknownHostException
import java.net.UnknownServiceException
import java.nio.channels.ClosedChannelException
import javax.net.ssl.SSLException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Single repository shared by every request overload here, so its two handlers apply to every call
 * made through this file.
 */
val repository = object : BaseRepository() {
    override fun handlingApiExceptions(code: String?, errorMsg: String?) {
        // Only the exact code string NeedLogin clears stored user info; any other code, or null,
        // leaves it untouched.
        if (code == "NeedLogin") {
            MMKVKeys.clearUserInfo()
        }
    }

    // Exceptions from the socket, channel, IO-interruption, protocol, SSL, host and service
    // families all get one fixed network-error toast; everything else gets a different fixed
    // toast.
    override fun handlingExceptions(e: Throwable) {
        when (e) {
            is SocketException,
            is ClosedChannelException,
            is InterruptedIOException,
            is ProtocolException,
            is SSLException,
            is UnknownHostException,
            is UnknownServiceException -> {
                "网络错误".toast()
            }

            else -> {
                // Cancelled coroutines are not reported to the user
                if (!TextUtils.equals(
                        "kotlinx.coroutines.JobCancellationException",
                        e.javaClass.name
                    )
                ) {
                    "未知错误".toast()
                }
            }
        }
    }
}

/**
 * Delegated property that getViewModelScope sets before a request uses it.
 */
var CoroutineScope.viewModel: ApiViewModel
        by ApiViewModelDelegate()

/**
 * Lifecycle owner that request passes to observeState, so it must be set first through
 * getViewModelScope.
 */
var CoroutineScope.owner: LifecycleOwner
        by LifecycleOwnerDelegate()

/**
 * The forms the expanded request{} call sites use: the repository, and a scope's view model and
 * owner read as functions.
 */
@JvmName("repositoryOf")
fun getRepository(): BaseRepository = repository

/**
 * The JvmName annotations keep these JVM signatures apart: the getter of the scope's viewModel
 * property already compiles to a static getViewModel(CoroutineScope), and both functions below
 * would otherwise compile to that same signature.
 */
@JvmName("viewModelOf")
fun getViewModel(scope: CoroutineScope): ApiViewModel = scope.viewModel

@JvmName("ownerOf")
fun getOwner(scope: CoroutineScope): LifecycleOwner = scope.owner

@JvmName("scopeViewModel")
fun CoroutineScope.getViewModel(): ApiViewModel = viewModel

@JvmName("scopeOwner")
fun CoroutineScope.getOwner(): LifecycleOwner = owner

/**
 * viewModels() builds a new lazy on each call, but its value comes from the activity's
 * ViewModelStore, so repeated calls return the same ApiViewModel.
 */
private fun ComponentActivity.getViewModel(): ApiViewModel {
    return viewModels<ApiViewModel>().value
}

/**
 * Binds the activity and its view model onto the view model's scope, then returns that scope.
 * Coroutines launched in it are cancelled when the view model is cleared and run on the main
 * thread.
 */
fun ComponentActivity.getViewModelScope(): CoroutineScope {
    getViewModel().viewModelScope.owner = this
    getViewModel().viewModelScope.viewModel = getViewModel()
    return getViewModel().viewModelScope
}

@JvmName("activityViewModelScope")
fun getViewModelScope(activity: ComponentActivity): CoroutineScope = activity.getViewModelScope()

/**
 * A getter with its own JvmName, because ComponentActivity.getViewModelScope() and
 * getViewModelScope(activity) already compile to the same static shape as this property's getter
 * would.
 */
val ComponentActivity.viewModelScope: CoroutineScope
    @JvmName("activityScope") get() = getViewModelScope()

private fun Fragment.getViewModel(): ApiViewModel {
    return viewModels<ApiViewModel>().value
}

/**
 * Same binding as the activity version, using the fragment's own ViewModelStore and the fragment
 * as lifecycle owner.
 */
fun Fragment.getViewModelScope(): CoroutineScope {
    getViewModel().viewModelScope.owner = this
    getViewModel().viewModelScope.viewModel = getViewModel()
    return getViewModel().viewModelScope
}

@JvmName("fragmentViewModelScope")
fun getViewModelScope(fragment: Fragment): CoroutineScope = fragment.getViewModelScope()

val Fragment.viewModelScope: CoroutineScope
    @JvmName("fragmentScope") get() = getViewModelScope()

/**
 * Core request path: the builder block runs synchronously, the response lands in a new
 * StateLiveData, and listeners are reached only through the observer that observeState registers
 * on that data.
 */
inline fun <reified T> CoroutineScope.request(
    statusPageLayout: StatusPageLayout? = null, noinline listenerBuilder: (RequestListenerBuilder<T>.() -> Unit)
) {
    // Reads the view model bound to this scope before the request starts
    viewModel
    val data: StateLiveData<T> = StateLiveData<T>()
    val builder: RequestListenerBuilder<T> = RequestListenerBuilder<T>()
    listenerBuilder(builder)
    // The observer is registered before launch, so the response written to data later is seen by
    // an active observer.
    data.observeState(owner, builder, statusPageLayout)
    // START is set before the start listener runs, so the page shows its started state even when
    // no start listener was given.
    statusPageLayout?.status = StatusPageLayout.Status.START
    builder.mStartListenerAction?.invoke()
    launch {
        // The builder block must set the request action; the !! throws if it did not. The
        // assignment sets LiveData.value, which is allowed here because the scope runs on the main
        // thread.
        data.value = repository.executeHttp { builder.mRequestAction!!.invoke(this@launch) }
    }
}

/**
 * Runs the request in this scope and writes its response into the caller's data, whose observers
 * take it from there.
 */
fun <T> CoroutineScope.request(data: StateLiveData<T>, listenerBuilder: (RequestListenerBuilder<T>.() -> Unit)) {
    // No owner or observer is registered here: the caller must already be observing data for
    // anything to react to the response.
    val builder: RequestListenerBuilder<T> = RequestListenerBuilder<T>()
    listenerBuilder(builder)
    launch {
        data.value = repository.executeHttp { builder.mRequestAction!!.invoke(this@launch) }
    }
}

/**
 * Never runs the request action. After 100 ms it calls success or failure, then complete in both
 * cases.
 */
inline fun <reified T> CoroutineScope.requestMock(
    result: Boolean, noinline listenerBuilder: (RequestListenerBuilder<T>.() -> Unit)) {
    val builder: RequestListenerBuilder<T> = RequestListenerBuilder<T>()
    listenerBuilder(builder)
    builder.mStartListenerAction?.invoke()
    launch {
        delay(100)
        if (result) {
            // newInstance needs T to have an accessible no-argument constructor, otherwise it
            // throws inside the coroutine.
            builder.mSuccessListenerAction?.invoke(T::class.java.newInstance())
        } else {
            // The failure listener receives empty strings for both code and message.
            builder.mFailedListenerAction?.invoke("", "")
        }
        builder.mCompleteListenerAction?.invoke()
    }
}

/**
 * Without a lifecycle owner there is no StateLiveData, so the response subtype is dispatched to
 * listeners directly.
 */
inline fun <reified T> Application.request(listenerBuilder: (RequestListenerBuilder<T>.() -> Unit)) {
    val builder: RequestListenerBuilder<T> = RequestListenerBuilder<T>()
    listenerBuilder(builder)
    builder.mStartListenerAction?.invoke()
    // GlobalScope ties the job to no lifecycle, and Dispatchers.Main makes the listeners run on
    // the main thread.
    GlobalScope.launch(Dispatchers.Main) {
        when (val result = repository.executeHttp { builder.mRequestAction!!.invoke(this@launch) }) {
            is ApiSuccessResponse<T> -> {
                builder.mSuccessListenerAction?.invoke(result.response)
            }

            is ApiEmptyResponse<T> -> {
                builder.mEmptyListenerAction?.invoke()
            }

            is ApiFailedResponse<T> -> {
                builder.mFailedListenerAction?.invoke(result.code, result.message)
            }

            is ApiErrorResponse<T> -> {
                builder.mErrorListenerAction?.invoke(result.throwable)
            }
        }
        // Complete runs after whichever of the four outcome listeners matched.
        builder.mCompleteListenerAction?.invoke()
    }
}

inline fun <reified T> Context.request(listenerBuilder: (RequestListenerBuilder<T>.() -> Unit)) {
    // An activity context is used as-is here. The next block checks the context again, taking
    // baseContext first if the context is a ContextWrapper.
    if (this is ComponentActivity) {
        getViewModelScope().apply {
            val data: StateLiveData<T> = StateLiveData<T>()
            val builder: RequestListenerBuilder<T> = RequestListenerBuilder<T>()
            listenerBuilder(builder)
            data.observeState(owner, builder, null)
            builder.mStartListenerAction?.invoke()
            launch {
                data.value = repository.executeHttp { builder.mRequestAction!!.invoke(this@launch) }
            }
        }
    }
    // A wrapped context is unwrapped once to reach the hosting activity
    ((if (this is ContextWrapper) this.baseContext else this) as? ComponentActivity)?.apply {
        getViewModelScope().apply {
            val data: StateLiveData<T> = StateLiveData<T>()
            val builder: RequestListenerBuilder<T> = RequestListenerBuilder<T>()
            listenerBuilder(builder)
            data.observeState(owner, builder, null)
            builder.mStartListenerAction?.invoke()
            launch {
                data.value = repository.executeHttp { builder.mRequestAction!!.invoke(this@launch) }
            }
        }
    }
}

/**
 * Same two context checks as the overload above, plus marking the given status page as started.
 */
inline fun <reified T> Context.request(
    statusPageLayout: StatusPageLayout?, listenerBuilder: (RequestListenerBuilder<T>.() -> Unit)
) {
    if (this is ComponentActivity) {
        getViewModelScope().apply {
            val data: StateLiveData<T> = StateLiveData<T>()
            val builder: RequestListenerBuilder<T> = RequestListenerBuilder<T>()
            listenerBuilder(builder)
            data.observeState(owner, builder, statusPageLayout)
            statusPageLayout?.status = StatusPageLayout.Status.START
            builder.mStartListenerAction?.invoke()
            launch {
                data.value = repository.executeHttp { builder.mRequestAction!!.invoke(this@launch) }
            }
        }
    }
    // A wrapped context is unwrapped once to reach the hosting activity
    ((if (this is ContextWrapper) this.baseContext else this) as? ComponentActivity)?.apply {
        getViewModelScope().apply {
            val data: StateLiveData<T> = StateLiveData<T>()
            val builder: RequestListenerBuilder<T> = RequestListenerBuilder<T>()
            listenerBuilder(builder)
            data.observeState(owner, builder, statusPageLayout)
            statusPageLayout?.status = StatusPageLayout.Status.START
            builder.mStartListenerAction?.invoke()
            launch {
                data.value = repository.executeHttp { builder.mRequestAction!!.invoke(this@launch) }
            }
        }
    }
}

/**
 * Fragment form of the core path, with no status page.
 */
inline fun <reified T> Fragment.request(listenerBuilder: (RequestListenerBuilder<T>.() -> Unit)) {
    getViewModelScope().apply {
        val data: StateLiveData<T> = StateLiveData<T>()
        val builder: RequestListenerBuilder<T> = RequestListenerBuilder<T>()
        listenerBuilder(builder)
        data.observeState(owner, builder, null)
        builder.mStartListenerAction?.invoke()
        launch {
            data.value = repository.executeHttp { builder.mRequestAction!!.invoke(this@launch) }
        }
    }
}

inline fun <reified T> Fragment.request(
    statusPageLayout: StatusPageLayout?, listenerBuilder: (RequestListenerBuilder<T>.() -> Unit)
) {
    getViewModelScope().apply {
        val data: StateLiveData<T> = StateLiveData<T>()
        val builder: RequestListenerBuilder<T> = RequestListenerBuilder<T>()
        listenerBuilder(builder)
        data.observeState(owner, builder, statusPageLayout)
        statusPageLayout?.status = StatusPageLayout.Status.START
        builder.mStartListenerAction?.invoke()
        launch {
            data.value = repository.executeHttp { builder.mRequestAction!!.invoke(this@launch) }
        }
    }
}

inline fun <reified T> ComponentActivity.request(listenerBuilder: (RequestListenerBuilder<T>.() -> Unit)) {
    if (this is BaseActivity) {
        // A BaseActivity supplies its rootView as the status page, so the caller does not pass
        // one; other activities run without a status page.
        val statusPageLayout: StatusPageLayout? = this.rootView
        getViewModelScope().apply {
            val data: StateLiveData<T> = StateLiveData<T>()
            val builder: RequestListenerBuilder<T> = RequestListenerBuilder<T>()
            listenerBuilder(builder)
            data.observeState(owner, builder, statusPageLayout)
            statusPageLayout?.status = StatusPageLayout.Status.START
            builder.mStartListenerAction?.invoke()
            launch {
                data.value = repository.executeHttp { builder.mRequestAction!!.invoke(this@launch) }
            }
        }
    } else {
        getViewModelScope().apply {
            val data: StateLiveData<T> = StateLiveData<T>()
            val builder: RequestListenerBuilder<T> = RequestListenerBuilder<T>()
            listenerBuilder(builder)
            data.observeState(owner, builder, null)
            builder.mStartListenerAction?.invoke()
            launch {
                data.value = repository.executeHttp { builder.mRequestAction!!.invoke(this@launch) }
            }
        }
    }
}

/**
 * The explicitly passed layout is used even when the activity is a BaseActivity.
 */
inline fun <reified T> ComponentActivity.request(
    statusPageLayout: StatusPageLayout?, listenerBuilder: (RequestListenerBuilder<T>.() -> Unit)
) {
    getViewModelScope().apply {
        val data: StateLiveData<T> = StateLiveData<T>()
        val builder: RequestListenerBuilder<T> = RequestListenerBuilder<T>()
        listenerBuilder(builder)
        data.observeState(owner, builder, statusPageLayout)
        statusPageLayout?.status = StatusPageLayout.Status.START
        builder.mStartListenerAction?.invoke()
        launch {
            data.value = repository.executeHttp { builder.mRequestAction!!.invoke(this@launch) }
        }
    }
}

/**
 * Example: an activity passes through unchanged, while a ContextWrapper around an activity is
 * replaced by its baseContext. If neither result is a ComponentActivity, nothing runs and no
 * listener fires.
 */
inline fun <reified T> Context.requestMock(
    result: Boolean, noinline listenerBuilder: (RequestListenerBuilder<T>.() -> Unit)
) {
    // An activity is used directly, any other wrapper is unwrapped once
    ((if (this is ContextWrapper && this !is ComponentActivity) this.baseContext else this) as? ComponentActivity)?.apply {
        getViewModelScope().run {
            val builder: RequestListenerBuilder<T> = RequestListenerBuilder<T>()
            listenerBuilder(builder)
            builder.mStartListenerAction?.invoke()
            launch {
                delay(100)
                if (result) {
                    builder.mSuccessListenerAction?.invoke(T::class.java.newInstance())
                } else {
                    builder.mFailedListenerAction?.invoke("", "")
                }
                builder.mCompleteListenerAction?.invoke()
            }
        }
    }
}

/**
 * Runs in the fragment's view model scope, so the delayed callbacks are dropped if that view model
 * is cleared first.
 */
inline fun <reified T> Fragment.requestMock(
    result: Boolean, noinline listenerBuilder: (RequestListenerBuilder<T>.() -> Unit)
) {
    getViewModelScope().run {
        val builder: RequestListenerBuilder<T> = RequestListenerBuilder<T>()
        listenerBuilder(builder)
        builder.mStartListenerAction?.invoke()
        launch {
            delay(100)
            if (result) {
                builder.mSuccessListenerAction?.invoke(T::class.java.newInstance())
            } else {
                builder.mFailedListenerAction?.invoke("", "")
            }
            builder.mCompleteListenerAction?.invoke()
        }
    }
}

/**
 * Activity form of the fake request; T needs a no-argument constructor when result is true.
 */
inline fun <reified T> ComponentActivity.requestMock(
    result: Boolean, noinline listenerBuilder: (RequestListenerBuilder<T>.() -> Unit)
) {
    getViewModelScope().run {
        val builder: RequestListenerBuilder<T> = RequestListenerBuilder<T>()
        listenerBuilder(builder)
        builder.mStartListenerAction?.invoke()
        launch {
            delay(100)
            if (result) {
                builder.mSuccessListenerAction?.invoke(T::class.java.newInstance())
            } else {
                builder.mFailedListenerAction?.invoke("", "")
            }
            builder.mCompleteListenerAction?.invoke()
        }
    }
}
