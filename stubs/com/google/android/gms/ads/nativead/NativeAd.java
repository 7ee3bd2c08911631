// Stand-in for the ads SDK's native ad (not served here): its assets, read by short names.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

public class NativeAd {

    private final String headline;
    private final String body;
    private final String callToAction;
    private final a icon;

    public NativeAd(String headline, String body, String callToAction, a icon) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon;
    }

    /** Call to action. */
    public String a() {
        return callToAction;
    }

    /** Body. */
    public String b() {
        return body;
    }

    /** Headline. */
    public String c() {
        return headline;
    }

    /** Icon, or null. */
    public a d() {
        return icon;
    }

    /** An image of a native ad. */
    public abstract static class a {

        private final Drawable drawable;

        protected a() {
            this(null);
        }

        protected a(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
