/*
 * Adapts a one-argument Kotlin function into a LiveData Observer, and each changed value is passed
 * straight to that function.
 */
package com.soldedor.mine.fragment;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

final class FunctionObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    public FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override // kotlin.jvm.internal.FunctionAdapter
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    /**
     * Equality follows the wrapped function, so two adapters around the same function count as the
     * same observer when LiveData compares observers.
     */
    public boolean equals(Object other) {
        if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
            return getFunctionDelegate().equals(((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }

    public int hashCode() {
        // Hashes the same delegate that equals compares, which keeps the two consistent.
        return getFunctionDelegate().hashCode();
    }
}
