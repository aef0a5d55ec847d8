// Stand-in for Firebase's internal tagged logger.
package logging;

public class TaggedLogger {
    public void debug(String message) {
    }
}
