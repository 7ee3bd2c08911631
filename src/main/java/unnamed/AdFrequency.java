package unnamed;

/**
 * The interstitial counter shared by the screens: showCount counts the chances since the last
 * show, and NewLocationActivity shows an ad when it reaches showInterval.
 */
public final class AdFrequency {

    public static int showCount = 1;
    public static int showInterval = 3;

    private AdFrequency() {
    }
}
