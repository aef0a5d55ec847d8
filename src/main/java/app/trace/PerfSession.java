/*
 * Creates performance-trace sessions, decides at creation whether each one is sampled, converts
 * sessions to protobuf messages and moves them across a Parcel. create strips hyphens from the id
 * and draws a random number against a sampling rate chosen from config sources. toProto turns one
 * session into a PerfSessionProto, and sortSampledFirst does this for a whole list while moving
 * one sampled session to index 0.
 */
package app.trace;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.perf.util.Clock;

import com.google.protobuf.GeneratedMessageLite;

import parcel.ParcelableCreator;

import java.util.List;

import config.ConfigManager;
import config.SessionsSamplingRate;

import com.google.firebase.perf.util.Optional;
import com.google.firebase.perf.util.Timer;

import metrics.PerfSessionProto;

/**
 * Session record for performance tracing, carrying an id, a sampled flag and a creation time, and
 * passed between components as a Parcelable.
 */
public final class PerfSession implements Parcelable {

    /**
     * Android reads this static CREATOR field to rebuild a PerfSession from a Parcel.
     */
    public static final Parcelable.Creator<PerfSession> CREATOR = new ParcelableCreator(18);

    /**
     * Set from a new Timer when created in code, or read back from the parcel.
     */
    public final Timer creationTime;

    /**
     * Not final because create assigns it after construction; it is false until then.
     */
    public boolean sampled;

    /**
     * Stored without hyphens when made by create.
     */
    public final String sessionId;

    /**
     * Reads fields in the same order writeToParcel writes them: id, sampled byte, then creation
     * time. Changing one side without the other corrupts every field after the change.
     */
    public PerfSession(Parcel parcel) {
        // Default value, overwritten by the parcel read two lines below.
        this.sampled = false;
        this.sessionId = parcel.readString();
        this.sampled = parcel.readByte() != 0;
        this.creationTime = parcel.readParcelable(Timer.class.getClassLoader());
    }

    /**
     * Converts every session to a proto and puts the first sampled session found after index 0 at
     * the front, swapping it with the session that was first; all other sessions keep their
     * places. Example: [A, B, C sampled, D sampled] becomes [C, B, A, D]. An empty list gives
     * null, and a one-item list gives that item alone.
     */
    public static PerfSessionProto[] sortSampledFirst(List list) {
        if (list.isEmpty()) {
            return null;
        }
        PerfSessionProto[] protos = new PerfSessionProto[list.size()];
        PerfSessionProto firstProto = ((PerfSession) list.get(0)).toProto();
        boolean swapped = false;
        for (int i = 1; i < list.size(); i++) {
            PerfSessionProto sessionProto = ((PerfSession) list.get(i)).toProto();
            // Once a swap has happened, or when this session is not sampled, the session keeps its
            // index.
            if (swapped || !((PerfSession) list.get(i)).sampled) {
                protos[i] = sessionProto;
            } else {
                protos[0] = sessionProto;
                protos[i] = firstProto;
                swapped = true;
            }
        }
        // No sampled session was found after index 0, so the original first session goes back to
        // slot 0 and the order is unchanged.
        if (!swapped) {
            protos[0] = firstProto;
        }
        return protos;
    }

    public static PerfSession create(String sessionId) {
        // For example, "ab-cd" becomes "abcd".
        String id = sessionId.replace("-", "");
        PerfSession session = new PerfSession(id, new Clock(18));
        ConfigManager config = ConfigManager.getInstance();
        boolean sampled;
        if (config.isEnabled()) {
            // Drawn before the rate is known; the session is sampled when this number falls below
            // the rate.
            double nextDouble = Math.random();
            SessionsSamplingRate samplingRateFlag;
            // Lazily creates the shared SessionsSamplingRate flag under a class lock so that concurrent
            // callers get one instance.
            synchronized (SessionsSamplingRate.class) {
                // Created only on first use; later calls reuse the same instance.
                if (SessionsSamplingRate.instance == null) {
                    SessionsSamplingRate.instance = new SessionsSamplingRate();
                }
                samplingRateFlag = SessionsSamplingRate.instance;
            }
            Optional metadataValue = config.getMetadataValue(samplingRateFlag);
            // A metadata value counts as a percentage: 5 becomes 0.05 and is kept only if
            // isValidRate accepts it; otherwise the branches below choose the rate.
            double rate;
            // Falls back to the remote config rate, then the cached rate, then the default rate.
            if (!metadataValue.hasValue() || !ConfigManager.isValidRate(rate = ((Double) metadataValue.getValue()).doubleValue() / 100.0d)) {
                // The remote value is used as it is, without the division by 100.
                Optional remoteValue = config.remoteConfig.getDouble("fpr_vc_session_sampling_rate");
                Double fallbackRate;
                if (remoteValue.hasValue() && ConfigManager.isValidRate(((Double) remoteValue.getValue()).doubleValue())) {
                    // A valid remote rate is also written to the cache under the session sampling
                    // key.
                    config.cache.put("com.google.firebase.perf.SessionSamplingRate", (Double) remoteValue.getValue());
                    fallbackRate = (Double) remoteValue.getValue();
                } else {
                    Optional cachedValue = config.getCachedValue(samplingRateFlag);
                    if (!cachedValue.hasValue() || !ConfigManager.isValidRate(((Double) cachedValue.getValue()).doubleValue())) {
                        // With no usable remote or cached rate, the default is 0.01; if the last
                        // remote fetch failed, it is 0.01 / 1000 = 0.00001.
                        fallbackRate = config.remoteConfig.isLastFetchFailed()
                                ? Double.valueOf(Double.valueOf(0.01).doubleValue() / 1000.0d)
                                : Double.valueOf(0.01);
                    } else {
                        fallbackRate = (Double) cachedValue.getValue();
                    }
                }
                rate = fallbackRate;
            }
            // For example, with rate 0.01 a draw of 0.004 samples the session and a draw of 0.02
            // does not, which is about one session in a hundred.
            if (nextDouble < rate) {
                sampled = true;
            } else {
                sampled = false;
            }
        } else {
            // When config is disabled, no session is sampled.
            sampled = false;
        }
        session.sampled = sampled;
        return session;
    }

    public final PerfSessionProto toProto() {
        GeneratedMessageLite.Builder builder = PerfSessionProto.newBuilder();
        // A protobuf-lite builder must copy its instance before each write so that the set calls
        // change only this builder's message.
        builder.copyOnWrite();
        PerfSessionProto.setSessionId((PerfSessionProto) builder.instance, this.sessionId);
        // The sampled field is set only when true; otherwise it stays at the proto default.
        if (this.sampled) {
            builder.copyOnWrite();
            PerfSessionProto.setSampled((PerfSessionProto) builder.instance);
        }
        return (PerfSessionProto) builder.build();
    }

    @Override
    public final int describeContents() {
        // Zero means the parcel contents hold no file descriptors.
        return 0;
    }

    public PerfSession(String sessionId, Clock clock) {
        this.sampled = false;
        this.sessionId = sessionId;
        this.creationTime = new Timer();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.sessionId);
        // The sampled flag travels as one byte, 1 or 0; the reader treats any nonzero byte as
        // true.
        parcel.writeByte((byte) (this.sampled ? 1 : 0));
        // The Timer is written as a nested Parcelable and read back with Timer's class loader.
        parcel.writeParcelable(this.creationTime, 0);
    }
}
