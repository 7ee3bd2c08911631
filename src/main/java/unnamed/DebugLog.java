/*
 * Gates debug logging on the DEBUG_LOGGING flag, whose value is read through getValue on every
 * call.
 */
package unnamed;

public abstract class DebugLog {

    public static void logIfEnabled(String s) {

        if ((Boolean) LoggingFlags.DEBUG_LOGGING.getValue()) {
            AdLogger.debug(s);
        }

    }

    public static boolean isEnabled() {
        return (Boolean) LoggingFlags.DEBUG_LOGGING.getValue();
    }

}
