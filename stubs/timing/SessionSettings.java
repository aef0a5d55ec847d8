// Stands in for firebase-perf's Timer (util.SessionSettings is the parcelable one), as the library residue names it.
package timing;

public class SessionSettings {
    public final long epochTime;
    public final long monotonicTime;

    protected SessionSettings(long epochTime, long monotonicTime) {
        this.epochTime = epochTime;
        this.monotonicTime = monotonicTime;
    }
}
