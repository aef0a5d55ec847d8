/*
 * UiState holding an error message and compared by value: equal messages make equal states, and
 * any non-ErrorState is unequal, including an ErrorResult with the same text. hashCode
 * dereferences message directly, so it requires a non-null message even though equals accepts
 * null.
 */
package app.home;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorState extends UiState {

    /**
     * A descriptive message detailing the error that occurred.
     */
    public final String message;

    public ErrorState(String message) {
        this.message = message;
    }

    @Override
    public final String toString() {
        return "Error(message=" + this.message + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity short-circuit; Intrinsics.areEqual handles the field comparison.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState)) {
            return false;
        }
        ErrorState other = (ErrorState) obj;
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
