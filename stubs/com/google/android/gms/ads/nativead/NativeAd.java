// Stand-in for the ads SDK's NativeAd (not served here).
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public abstract static class a {
    }
}
