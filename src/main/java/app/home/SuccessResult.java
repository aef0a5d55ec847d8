/*
 * UiResult wrapping a list of messages, equal to another SuccessResult when the lists compare
 * equal through Intrinsics.areEqual. hashCode calls messages.hashCode() and so needs a non-null
 * list. toString prints Success(messages=...), the same text as SuccessState.
 */
package app.home;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessResult extends UiResult {
    public SuccessResult(List messages) {
        this.messages = messages;
    }

    public final List messages;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessResult)) {
            return false;
        }
        SuccessResult other = (SuccessResult) obj;
        if (!Intrinsics.areEqual(this.messages, other.messages)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.messages.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(messages=" + this.messages + ")";
    }
}
