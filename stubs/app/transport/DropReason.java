// Stand-in for transport-runtime's LogEventDropped.Reason.
package app.transport;

public enum DropReason {
    INVALID_PAYLOD
}
