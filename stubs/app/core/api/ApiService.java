// Stand-in for the API service a Dependencies holder provides (a firebase-perf provided dependency).
package app.core.api;

public class ApiService {
}
