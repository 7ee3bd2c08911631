package unnamed;

import java.util.Map;

/**
 * Tracks a named event with its parameters.
 */
public interface EventTracker {
    void trackEvent(String name, Map params);
}
