// Stand-in for the ads SDK (not served here): x5.b, the SDK's start call.
package unnamed;

import android.content.Context;

public final class x5 {

    public static boolean initialized;

    private x5() {
    }

    public static void b(Context context) {
        initialized = true;
    }
}
