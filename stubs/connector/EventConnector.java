// Stand-in for Firebase's internal analytics connector.
package connector;

public interface EventConnector {
}
