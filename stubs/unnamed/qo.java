// Stand-in for the ads SDK (not served here): qo, an interstitial ad. Showing it runs the
// full-screen callback's shown, impression and dismissed in turn; nothing is drawn.
package unnamed;

import android.app.Activity;
import android.content.Context;

public class qo {

    public final String adUnitId;
    private kk callback;

    qo(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an interstitial for the ad unit and answers through the callback. */
    public static void b(Context context, String adUnitId, AdRequest request, ro callback) {
        AdLoadSimulator.load(adUnitId, () -> callback.b(new qo(adUnitId)), callback::a);
    }

    /** Sets the full-screen content callback. */
    public void c(kk callback) {
        this.callback = callback;
    }

    /** Shows the ad over the activity. */
    public void e(Activity activity) {
        if (callback != null) {
            callback.e();
            callback.d();
            callback.b();
        }
    }
}
