package unnamed;

/**
 * How views are tracked: whether interval tracking is wanted.
 */
public final class ImpressionSettings {
    public final boolean intervalTracking;

    public ImpressionSettings(boolean intervalTracking) {
        this.intervalTracking = intervalTracking;
    }
}
