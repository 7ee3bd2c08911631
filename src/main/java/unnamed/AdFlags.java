package unnamed;

/**
 * The remote flags of the ads code, each with its default value.
 */
public enum AdFlags {
    INTERVAL_TRACKING_ENABLED(Boolean.FALSE),
    /** Milliseconds between two impression checks. */
    TRACKING_INTERVAL(1000L);

    public final Object defaultValue;

    AdFlags(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
