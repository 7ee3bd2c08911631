package unnamed;

/**
 * An image of a native ad, over its NativeImage interface.
 */
public final class NativeAdImage {

    public final NativeImage image;

    public NativeAdImage(NativeImage image) {
        this.image = image;
    }
}
