// Stand-in for the ads SDK (not served here): the load callback of an interstitial ad.
package unnamed;

public abstract class InterstitialAdLoadCallback {

    public abstract void onAdLoaded(InterstitialAd ad);

    public abstract void onAdFailedToLoad(LoadAdError error);
}
