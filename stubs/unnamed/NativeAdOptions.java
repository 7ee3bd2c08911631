// Stand-in for the ads SDK (not served here): the options of a native ad load.
package unnamed;

public class NativeAdOptions {

    public static class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
