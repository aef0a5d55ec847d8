/*
 * UiState holding a list of messages with value equality: another SuccessState with an equal list
 * is equal, and any other type is not, even a SuccessResult with the same list. hashCode requires
 * a non-null list, while equals accepts null.
 */
package app.home;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessState extends UiState {
    public final List messages;

    public SuccessState(List messages) {
        this.messages = messages;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessState)) {
            return false;
        }
        SuccessState other = (SuccessState) obj;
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
