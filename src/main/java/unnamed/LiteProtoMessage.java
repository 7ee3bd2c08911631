package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the proto-style messages. Each message class registers its default instance here when
 * it is initialized, and answers the numbered requests of dynamicMethod: 1 whether it is
 * initialized, 3 its message info, 4 a new instance, 5 a new builder, 6 its default instance.
 */
public abstract class LiteProtoMessage implements Cloneable {

    private static final Map<Class<?>, LiteProtoMessage> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    public abstract Object dynamicMethod(int method, Object arg, Object arg2);

    public static void registerDefaultInstance(Class<?> type, LiteProtoMessage defaultInstance) {
        DEFAULT_INSTANCES.put(type, defaultInstance);
    }

    /**
     * The default instance of a message class, initializing the class first when it has not yet
     * registered one.
     */
    public static LiteProtoMessage getDefaultInstance(Class<?> type) {
        LiteProtoMessage instance = DEFAULT_INSTANCES.get(type);
        if (instance == null) {
            try {
                Class.forName(type.getName(), true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            instance = DEFAULT_INSTANCES.get(type);
        }
        return instance;
    }

    /**
     * The message info a message answers request 3 with: its default instance, its field info
     * string, and the objects that string refers to, such as each enum field's verifier.
     */
    public static Object[] newMessageInfo(LiteProtoMessage defaultInstance, String info, Object[] objects) {
        return new Object[] {defaultInstance, info, objects};
    }

    /**
     * A new message with the same field values.
     */
    final LiteProtoMessage copy() {
        try {
            return (LiteProtoMessage) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
