// Stand-in for firebase-perf's Timer (util.Timer); also named timing.SessionSettings.
package util;

import android.os.Parcel;
import android.os.Parcelable;

public class SessionSettings extends timing.SessionSettings implements Parcelable {
    public static final Parcelable.Creator<SessionSettings> CREATOR = new Parcelable.Creator<SessionSettings>() {
        @Override
        public SessionSettings createFromParcel(Parcel parcel) {
            return new SessionSettings(parcel.readLong(), parcel.readLong());
        }

        @Override
        public SessionSettings[] newArray(int size) {
            return new SessionSettings[size];
        }
    };

    public SessionSettings() {
        this(System.currentTimeMillis() * 1000, System.nanoTime() / 1000);
    }

    SessionSettings(long epochTime, long monotonicTime) {
        super(epochTime, monotonicTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(epochTime);
        parcel.writeLong(monotonicTime);
    }
}
