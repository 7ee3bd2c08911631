package unnamed;

import com.welvalix.family.locator.phone.tracker.R;

/**
 * Ids of the app's own resources.
 */
public final class ResourceIds {
    /** An id resource that only marks the app's resource package. */
    public static final int PACKAGE_MARKER = R.id.package_marker;

    private ResourceIds() {
    }
}
