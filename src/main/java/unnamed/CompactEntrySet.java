/*
 * Exposes a CompactMap's entries as a Set view. Each operation first asks the map for a delegate
 * Map; when one exists, the call goes to that map's own entry set. Otherwise the view works
 * directly on the map's compact arrays through CompactMap's static accessors and
 * CompactHashingSupport. Clear and size always go to the map itself.
 */
package unnamed;

import com.google.common.base.Objects;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class CompactEntrySet extends AbstractSet {

    public final CompactMap map;

    public CompactEntrySet(CompactMap map) {
        this.map = map;
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    /**
     * Without a delegate, an entry matches only if its key is stored and the stored value equals
     * its value; Objects.equal treats two nulls as equal. Non-entry objects are never contained.
     */
    @Override
    public final boolean contains(Object obj) {
        CompactMap compactMap = this.map;
        Map delegate = compactMap.delegateOrNull();
        if (delegate != null) {
            return delegate.entrySet().contains(obj);
        }
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            int index = CompactMap.indexOf(compactMap, entry.getKey());
            if (index != -1 && Objects.equal(CompactMap.valueAt(compactMap, index), entry.getValue())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Iterator iterator() {
        CompactMap compactMap = this.map;
        Map delegate = compactMap.delegateOrNull();
        return delegate != null ? delegate.entrySet().iterator() : new CompactEntryIterator(compactMap);
    }

    /**
     * When the arrays are not yet allocated, the map holds nothing, so there is nothing to remove.
     * A removal returns the freed slot index; moveLastEntry then fills that slot from the end, so
     * the stored entries stay packed before the size drops by one. Raising modCount lets open
     * iterators detect the change.
     */
    @Override
    public final boolean remove(Object obj) {
        CompactMap compactMap = this.map;
        Map delegate = compactMap.delegateOrNull();
        if (delegate != null) {
            return delegate.entrySet().remove(obj);
        }
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            if (compactMap.needsAllocArrays()) {
                return false;
            }
            int mask = CompactMap.hashTableMask(compactMap);
            int removedIndex = CompactHashingSupport.remove(entry.getKey(), entry.getValue(), mask, CompactMap.table(compactMap), CompactMap.entries(compactMap), CompactMap.keys(compactMap), CompactMap.values(compactMap));
            if (removedIndex == -1) {
                return false;
            }
            compactMap.moveLastEntry(removedIndex, mask);
            CompactMap.setStoredSize(compactMap, CompactMap.storedSize(compactMap) - 1);
            compactMap.incrementModCount();
            return true;
        }
        return false;
    }

    @Override
    public final int size() {
        return this.map.size();
    }
}
