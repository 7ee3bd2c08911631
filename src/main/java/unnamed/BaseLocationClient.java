/*
 * Base for location service clients: passes the context, looper, service id and both connection
 * callbacks to RemoteServiceClient, with null as the last argument.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public abstract class BaseLocationClient extends RemoteServiceClient {

    public BaseLocationClient(Context context, Looper looper, int serviceId, RemoteServiceClient.ConnectionCallbacks connectionCallbacks, RemoteServiceClient.ConnectionFailedListener failedListener, String name) {
        super(context, looper, serviceId, connectionCallbacks, failedListener, null);
    }
}
