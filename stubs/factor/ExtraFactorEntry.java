// Stand-in for firebase-auth's internal enrolled second factor of another kind.
package factor;

public class ExtraFactorEntry {
}
