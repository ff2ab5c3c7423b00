/*
 * Wraps a one-argument function as a LiveData observer. Equality and hash follow the wrapped
 * function, so two wrappers around the same function compare equal.
 */
package com.soldedor.paper.subjective

import androidx.lifecycle.Observer

internal class FunctionObserver(
    private val function: Function1<Any?, Unit>
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        return if (other is FunctionObserver) this.function == other.function else false
    }

    override fun hashCode(): Int {
        return this.function.hashCode()
    }
}
