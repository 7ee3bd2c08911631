package unnamed;

import android.os.IInterface;

/**
 * Callback for RemoteLocationService's registrations; declared only, nothing calls it.
 */
public interface RegistrationCallback extends IInterface {
}
