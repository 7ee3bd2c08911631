// Stand-in for Firebase Remote Config (not served here): the values one call of a test or run
// sets; a key that is not set gives false, "" and 0.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class RemoteConfig {

    private static final RemoteConfig INSTANCE = new RemoteConfig();

    private final Map<String, Object> values = new HashMap<>();

    public static RemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Replaces all values. */
    public synchronized void setValues(Map<String, ?> newValues) {
        values.clear();
        values.putAll(newValues);
    }

    public synchronized boolean getBoolean(String key) {
        return Boolean.parseBoolean(getString(key));
    }

    public synchronized String getString(String key) {
        Object value = values.get(key);
        return value == null ? "" : value.toString();
    }

    public synchronized long getLong(String key) {
        String value = getString(key);
        return value.isEmpty() ? 0 : Long.parseLong(value);
    }
}
