/*
 * Walks the key names of the bundle that a ParcelableBundle wraps, taking the key set's iterator
 * once at construction.
 */
package unnamed;

import java.util.Iterator;

/**
 * Iterates over the keys of a ParcelableBundle's bundle.
 */
public final class BundleIterator implements Iterator<String> {

    private final Iterator<String> keys;

    public BundleIterator(ParcelableBundle bundle) {
        keys = bundle.getBundle().keySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return keys.hasNext();
    }

    @Override
    public String next() {
        return keys.next();
    }
}
