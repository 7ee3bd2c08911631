package unnamed;

import android.util.Log;

/**
 * The ads code's logger: writes to the platform log under one tag.
 */
public final class AdLogger {

    public static final String TAG = "Ads";

    private AdLogger() {
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
