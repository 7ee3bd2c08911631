package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads back what ParcelableBundle.writeToParcel wrote: an object header holding field 2, the
 * bundle. Fields with other ids are skipped.
 */
public final class ParcelableBundleCreator implements Parcelable.Creator<ParcelableBundle> {

    @Override
    public ParcelableBundle createFromParcel(Parcel in) {
        in.readInt(); // the object header's id
        int size = in.readInt();
        int end = in.dataPosition() + size;
        Bundle bundle = null;
        while (in.dataPosition() < end) {
            int id = in.readInt();
            int length = in.readInt();
            int next = in.dataPosition() + length;
            if (id == 2 && length > 0) {
                bundle = in.readBundle(ParcelableBundle.class.getClassLoader());
            }
            in.setDataPosition(next);
        }
        return new ParcelableBundle(bundle);
    }

    @Override
    public ParcelableBundle[] newArray(int size) {
        return new ParcelableBundle[size];
    }
}
