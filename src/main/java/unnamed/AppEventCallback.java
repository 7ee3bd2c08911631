package unnamed;

import android.os.IInterface;

/**
 * Callback for an overlay's app events (OverlayController); declared only, nothing calls it.
 */
public interface AppEventCallback extends IInterface {
}
