package unnamed;

import android.util.Log;

/**
 * Log settings of the ads code: the level its logger is set to.
 */
public final class LogConfig {

    public static int level = Log.DEBUG;

    private LogConfig() {
    }
}
