// Stand-in for androidx.concurrent's internal future that a completer resolves.
package tasks;

public class CompletableResult {
    public static final int DEFAULT_STATE = 0;
    public volatile Object value;
}
