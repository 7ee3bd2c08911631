/*
 * Holds a single int constant that the static initializer sets to 0.
 */
package unnamed;

public abstract class NativeMemoryHolder {
    public static final int MEMORY_FLAG;

    static {
        MEMORY_FLAG = 0;
    }
}
