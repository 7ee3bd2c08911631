package unnamed;

import android.os.IInterface;

/**
 * Listener for an overlay's state (OverlayController); declared only, nothing calls it.
 */
public interface OverlayListener extends IInterface {
}
