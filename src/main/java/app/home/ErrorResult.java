package app.home;

import common.Checks;
import text.ToastUtils;

/**
 * Equality and hash depend only on message.
 */
public final class ErrorResult extends UiResult {

    public final String message;

    public ErrorResult(String message) {
        this.message = message;
    }

    /**
     * Yields "Error(message=" followed by the message and a closing ")".
     */
    @Override
    public final String toString() {
        return ToastUtils.concat(new StringBuilder("Error(message="), this.message, ")");
    }

    /**
     * Identity check first; Checks.areEqual then compares messages.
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
        if (!Checks.areEqual(this.message, other.message)) {
            return false;
        }
        return true;
    }

    /**
     * Hash follows message to match equals.
     */
    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }
}
