/*
 * Wraps a one-argument function as a LiveData Observer, passing each changed value straight to it.
 */
package com.soldedor.paper.objective

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a plain function to a LiveData [Observer].
 */
internal class ObjectiveQuestionFragmentObserver(private val function: Function1<Any?, Unit>) :
    Observer<Any?>, FunctionAdapter {
    /**
     * Equality and hashCode follow the wrapped function, so two adapters around the same function
     * count as one observer.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(value: Any?) {
        this.function.invoke(value)
    }
}
