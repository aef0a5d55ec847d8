// Stand-in for transport-runtime's holder of its event and metrics stores.
package app.events;

public class AppDatabase {
    public Object eventStore;
    public Object metricsStore;
}
