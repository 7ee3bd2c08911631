package unnamed;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Hash map kept in flat arrays: keys and values hold the entries in insertion order with no gaps,
 * and table and entries chain them into buckets (see CompactHashingSupport). The arrays are made
 * on the first put and dropped by clear. A bucket chain longer than MAX_CHAIN, as keys with one
 * hash code give, moves every entry into a LinkedHashMap delegate, which then does all the work.
 */
public class CompactMap extends AbstractMap {

    static final int MAX_CHAIN = 9;

    private int[] table;
    private int[] entries;
    private Object[] keys;
    private Object[] values;
    private int size;
    int modCount;
    private Map delegate;

    public Map delegateOrNull() {
        return delegate;
    }

    /**
     * True while the arrays are not made, so the map holds nothing in them.
     */
    public boolean needsAllocArrays() {
        return table == null;
    }

    public void incrementModCount() {
        modCount++;
    }

    @Override
    public Object get(Object key) {
        if (delegate != null) {
            return delegate.get(key);
        }
        int i = indexOf(this, key);
        return i < 0 ? null : values[i];
    }

    @Override
    public Object put(Object key, Object value) {
        if (delegate != null) {
            return delegate.put(key, value);
        }
        if (needsAllocArrays()) {
            resize(4);
        }
        int chain = 0;
        for (int i = table[CompactHashingSupport.hash(key) & (table.length - 1)] - 1; i >= 0; i = entries[i] - 1) {
            if (Objects.equals(keys[i], key)) {
                Object old = values[i];
                values[i] = value;
                return old;
            }
            chain++;
        }
        if (chain >= MAX_CHAIN) {
            Map map = new LinkedHashMap(this);
            clear();
            delegate = map;
            return map.put(key, value);
        }
        if (size == keys.length) {
            resize(size * 2);
        }
        int bucket = CompactHashingSupport.hash(key) & (table.length - 1);
        keys[size] = key;
        values[size] = value;
        entries[size] = table[bucket];
        table[bucket] = ++size;
        modCount++;
        return null;
    }

    /**
     * Moves the arrays to the given power-of-two capacity and chains every entry again.
     */
    private void resize(int capacity) {
        keys = keys == null ? new Object[capacity] : Arrays.copyOf(keys, capacity);
        values = values == null ? new Object[capacity] : Arrays.copyOf(values, capacity);
        entries = new int[capacity];
        table = new int[capacity];
        for (int i = 0; i < size; i++) {
            int bucket = CompactHashingSupport.hash(keys[i]) & (capacity - 1);
            entries[i] = table[bucket];
            table[bucket] = i + 1;
        }
    }

    /**
     * Fills the slot at index, just unlinked, with the last entry so the entries stay without
     * gaps, and points the chain link that led to the last entry at index instead.
     */
    public void moveLastEntry(int index, int mask) {
        int last = size - 1;
        if (index < last) {
            int bucket = CompactHashingSupport.hash(keys[last]) & mask;
            if (table[bucket] == last + 1) {
                table[bucket] = index + 1;
            } else {
                int i = table[bucket] - 1;
                while (entries[i] != last + 1) {
                    i = entries[i] - 1;
                }
                entries[i] = index + 1;
            }
            keys[index] = keys[last];
            values[index] = values[last];
            entries[index] = entries[last];
        }
        keys[last] = null;
        values[last] = null;
        entries[last] = 0;
    }

    @Override
    public int size() {
        return delegate != null ? delegate.size() : size;
    }

    @Override
    public void clear() {
        table = null;
        entries = null;
        keys = null;
        values = null;
        delegate = null;
        size = 0;
        modCount++;
    }

    @Override
    public Set entrySet() {
        return new CompactEntrySet(this);
    }

    /**
     * The index of key's entry, or -1 when the arrays hold none.
     */
    static int indexOf(CompactMap map, Object key) {
        if (map.needsAllocArrays()) {
            return -1;
        }
        int i = map.table[CompactHashingSupport.hash(key) & (map.table.length - 1)] - 1;
        while (i >= 0 && !Objects.equals(map.keys[i], key)) {
            i = map.entries[i] - 1;
        }
        return i;
    }

    static Object keyAt(CompactMap map, int index) {
        return map.keys[index];
    }

    static Object valueAt(CompactMap map, int index) {
        return map.values[index];
    }

    static int hashTableMask(CompactMap map) {
        return map.table.length - 1;
    }

    static int[] table(CompactMap map) {
        return map.table;
    }

    static int[] entries(CompactMap map) {
        return map.entries;
    }

    static Object[] keys(CompactMap map) {
        return map.keys;
    }

    static Object[] values(CompactMap map) {
        return map.values;
    }

    static int storedSize(CompactMap map) {
        return map.size;
    }

    static void setStoredSize(CompactMap map, int size) {
        map.size = size;
    }
}
