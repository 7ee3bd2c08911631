// Stand-in for the ads SDK (not served here): the SDK's start call.
package unnamed;

import android.content.Context;

public final class MobileAds {

    public static boolean initialized;

    private MobileAds() {
    }

    public static void initialize(Context context) {
        initialized = true;
    }
}
