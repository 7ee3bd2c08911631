/*
 * Binder interface for a remote location service. Four list-based calls take a list and a wrapped
 * target and report through an ItemsCallback. The others exchange wrapped data, register or
 * unregister a callback, remove a listener and set the service config.
 */
package unnamed;

import android.os.IInterface;

import java.util.List;

public interface RemoteLocationService extends IInterface {
    void fetchHistory(List items, WrappedObject target, ItemsCallback callback);

    void fetchLocations(List items, WrappedObject target, ItemsCallback callback);

    WrappedObject exchangeData(WrappedObject first, WrappedObject second, String name, WrappedObject third);

    void queryLocations(List items, WrappedObject target, ItemsCallback callback);

    void registerCallback(WrappedObject target, RegistrationCallback callback, RegistrationOptions options);

    void removeListener(WrappedObject target);

    void setConfig(ServiceConfig config);

    void unregisterCallback(WrappedObject target);

    void updateLocations(List items, WrappedObject target, ItemsCallback callback);
}
