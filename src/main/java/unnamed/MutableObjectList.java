/*
 * Array-backed list of Objects whose elements live in array[0..size). Capacity grows through
 * newCapacity. Mutators first call ensureIsMutable, and the add, remove and set methods bump
 * modCount. EMPTY_LIST is a shared instance built from a zero-length array with allowEdits false,
 * and mutableCopyWithCapacity returns an editable copy sized as requested.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class MutableObjectList extends AbstractMutableList implements RandomAccess {
    public static final MutableObjectList EMPTY_LIST;
    public static final Object[] EMPTY_ARRAY;

    public Object[] array;
    public int size;

    static {
        EMPTY_ARRAY = new Object[0];
        // The shared empty list is created with allowEdits false, so its mutators stop at
        // ensureIsMutable before touching the zero-length array.
        EMPTY_LIST = new MutableObjectList(EMPTY_ARRAY, 0, false);
    }

    public MutableObjectList(Object[] array, int size, boolean allowEdits) {
        super(allowEdits);
        this.array = array;
        this.size = size;
    }

    private void checkIndex(int i) {
        if (i < 0 || i >= this.size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
        }
    }

    public static MutableObjectList emptyList() {
        return EMPTY_LIST;
    }

    public static int newCapacity(int old) {
        // Grows by half plus one, but never below 10. For example, 0 gives 10, 10 gives 16, and 16
        // gives 25.
        return Math.max((old * 3 / 2) + 1, 10);
    }

    @Override
    public final void add(int i, Object obj) {
        ensureIsMutable();
        // An insert index may equal size, which appends, whereas checkIndex rejects size itself.
        if (i < 0 || i > this.size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
        }
        int i2 = i + 1;
        if (this.size < this.array.length) {
            // When there is spare room, the tail from i is shifted right by one in place to open
            // slot i.
            System.arraycopy(this.array, i, this.array, i2, this.size - i);
        } else {
            // When the array is full, it allocates a larger one, copies the prefix to the same
            // positions and the tail one slot later, leaving slot i free for obj.
            Object[] newArray = new Object[newCapacity(this.array.length)];
            System.arraycopy(this.array, 0, newArray, 0, i);
            System.arraycopy(this.array, i, newArray, i2, this.size - i);
            this.array = newArray;
        }
        this.array[i] = obj;
        this.size++;
        this.modCount++;
    }

    @Override
    public final boolean add(Object obj) {
        ensureIsMutable();
        // Growth happens only when the array is full; with 10 elements in a length-10 array, the
        // array becomes length 16 before the append.
        if (this.size == this.array.length) {
            int newCapacity = newCapacity(this.array.length);
            this.array = Arrays.copyOf(this.array, newCapacity);
        }
        this.array[this.size] = obj;
        this.size++;
        this.modCount++;
        return true;
    }

    @Override
    public final ProtoList mutableCopyWithCapacity(int newCapacity) {
        // A capacity below size would drop elements, so it is rejected; 0 passes only for an empty
        // list and reuses EMPTY_ARRAY.
        if (newCapacity < this.size) {
            throw new IllegalArgumentException();
        }
        Object[] newArray = newCapacity == 0 ? EMPTY_ARRAY : Arrays.copyOf(this.array, newCapacity);
        return new MutableObjectList(newArray, this.size, true);
    }

    public final void ensureCapacity(int i) {
        int currentLength = this.array.length;
        if (i <= currentLength) {
            return;
        }
        // From a non-empty array, newCapacity is applied repeatedly until it reaches i. For
        // example, length 10 with i = 30 goes 16, 25, 38.
        if (currentLength != 0) {
            while (currentLength < i) {
                currentLength = newCapacity(currentLength);
            }
            this.array = Arrays.copyOf(this.array, currentLength);
            return;
        }
        // A zero-length array jumps straight to max(i, 10) instead of looping, since
        // newCapacity(0) alone would give 10 and might still be short.
        this.array = new Object[Math.max(i, 10)];
    }

    @Override
    public final Object get(int i) {
        checkIndex(i);
        return this.array[i];
    }

    public final String outOfBoundsMessage(int i) {
        StringBuilder sb = new StringBuilder();
        sb.append("Index:");
        sb.append(i);
        sb.append(", Size:");
        sb.append(this.size);
        return sb.toString();
    }

    @Override
    public final Object remove(int i) {
        ensureIsMutable();
        checkIndex(i);
        Object obj = this.array[i];
        // Removing the last element needs no shift; otherwise the elements after i move left by
        // one.
        if (i < this.size - 1) {
            System.arraycopy(this.array, i + 1, this.array, i, (this.size - i) - 1);
        }
        this.size--;
        this.modCount++;
        return obj;
    }

    @Override
    public final Object set(int index, Object obj) {
        ensureIsMutable();
        checkIndex(index);
        Object old = this.array[index];
        this.array[index] = obj;
        // Unlike many lists, replacing an element here also counts as a modification.
        this.modCount++;
        return old;
    }

    @Override
    public final int size() {
        return this.size;
    }
}
