package unnamed;

import android.content.Context;
import android.os.Looper;

/**
 * Base of the clients of a remote service (BaseLocationClient); declared only, nothing creates one.
 */
public abstract class RemoteServiceClient {

    public RemoteServiceClient(Context context, Looper looper, int serviceId, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener failedListener, String name) {
    }

    /**
     * Told when the client connects; declared only.
     */
    public interface ConnectionCallbacks {
    }

    /**
     * Told when the client fails to connect; declared only.
     */
    public interface ConnectionFailedListener {
    }
}
