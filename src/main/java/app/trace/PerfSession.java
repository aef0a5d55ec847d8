package app.trace;

import android.os.Parcel;
import android.os.Parcelable;

import common.ConfigHolder;

import com.google.protobuf.r_2;

import parcel.ParcelableCreator;

import java.util.List;

import config.ConfigManager;
import config.TimeSource;

import util.ConfigValue;
import util.SessionSettings;

import proto.PerfSessionProto;

/**
 * Session record for performance tracing, carrying an id, a sampled flag and settings, and passed
 * between components as a Parcelable.
 */
public final class PerfSession implements Parcelable {

    public static final Parcelable.Creator<PerfSession> CREATOR = new ParcelableCreator(18);

    public final SessionSettings details;

    public boolean sampled;

    public final String sessionId;

    /**
     * Reads fields in the same order writeToParcel writes them: id, sampled byte, then settings.
     * Changing one side without the other corrupts every field after the change.
     */
    public PerfSession(Parcel parcel) {
        this.sampled = false;
        this.sessionId = parcel.readString();
        this.sampled = parcel.readByte() != 0;
        this.details = parcel.readParcelable(SessionSettings.class.getClassLoader());
    }

    /**
     * Returns the sessions as protos with the first sampled session moved to index 0, or null for
     * an empty list. The session it displaces takes the sampled one's old slot, so for [a, b*, c]
     * the result is [b, a, c].
     */
    public static PerfSessionProto[] sortSampledFirst(List list) {
        if (list.isEmpty()) {
            return null;
        }
        PerfSessionProto[] perfSessionProtoArr = new PerfSessionProto[list.size()];
        PerfSessionProto proto = ((PerfSession) list.get(0)).toProto();
        // Set once a sampled session has been swapped to the front, so later sampled sessions keep
        // their own positions.
        boolean z = false;
        for (int i = 1; i < list.size(); i++) {
            PerfSessionProto proto2 = ((PerfSession) list.get(i)).toProto();
            if (z || !((PerfSession) list.get(i)).sampled) {
                perfSessionProtoArr[i] = proto2;
            } else {
                perfSessionProtoArr[0] = proto2;
                perfSessionProtoArr[i] = proto;
                z = true;
            }
        }
        // When no session after the first is sampled, the first keeps index 0; without this the
        // slot would stay null.
        if (!z) {
            perfSessionProtoArr[0] = proto;
        }
        return perfSessionProtoArr;
    }

    /**
     * Dashes are removed from the given id. Sampling happens only when config is enabled, by
     * comparing one uniform draw against the chosen rate.
     */
    public static PerfSession create(String ssid) {
        String uid = ssid.replace("-", "");
        PerfSession session = new PerfSession(uid, new ConfigHolder(18));
        ConfigManager instance = ConfigManager.getInstance();
        boolean saled;
        if (instance.isEnabled()) {
            double nextDouble = Math.random();
            TimeSource timeSource;
            // Lazily creates the shared TimeSource under a class lock so that concurrent callers
            // get one instance.
            synchronized (TimeSource.class) {
                if (TimeSource.instance == null) {
                    TimeSource.instance = new TimeSource();
                }
                timeSource = TimeSource.instance;
            }
            ConfigValue value = instance.getRemoteValue(timeSource);
            double d;
            // Falls back to the remote config rate, then the cached rate, then the default rate.
            if (!value.hasValue() || !ConfigManager.isValidRate(d = ((Double) value.getValue()).doubleValue() / 100.0d)) {
                ConfigValue d2 = instance.remoteConfig.getDouble("fpr_vc_session_sampling_rate");
                Double rate;
                if (d2.hasValue() && ConfigManager.isValidRate(((Double) d2.getValue()).doubleValue())) {
                    // A valid fallback value is cached so later calls can use it through
                    // getCachedValue.
                    instance.cache.put("com.google.firebase.perf.SessionSamplingRate", (Double) d2.getValue());
                    rate = (Double) d2.getValue();
                } else {
                    ConfigValue cachedValue = instance.getCachedValue(timeSource);
                    if (!cachedValue.hasValue() || !ConfigManager.isValidRate(((Double) cachedValue.getValue()).doubleValue())) {
                        // After a failed fetch the default of 0.01 is cut a thousandfold to
                        // 0.00001.
                        rate = instance.remoteConfig.isLastFetchFailed()
                                ? Double.valueOf(Double.valueOf(0.01).doubleValue() / 1000.0d)
                                : Double.valueOf(0.01);
                    } else {
                        rate = (Double) cachedValue.getValue();
                    }
                }
                d = rate;
            }
            // Math.random is in [0, 1), so a rate of 1.0 always samples and a rate of 0 never
            // does.
            if (nextDouble < d) {
                saled = true;
            } else {
                saled = false;
            }
        } else {
            saled = false;
        }
        session.sampled = saled;
        return session;
    }

    /**
     * The sampled field is set only when true, so an unsampled session leaves it at the proto
     * default.
     */
    public final PerfSessionProto toProto() {
        r_2 newBuilder = PerfSessionProto.newBuilder();
        newBuilder.j();
        PerfSessionProto.setSessionId((PerfSessionProto) newBuilder.b, this.sessionId);
        if (this.sampled) {
            newBuilder.j();
            PerfSessionProto.setSampled((PerfSessionProto) newBuilder.b);
        }
        return (PerfSessionProto) newBuilder.h();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public PerfSession(String sessionId2, ConfigHolder configHolder) {
        this.sampled = false;
        this.sessionId = sessionId2;
        this.details = new SessionSettings();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int ignore) {
        // The order here must match the Parcel constructor.
        parcel.writeString(this.sessionId);
        parcel.writeByte((byte) (this.sampled ? 1 : 0));
        parcel.writeParcelable(this.details, 0);
    }
}
