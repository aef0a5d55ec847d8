// Stand-in for the merged Parcelable.Creator of the library residue; kind 18 creates PerfSession.
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.trace.PerfSession;

public class ParcelableCreator implements Parcelable.Creator {
    private final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return new PerfSession(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new PerfSession[size];
    }
}
