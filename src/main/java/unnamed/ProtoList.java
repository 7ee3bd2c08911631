package unnamed;

import java.util.List;

/**
 * A list of message values that can hand out a mutable copy of itself.
 */
public interface ProtoList extends List {

    /**
     * Returns a mutable copy holding the same elements with room for capacity of them.
     */
    ProtoList mutableCopyWithCapacity(int capacity);
}
