package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The values of the AdFlags: each flag's default until a value is set for it.
 */
public final class FlagRegistry {
    private static final FlagRegistry INSTANCE = new FlagRegistry();

    private final Map<AdFlags, Object> values = new ConcurrentHashMap<>();

    public static FlagRegistry getInstance() {
        return INSTANCE;
    }

    public Object getValue(AdFlags flag) {
        Object value = values.get(flag);
        return value != null ? value : flag.defaultValue;
    }

    public void setValue(AdFlags flag, Object value) {
        values.put(flag, value);
    }
}
