package unnamed;

/**
 * Flags for the ads code's logging.
 */
public final class LoggingFlags {

    /**
     * Whether DebugLog writes its debug lines; off by default.
     */
    public static final Flag DEBUG_LOGGING = Flag.createBoolean("gads:debug_logging:enabled", false);

    private LoggingFlags() {
    }
}
