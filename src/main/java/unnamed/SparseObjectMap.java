package unnamed;

/**
 * Maps int keys to Objects. Keys are kept sorted, and entries marked as
 * {@link #DELETED} are compacted lazily by {@link #gc()}.
 */
public class SparseObjectMap implements Cloneable {
    /**
     * Sentinel compared by identity, so no caller value can be taken for it. A slot holding it
     * keeps its key, so the key order is unchanged.
     */
    public static final Object DELETED = new Object();
    /**
     * While set, index-based reads run gc() first so indices count only live entries.
     */
    public boolean garbage = false;

    /**
     * Creates a new map containing no mappings.
     */
    public SparseObjectMap() {
        // The default of 10 is rounded up by idealIntArraySize before allocating.
        this(10);
    }

    /**
     * Creates a new map containing no mappings with room for the specified
     * number of mappings. An initial capacity of 0 uses shared empty arrays
     * instead of allocating new ones.
     */
    public SparseObjectMap(int initialCapacity) {
        // The shared empty arrays are never written: the first put sees size >= length and
        // allocates new arrays.
        if (initialCapacity == 0) {
            keys = ArrayUtils.EMPTY_INTS;
            values = ArrayUtils.EMPTY_OBJECTS;
        } else {
            initialCapacity = ArrayUtils.idealIntArraySize(initialCapacity);
            keys = new int[initialCapacity];
            values = new Object[initialCapacity];
        }
    }

    @Override
    public SparseObjectMap clone() {
        SparseObjectMap clone = null;
        try {
            clone = (SparseObjectMap) super.clone();
            // Both arrays are copied so the clone and this map never share slots; the stored
            // values themselves are shared, not copied.
            clone.keys = keys.clone();
            clone.values = values.clone();
        } catch (CloneNotSupportedException cnse) {
            throw new AssertionError(cnse);
        }
        return clone;
    }

  
    /**
     * Adds a mapping from the specified key to the specified value,
     * replacing the previous mapping from the specified key if there
     * was one.
     */
    public void put(int key, Object value) {
        // A key greater than the last stored key can be appended without a search and keeps the
        // keys sorted; anything else goes through insert().
        if (size != 0 && key <= keys[size - 1]) {
            insert(key, value);
            return;
        }

        // Compacting first may free enough slots to avoid growing.
        if (garbage && size >= keys.length) {
            gc();
        }

        if (size >= keys.length) {
            int n = ArrayUtils.idealIntArraySize(size + 1);

            int[] nkeys = new int[n];
            Object[] nvalues = new Object[n];

            System.arraycopy(keys, 0, nkeys, 0, keys.length);
            System.arraycopy(values, 0, nvalues, 0, values.length);

            keys = nkeys;
            values = nvalues;
        }

        keys[size] = key;
        values[size] = value;
        size++;
    }

  
    /**
     * Removes all key-value mappings from this map.
     */
    public void clear() {
        int n = size;
        // Clearing the references lets the values be collected. Keys past size are left as they
        // are and are never read.
        Object[] values = this.values;

        for (int i = 0; i < n; i++) {
            values[i] = null;
        }

        size = 0;
        garbage = false;
    }
  
    public int[] keys;
    public Object[] values;
    public int size;


    /**
     * Garbage collects the data array, removing any deleted items.
     */
    public final void gc() {
        // Stable in-place compaction: i reads and o writes, so the sorted key order is kept and
        // size becomes the live count.
        int n = size;
        int o = 0;
        int[] keys = this.keys;
        Object[] values = this.values;

        for (int i = 0; i < n; i++) {
            Object val = values[i];

            if (val != DELETED) {
                if (i != o) {
                    keys[o] = keys[i];
                    values[o] = val;
                    // Nulls the moved-from slot so no stale reference stays past the new size.
                    values[i] = null;
                }

                o++;
            }
        }

        garbage = false;
        size = o;
    }

      /**
     * Gets the Object mapped from the specified key, or <code>null</code>
     * if no such mapping has been made.
     */

    public Object get(int key) {
        return get(key, null);
    }

    /**
     * Gets the Object mapped from the specified key, or the specified Object
     * if no such mapping has been made.
     */
    public Object get(int key, Object valueIfKeyNotFound) {
        // Only the first size keys are searched; a negative result means the key is absent.
        int i = ArrayUtils.binarySearch(keys, size, key);

        // A deleted slot reads as absent, just like a missing key.
        if (i < 0 || values[i] == DELETED) {
            return valueIfKeyNotFound;
        } else {
            return values[i];
        }
    }

    /**
     * Returns the key that corresponds to the specified index.
     *
     * @see #valueAt
     */
    public int keyAt(int index) {
        if (garbage) {
            gc();
        }

        return keys[index];
    }

    /**
     * Adds a mapping from the specified key to the specified value at its
     * sorted position, replacing the previous mapping from the specified key
     * if there was one.
     *
     * @see #put
     */
    public void insert(int key, Object value) {
        int i = ArrayUtils.binarySearch(keys, size, key);

        if (i >= 0) {
            values[i] = value; // overwrite previous mapping
        } else {
            // ~i gives the insertion point, which is the index of the first key greater than the
            // one searched for.
            i = ~i;
            // Reusing a deleted slot at the insertion point keeps order: the key before it is
            // smaller and the old key there was larger.
            if (i < size && values[i] == DELETED) {
                keys[i] = key;
                values[i] = value;
                return;
            }

            if (garbage && size >= keys.length) {
                gc();

                // Search again because indices may have changed.
                i = ~ArrayUtils.binarySearch(keys, size, key);
            }

            if (size >= keys.length) {
                int n = ArrayUtils.idealIntArraySize(size + 1);

                int[] nkeys = new int[n];
                Object[] nvalues = new Object[n];

                System.arraycopy(keys, 0, nkeys, 0, keys.length);
                System.arraycopy(values, 0, nvalues, 0, values.length);

                keys = nkeys;
                values = nvalues;
            }

            // Shifts the tail right by one to open slot i; this is skipped when appending at the
            // end.
            if (size - i != 0) {
                System.arraycopy(keys, i, keys, i + 1, size - i);
                System.arraycopy(values, i, values, i + 1, size - i);
            }

            keys[i] = key;
            values[i] = value;
            size++;
        }
    }


  
    /**
     * Returns the number of key-value mappings that this map
     * currently stores.
     */
    public int size() {
        if (garbage) {
            gc();
        }

        return size;
    }

    /**
     * Returns the value that corresponds to the specified index.
     *
     * @see #keyAt
     */
    public Object valueAt(int index) {
        if (garbage) {
            gc();
        }

        return values[index];
    }

    /**
     * Provides a representation of the contents of this map for logging and debugging.
     */
    @Override
    public String toString() {
        // size() compacts first, so the loop can use the size field and keyAt/valueAt will not
        // compact again.
        if (size() <= 0) {
            return "{}";
        }

        // Rough guess of 28 characters per entry, only to presize the buffer.
        StringBuilder buffer = new StringBuilder(size * 28);
        buffer.append('{');
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            int key = keyAt(i);
            buffer.append(key);
            buffer.append('=');
            Object value = valueAt(i);
            // A map stored inside itself is printed as a placeholder so toString does not recurse
            // forever.
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }

}
