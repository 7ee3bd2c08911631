/*
 * Extends ProtoList with a method returning a MutableProtoList copy of the given capacity.
 */
package unnamed;

public interface MutableProtoList extends ProtoList {
    MutableProtoList mutableCopyWithCapacity(int capacity);
}
