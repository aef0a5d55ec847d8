// Stand-in for transport-runtime's SynchronizationGuard.CriticalSection.
package app.sync;

public interface CriticalSection {
    Object run();
}
