/*
 * Moves one adapter's status through a Parcel: writeToParcel writes the name, the ready flag as an
 * int and the description, and CREATOR reads the same three values back in the same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One mediation adapter's initialization status: its class name, whether it is ready and a
 * description.
 */
public final class AdapterStatusInfo extends BaseParcelable {

    public static final Parcelable.Creator<AdapterStatusInfo> CREATOR = new Parcelable.Creator<AdapterStatusInfo>() {
        @Override
        public AdapterStatusInfo createFromParcel(Parcel in) {
            // Any nonzero int reads as ready, so the 1 that writeToParcel writes for true comes
            // back true and 0 comes back false.
            return new AdapterStatusInfo(in.readString(), in.readInt() != 0, in.readString());
        }

        @Override
        public AdapterStatusInfo[] newArray(int size) {
            return new AdapterStatusInfo[size];
        }
    };

    public final String adapterName;

    public final boolean ready;

    public final String description;

    public AdapterStatusInfo(String adapterName, boolean ready, String description) {
        this.adapterName = adapterName;
        this.ready = ready;
        this.description = description;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(adapterName);
        // A Parcel here carries the boolean as an int, 1 or 0, matching the nonzero test in
        // createFromParcel.
        dest.writeInt(ready ? 1 : 0);
        dest.writeString(description);
    }
}
