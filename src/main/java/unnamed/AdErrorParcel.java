/*
 * Carries an ad error's code, message and domain through a Parcel: writeToParcel writes the int
 * and then the two strings, and CREATOR reads them back in that same order to rebuild the object.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An ad error sent across a binder: its code, message and domain.
 */
public final class AdErrorParcel extends BaseParcelable {

    public static final Parcelable.Creator<AdErrorParcel> CREATOR = new Parcelable.Creator<AdErrorParcel>() {
        @Override
        public AdErrorParcel createFromParcel(Parcel in) {
            // The reads must follow writeToParcel's order (int, message, domain); swapping the two
            // readString calls would exchange message and domain without any error.
            return new AdErrorParcel(in.readInt(), in.readString(), in.readString());
        }

        @Override
        public AdErrorParcel[] newArray(int size) {
            return new AdErrorParcel[size];
        }
    };

    public final int code;

    public final String message;

    public final String domain;

    public AdErrorParcel(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(message);
        dest.writeString(domain);
    }
}
