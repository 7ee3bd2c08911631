/*
 * Reads and writes two boolean flags in the app's private APP_PREFERENCE store; each accessor
 * opens the store through preferences, and each flag reads false until it is first written.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored flags, in the APP_PREFERENCE preferences the rest of the code reads.
 */
public final class AppPrefs {

    public static final String PREFERENCES = "APP_PREFERENCE";
    public static final String ONBOARDING_COMPLETED = "onboarding_completed";
    /** Set when the notification permission is granted and by the notifications switch. */
    public static final String NOTIFICATIONS_ENABLED = "notifications_enabled";

    private AppPrefs() {
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static boolean isOnboardingCompleted(Context context) {
        return preferences(context).getBoolean(ONBOARDING_COMPLETED, false);
    }

    public static void setOnboardingCompleted(Context context, boolean completed) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after already sees the new value.
        preferences(context).edit().putBoolean(ONBOARDING_COMPLETED, completed).apply();
    }

    public static void setNotificationPermissionGranted(Context context, boolean granted) {
        // The permission result and the switch write the same key, so whichever call runs last
        // decides what isNotificationsEnabled returns.
        setNotificationsEnabled(context, granted);
    }

    public static boolean isNotificationsEnabled(Context context) {
        return preferences(context).getBoolean(NOTIFICATIONS_ENABLED, false);
    }

    public static void setNotificationsEnabled(Context context, boolean enabled) {
        preferences(context).edit().putBoolean(NOTIFICATIONS_ENABLED, enabled).apply();
    }
}
