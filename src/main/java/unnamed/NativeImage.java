package unnamed;

import android.os.IInterface;

/**
 * INativeAdImage: one image of a native ad; nothing here calls it yet.
 */
public interface NativeImage extends IInterface {
}
