// Stand-in for the ads SDK (not served here): j1, a banner ad view. A loaded banner is a plain
// grey bar of its ad size with the word "Ad".
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class j1 extends TextView {

    private AdListener listener;
    private String adUnitId;
    private i1 adSize;

    public j1(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(i1 adSize) {
        this.adSize = adSize;
    }

    /** Loads the banner. */
    public void b(AdRequest request) {
        AdLoadSimulator.load(adUnitId, () -> {
            setBackgroundColor(Color.LTGRAY);
            setTextColor(Color.BLACK);
            setText("Ad");
            setHeight(Math.round(adSize.height * getResources().getDisplayMetrics().density));
            listener.onAdLoaded();
            listener.onAdImpression();
        }, listener::onAdFailedToLoad);
    }

    /** Destroys the banner. */
    public void a() {
        listener = new AdListener() { };
    }

    /** Pauses the banner. */
    public void c() {
    }

    /** Resumes the banner. */
    public void d() {
    }
}
