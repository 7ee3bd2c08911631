/*
 * Wraps a Bundle as a parcelable, iterable object with typed getters. writeToParcel writes a copy
 * of the bundle as field 2 inside a SafeParcelWriter object header, and CREATOR reads it back.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;

public final class ParcelableBundle extends BaseParcelable implements Iterable {

    /**
     * @see ParcelableBundleCreator
     */
    public static final Parcelable.Creator<ParcelableBundle> CREATOR = new ParcelableBundleCreator();

    public final Bundle bundle;

    public ParcelableBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public final Object getObject(String key) {
        return bundle.get(key);
    }

    /**
     * Bundle.getLong returns 0 for a missing key or a value of another type, so this never returns
     * null. getDouble returns 0.0 in the same cases.
     */
    public final Long getLong(String key) {
        return bundle.getLong(key);
    }

    public final Double getDouble(String key) {
        return bundle.getDouble(key);
    }

    @Override
    public final Iterator iterator() {
        return new BundleIterator(this);
    }

    public final String getString(String key) {
        return bundle.getString(key);
    }

    public final int size() {
        return bundle.size();
    }

    /**
     * Builds a new Bundle with the same mappings, so later puts on either bundle do not show in
     * the other.
     */
    public final Bundle copyBundle() {
        return new Bundle(bundle);
    }

    /**
     * Returns the wrapped bundle itself, so changes made through it also change what this object
     * holds and writes.
     */
    public final Bundle getBundle() {
        return bundle;
    }

    @Override
    public final String toString() {
        return bundle.toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // beginObjectHeader returns the token that finishObjectHeader needs to fill in the
        // object's length, so these two calls must bracket every field write.
        int token = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeBundle(dest, 2, copyBundle(), false);
        SafeParcelWriter.finishObjectHeader(dest, token);
    }
}
