/*
 * UiResult carrying an error message, with value equality. equals is null-safe, but hashCode calls
 * message.hashCode(), so it needs a non-null message. toString prints Error(message=...), the same
 * text ErrorState produces.
 */
package app.home;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorResult extends UiResult {

    public final String message;

    public ErrorResult(String message) {
        this.message = message;
    }

    @Override
    public final String toString() {
        return "Error(message=" + this.message + ")";
    }

    /**
     * Identity check first; Intrinsics.areEqual then compares messages.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorResult)) {
            return false;
        }
        ErrorResult other = (ErrorResult) obj;
        if (!Intrinsics.areEqual(this.message, other.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }
}
