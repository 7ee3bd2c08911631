// Stand-in for the ads SDK's native ad (not served here): its assets.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

public class NativeAd {

    private final String headline;
    private final String body;
    private final String callToAction;
    private final Image icon;

    public NativeAd(String headline, String body, String callToAction, Image icon) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getBody() {
        return body;
    }

    public String getHeadline() {
        return headline;
    }

    /** Icon, or null. */
    public Image getIcon() {
        return icon;
    }

    /** An image of a native ad. */
    public abstract static class Image {

        private final Drawable drawable;

        protected Image() {
            this(null);
        }

        protected Image(Drawable drawable) {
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
