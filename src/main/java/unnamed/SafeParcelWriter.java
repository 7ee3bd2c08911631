package unnamed;

import android.os.Bundle;
import android.os.Parcel;

/**
 * Writes safe-parcelable objects: an object header, then each field as its id, its length in
 * bytes and its value, so a reader can skip the fields it does not know.
 */
public final class SafeParcelWriter {

    /**
     * The id in the header that opens an object.
     */
    public static final int OBJECT_HEADER = 0x4F42;

    private SafeParcelWriter() {
    }

    /**
     * Returns the token that finishObjectHeader takes back.
     */
    public static int beginObjectHeader(Parcel dest) {
        return beginField(dest, OBJECT_HEADER);
    }

    public static void finishObjectHeader(Parcel dest, int token) {
        finishField(dest, token);
    }

    /**
     * A null bundle is left out, or written as an empty field when writeNull is set.
     */
    public static void writeBundle(Parcel dest, int id, Bundle bundle, boolean writeNull) {
        if (bundle == null) {
            if (writeNull) {
                finishField(dest, beginField(dest, id));
            }
            return;
        }
        int token = beginField(dest, id);
        dest.writeBundle(bundle);
        finishField(dest, token);
    }

    private static int beginField(Parcel dest, int id) {
        dest.writeInt(id);
        dest.writeInt(0);
        return dest.dataPosition();
    }

    /**
     * Writes the field's length into the place its header kept for it.
     */
    private static void finishField(Parcel dest, int start) {
        int end = dest.dataPosition();
        dest.setDataPosition(start - 4);
        dest.writeInt(end - start);
        dest.setDataPosition(end);
    }
}
