package unnamed;

import android.os.IInterface;

/**
 * Listener for an overlay's ad events (OverlayController); declared only, nothing calls it.
 */
public interface AdEventListener extends IInterface {
}
