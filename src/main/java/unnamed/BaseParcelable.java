package unnamed;

import android.os.Parcelable;

/**
 * Base of the safe-parcelable objects: their parcels carry no file descriptors.
 */
public abstract class BaseParcelable implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }
}
