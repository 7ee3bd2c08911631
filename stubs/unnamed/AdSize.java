// Stand-in for the ads SDK (not served here): an ad size in dp.
package unnamed;

import android.content.Context;

public class AdSize {

    public final int width;
    public final int height;

    AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The anchored adaptive banner size for a width in dp: about a sixth as high, 50 to 90 dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, Math.max(50, Math.min(90, Math.round(width / 6.4f))));
    }

    @Override
    public String toString() {
        return width + "x" + height + "_as";
    }
}
