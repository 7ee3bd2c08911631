/*
 * Pins down three compact containers. SparseObjectMap is an int-keyed map kept sorted in parallel
 * key and value arrays, with lazy deletion. MutableObjectList is an array-backed list with
 * explicit capacity growth. The third is CompactMap's entry-set view. Several tests set
 * package-visible fields directly to reach states such as deleted slots and a pending compaction.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.*;
import org.junit.Test;

public class CollectionsTest {

    @Test
    public void sparseObjectMap() {
        SparseObjectMap m = new SparseObjectMap();
        m.put(5, "e");
        m.put(1, "a");
        m.put(3, "c");
        m.put(3, "C");
        // Keys stay sorted whatever the insertion order, and putting key 3 again replaces "c" with
        // "C" without adding an entry.
        assertEquals("{1=a, 3=C, 5=e}", m.toString());
        assertEquals(3, m.size());
        assertEquals(3, m.keyAt(1));
        assertEquals("e", m.valueAt(2));
        assertEquals("x", m.get(2, "x"));
        // Clearing the original leaves the clone intact, so the two do not share storage.
        SparseObjectMap c = m.clone();
        m.clear();
        assertEquals(0, m.size());
        assertNull(m.get(1));
        assertEquals("a", c.get(1));
    }

    @Test
    public void sparseObjectMapDeletedSlotsAndGrowth() {
        // The default constructor sizes the key array to 13, while a capacity of 0 shares the
        // empty int array until the first put.
        assertEquals(13, new SparseObjectMap().keys.length);
        SparseObjectMap m = new SparseObjectMap(0);
        assertSame(ArrayUtils.EMPTY_INTS, m.keys);
        m.put(0, 0);
        assertEquals(1, m.keys.length);
        // Keys 0 and 10 through 130 make 14 entries, after which the key array length is 29.
        for (int k = 1; k < 14; k++) {
            m.put(k * 10, k);
        }
        assertEquals(29, m.keys.length);
        // Setting slot 1 (key 10) to DELETED and setting garbage reproduces the state a removal
        // leaves.
        m.values[1] = SparseObjectMap.DELETED;
        m.garbage = true;
        assertNull(m.get(10));
        // Key 5 sorts between 0 and 20, exactly where the deleted slot is, so it takes over that
        // slot and size stays 14.
        m.put(5, "r");
        assertEquals(5, m.keys[1]);
        assertEquals(14, m.size);
        m.values[2] = SparseObjectMap.DELETED;
        // valueAt first compacts away the newly deleted key 20, so size drops to 13 and index 2
        // now holds 30.
        assertEquals("r", m.valueAt(1));
        assertEquals(13, m.size);
        assertEquals(30, m.keyAt(2));
        // Key 21 then sorts between 5 and 30.
        m.put(21, "s");
        assertEquals("{0=0, 5=r, 21=s, 30=3", m.toString().substring(0, 21));
    }

    @Test
    public void mutableObjectList() {
        MutableObjectList l = new MutableObjectList(new Object[0], 0, true);
        l.add("a");
        l.add("c");
        // Inserting at index 1 shifts "c" right, and set and remove return the element they
        // replace or take out.
        l.add(1, "b");
        assertEquals("c", l.set(2, "C"));
        assertEquals("a", l.remove(0));
        assertEquals(Arrays.asList("b", "C"), l);
        // The copy is independent: adding to it leaves the original at two elements.
        ProtoList copy = l.mutableCopyWithCapacity(5);
        copy.add("d");
        assertEquals(3, copy.size());
        assertEquals(2, l.size());
    }

    @Test
    public void mutableObjectListRules() {
        MutableObjectList l = new MutableObjectList(new Object[10], 0, true);
        // Eleven inserts overflow the 10-slot array once. The lengths 16 and then 38 both match
        // growing by half plus one until large enough (10→16, then 16→25→38).
        for (int i = 0; i < 11; i++) {
            l.add(i, i);
        }
        assertEquals(16, l.array.length);
        l.ensureCapacity(30);
        assertEquals(38, l.array.length);
        MutableObjectList e = new MutableObjectList(new Object[0], 0, true);
        // An empty list grows to at least 10 slots.
        e.ensureCapacity(3);
        assertEquals(10, e.array.length);
        assertSame(MutableObjectList.EMPTY_ARRAY, ((MutableObjectList) e.mutableCopyWithCapacity(0)).array);
        // Indexes are checked against size rather than array length, and the message reports both.
        try {
            l.get(11);
            fail();
        } catch (IndexOutOfBoundsException x) {
            assertEquals("Index:11, Size:11", x.getMessage());
        }
        try {
            // Adding is allowed up to index size, so index 12 is refused when the size is 11.
            l.add(12, "x");
            fail();
        } catch (IndexOutOfBoundsException x) {
            assertEquals("Index:12, Size:11", x.getMessage());
        }
        try {
            // A copy capacity smaller than the current size is rejected.
            l.mutableCopyWithCapacity(10);
            fail();
        } catch (IllegalArgumentException x) {
        }
        try {
            // The shared empty list refuses changes.
            MutableObjectList.emptyList().add("x");
            fail();
        } catch (UnsupportedOperationException x) {
        }
    }

    /**
     * Map.Entry equality compares key and value, so these entries match the map's own entries.
     */
    static Map.Entry entry(Object k, Object v) {
        return new AbstractMap.SimpleEntry(k, v);
    }

    @Test
    public void compactEntrySet() {
        CompactMap m = new CompactMap();
        Set s = m.entrySet();
        // Removing from an empty map's view simply returns false.
        assertFalse(s.remove(entry("a", 1)));
        for (int i = 0; i < 6; i++) {
            m.put("k" + i, i);
        }
        assertEquals(6, s.size());
        assertTrue(s.contains(entry("k2", 2)));
        assertFalse(s.contains(entry("k2", 3)));
        assertFalse(s.remove(entry("k2", 3)));
        // An entry is removed only when both key and value match. Removing k2 moves the last
        // entry, k5, into its slot, giving k0, k1, k5, k3, k4.
        assertTrue(s.remove(entry("k2", 2)));
        assertEquals(Arrays.asList(entry("k0", 0), entry("k1", 1), entry("k5", 5), entry("k3", 3), entry("k4", 4)), new ArrayList(s));
        s.clear();
        assertTrue(m.isEmpty());
    }

    @Test
    public void compactEntrySetMovesLastEntryAndDelegates() {
        CompactMap m = new CompactMap();
        for (int k : new int[] {2, 3, 1, 5}) {
            m.put(k, "v" + k);
        }
        Set s = m.entrySet();
        // The iterator fails with ConcurrentModificationException once the map is changed through
        // another entry-set view.
        Iterator it = s.iterator();
        it.next();
        m.entrySet().remove(entry(2, "v2"));
        try {
            it.next();
            fail();
        } catch (ConcurrentModificationException x) {
        }
        // Starting from keys 2, 3, 1, 5: removing 2 moves 5 to the front (5, 3, 1), then removing
        // 3 moves 1 into its slot, leaving 5, 1.
        s.remove(entry(3, "v3"));
        assertEquals(Arrays.asList(5, 1), new ArrayList(m.keySet()));
        assertEquals("v1", m.get(1));
        assertEquals("v5", m.get(5));
        assertNull(m.get(3));
        // Ten keys sharing hash code 1 make the map switch to a delegate. The earlier entry set
        // still sees all 12 entries and removes through it.
        for (int i = 0; i < 10; i++) {
            m.put(new Object() {
                public int hashCode() {
                    return 1;
                }
            }, i);
        }
        assertNotNull(m.delegateOrNull());
        assertEquals(12, s.size());
        assertTrue(s.remove(entry(5, "v5")));
        assertFalse(s.contains(entry(5, "v5")));
    }
}
