// Stand-in for firebase-auth's internal token refresh failure.
package errors;

public class RefreshFailureException extends Exception {
}
