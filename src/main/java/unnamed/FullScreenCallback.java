package unnamed;

import android.os.IInterface;

/**
 * Callback for an overlay's full-screen content (OverlayController); declared only, nothing calls it.
 */
public interface FullScreenCallback extends IInterface {
}
