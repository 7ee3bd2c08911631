package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects the entries of a map in the order they are put.
 */
public class GeneratedRequestBuilder {
    public final Map entries;

    public GeneratedRequestBuilder(int expectedSize) {
        this.entries = new LinkedHashMap(expectedSize);
    }

    public void put(Object key, Object value) {
        entries.put(key, value);
    }
}
