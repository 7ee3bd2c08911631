package unnamed;

import java.util.AbstractMap;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates CompactMap's entries in index order. Removing the last returned entry moves the map's
 * last entry into its slot, so the iteration goes on from that slot. Any other change to the map
 * makes the next call throw ConcurrentModificationException.
 */
public final class CompactEntryIterator implements Iterator {

    private final CompactMap map;
    private int expectedModCount;
    private int next;
    private int last = -1;

    public CompactEntryIterator(CompactMap map) {
        this.map = map;
        this.expectedModCount = map.modCount;
    }

    @Override
    public boolean hasNext() {
        return next < CompactMap.storedSize(map);
    }

    @Override
    public Object next() {
        checkModCount();
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        last = next++;
        return new AbstractMap.SimpleImmutableEntry(CompactMap.keyAt(map, last), CompactMap.valueAt(map, last));
    }

    @Override
    public void remove() {
        checkModCount();
        if (last < 0) {
            throw new IllegalStateException();
        }
        map.entrySet().remove(new AbstractMap.SimpleImmutableEntry(CompactMap.keyAt(map, last), CompactMap.valueAt(map, last)));
        next = last;
        last = -1;
        expectedModCount = map.modCount;
    }

    private void checkModCount() {
        if (map.modCount != expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }
}
