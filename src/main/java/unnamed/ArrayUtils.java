package unnamed;

import java.util.Arrays;

/**
 * Array helpers for SparseObjectMap: shared empty arrays, array sizes, and a binary search over
 * the filled part of a key array.
 */
public final class ArrayUtils {

    public static final int[] EMPTY_INTS = new int[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    private ArrayUtils() {
    }

    /**
     * The smallest int array length of at least need whose bytes plus a 12-byte array header fill
     * a power of two: 10 gives 13, 14 gives 29.
     */
    public static int idealIntArraySize(int need) {
        for (int bits = 4; bits < 32; bits++) {
            int bytes = (1 << bits) - 12;
            if (need * 4 <= bytes) {
                return bytes / 4;
            }
        }
        return need;
    }

    /**
     * Searches the first size keys, which must be sorted. Returns the key's index, or for a miss
     * the complement (~) of the index where the key would be inserted.
     */
    public static int binarySearch(int[] keys, int size, int key) {
        return Arrays.binarySearch(keys, 0, size, key);
    }
}
