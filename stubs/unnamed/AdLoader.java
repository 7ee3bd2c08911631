// Stand-in for the ads SDK (not served here): loads native ads; a loaded one is a placeholder ad.
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {

    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener onLoaded;
    private final AdListener listener;
    private boolean loading;

    AdLoader(String adUnitId, NativeAd.OnNativeAdLoadedListener onLoaded, AdListener listener) {
        this.adUnitId = adUnitId;
        this.onLoaded = onLoaded;
        this.listener = listener;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * The request goes unused and success yields a fixed placeholder, unlike the real SDK.
     */
    public void loadAd(AdRequest request) {
        loading = true;
        AdLoadSimulator.load(adUnitId, () -> {
            loading = false;
            onLoaded.onNativeAdLoaded(new NativeAd("Ad", "Placeholder ad of " + adUnitId, "Open", null));
        }, error -> {
            loading = false;
            listener.onAdFailedToLoad(error);
        });
    }

    public static class Builder {

        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener onLoaded;
        private AdListener listener = new AdListener() { };

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener onLoaded) {
            this.onLoaded = onLoaded;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Options are dropped here; the real SDK applies them to loaded native ads.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adUnitId, onLoaded, listener);
        }
    }
}
