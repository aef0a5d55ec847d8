// Stand-in for firebase-auth's internal enrolled second factor.
package factor;

public class FactorEntry {
}
