package unnamed;

import android.os.IInterface;

/**
 * An object RemoteLocationService passes across its binder; declared only, nothing calls it.
 */
public interface WrappedObject extends IInterface {
}
