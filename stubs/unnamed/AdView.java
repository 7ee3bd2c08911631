// Stand-in for the ads SDK (not served here): a banner ad view. A loaded banner is a plain
// grey bar of its ad size with the word "Ad".
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    private AdListener listener;
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest request) {
        AdLoadSimulator.load(adUnitId, () -> {
            setBackgroundColor(Color.LTGRAY);
            setTextColor(Color.BLACK);
            setText("Ad");
            setHeight(Math.round(adSize.height * getResources().getDisplayMetrics().density));
            listener.onAdLoaded();
            listener.onAdImpression();
        }, listener::onAdFailedToLoad);
    }

    public void destroy() {
        listener = new AdListener() { };
    }

    public void pause() {
    }

    public void resume() {
    }
}
