package unnamed;

import android.os.IInterface;

/**
 * Callback for RemoteLocationService's item calls; declared only, nothing calls it.
 */
public interface ItemsCallback extends IInterface {
}
