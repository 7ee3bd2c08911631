// Stand-in for the ads SDK (not served here): ro, the load callback of an interstitial ad.
package unnamed;

public abstract class ro {

    /** The ad loaded. */
    public abstract void b(qo ad);

    /** The load failed. */
    public abstract void a(LoadAdError error);
}
