// Stand-in for firebase-auth's internal user implementation.
package user;

public class UserImpl {
    public MultiFactorInfo multiFactor;
}
