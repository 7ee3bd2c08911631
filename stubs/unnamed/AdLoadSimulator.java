// Stand-in for the ads SDK (not served here): how every stand-in ad loads. A load answers on the
// main thread, as the SDK does: an ad unit id gives a placeholder ad, an empty one fails.
package unnamed;

import android.os.Handler;
import android.os.Looper;

final class AdLoadSimulator {

    static final int ERROR_CODE_INVALID_REQUEST = 1;

    private AdLoadSimulator() {
    }

    /** Posts onLoaded for a non-empty ad unit id, else onFailed with a LoadAdError. */
    static void load(String adUnitId, Runnable onLoaded, java.util.function.Consumer<LoadAdError> onFailed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                onFailed.accept(new LoadAdError(ERROR_CODE_INVALID_REQUEST, "Missing ad unit id"));
            } else {
                onLoaded.run();
            }
        });
    }
}
