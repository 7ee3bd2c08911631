/*
 * Looks up Android resources by name in a chosen package and returns null when they are absent. It
 * reads the google_app_id string and the google_analytics_force_disable_updates boolean.
 * getResourcePackageName picks the package to search.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

public abstract class ResourceNameUtils {
    public static String getResourcePackageName(Context ctx) {
        try {
            // Uses the package that owns the marker resource, which may differ from the
            // application package; if the marker cannot be resolved, it falls back to the
            // context's package name.
            return ctx.getResources().getResourcePackageName(ResourceIds.PACKAGE_MARKER);
        } catch (Resources.NotFoundException e) {
            return ctx.getPackageName();
        }
    }

    public static final String readGoogleAppId(String tag, Resources r, String resourcePackageName) {
        int resId = r.getIdentifier("google_app_id", "string", resourcePackageName);
        // getIdentifier returns 0 when no resource has that name and type, so null here means
        // unset rather than an error.
        if (resId == 0) {
            return null;
        }
        try {
            return r.getString(resId);
        } catch (Resources.NotFoundException ignored) {
            return null;
        }
    }

    public static final Boolean readAnalyticsForceDisable(String tag, Resources r, String resourcePackageName) {
        int resId = r.getIdentifier("google_analytics_force_disable_updates", "bool", resourcePackageName);
        if (resId == 0) {
            return null;
        }
        try {
            // Boxing lets callers tell an unset resource (null) from an explicit false.
            return Boolean.valueOf(r.getBoolean(resId));
        } catch (Resources.NotFoundException ignored) {
            return null;
        }
    }
}
