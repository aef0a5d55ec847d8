// Stand-in for Firebase Performance's Timer (not served here): a wall-clock and a monotonic time in microseconds.
package com.google.firebase.perf.util;

import android.os.Parcel;
import android.os.Parcelable;

public class Timer implements Parcelable {
    public static final Parcelable.Creator<Timer> CREATOR = new Parcelable.Creator<Timer>() {
        @Override
        public Timer createFromParcel(Parcel parcel) {
            return new Timer(parcel.readLong(), parcel.readLong());
        }

        @Override
        public Timer[] newArray(int size) {
            return new Timer[size];
        }
    };

    public final long epochTime;
    public final long monotonicTime;

    public Timer() {
        this(System.currentTimeMillis() * 1000, System.nanoTime() / 1000);
    }

    Timer(long epochTime, long monotonicTime) {
        this.epochTime = epochTime;
        this.monotonicTime = monotonicTime;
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
