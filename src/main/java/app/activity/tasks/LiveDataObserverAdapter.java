/*
 * Adapts a Kotlin Function1 to an androidx Observer, so LiveData updates are forwarded to the
 * function. The kind field selects a branch in each method, but every branch behaves the same.
 * Equality and hashing therefore depend only on the wrapped function.
 */
package app.activity.tasks;

import kotlin.jvm.internal.FunctionAdapter;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserverAdapter implements Observer, FunctionAdapter {
    public final int kind;
    public final Function1 function;

    public LiveDataObserverAdapter(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final kotlin.Function getFunctionDelegate() {
        return function;
    }

    @Override
    public final void onChanged(Object value) {
        // Each value from LiveData, including null, goes straight to the function.
        switch (kind) {
            case 0:
                function.invoke(value);
                return;
            default:
                function.invoke(value);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Two adapters are equal when the other object is an Observer and a FunctionAdapter and
        // the two functions are equal; Intrinsics.areEqual handles null.
        switch (kind) {
            case 0:
                if (obj instanceof Observer && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.function, ((LiveDataObserverAdapter) obj).function);
                }
                break;
            default:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.function, ((LiveDataObserverAdapter) obj).function);
                }
                break;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses only the function's hash, matching equals, which ignores kind.
        switch (kind) {
            case 0:
                return this.function.hashCode();
            default:
                return this.function.hashCode();
        }
    }
}
