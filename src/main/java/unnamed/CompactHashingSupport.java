package unnamed;

import java.util.Objects;

/**
 * Hashing and removal over CompactMap's arrays. table[bucket] and entries[i] each hold an entry
 * index plus one (0 ends the chain): the first entry of a bucket, and the next entry after i.
 */
public final class CompactHashingSupport {

    private CompactHashingSupport() {
    }

    /**
     * The key's hash code with its high bits folded into the low ones that pick the bucket; null
     * gives 0.
     */
    static int hash(Object key) {
        int h = key == null ? 0 : key.hashCode();
        return h ^ (h >>> 16);
    }

    /**
     * Unlinks the entry holding both key and value from its bucket chain and returns its index, or
     * -1 when there is none. The entry's slots and the map's size are left to the caller.
     */
    public static int remove(Object key, Object value, int mask, int[] table, int[] entries,
            Object[] keys, Object[] values) {
        int bucket = hash(key) & mask;
        int prev = -1;
        for (int i = table[bucket] - 1; i >= 0; prev = i, i = entries[i] - 1) {
            if (Objects.equals(keys[i], key) && Objects.equals(values[i], value)) {
                if (prev < 0) {
                    table[bucket] = entries[i];
                } else {
                    entries[prev] = entries[i];
                }
                return i;
            }
        }
        return -1;
    }
}
