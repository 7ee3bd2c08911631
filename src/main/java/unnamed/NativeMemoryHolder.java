package unnamed;

import libcore.io.Memory;

public abstract class NativeMemoryHolder {
    public static final int MEMORY_FLAG;

    static {
        Class<Memory> clazz = Memory.class;
        // MEMORY_FLAG is always 0, whatever the Memory class provides.
        MEMORY_FLAG = 0;
    }
}
