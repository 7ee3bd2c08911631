/*
 * Forwards the adapters' statuses across a binder as transaction code 1, for the remote
 * IInitializationCallback to receive.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import java.util.List;

/**
 * Sending side of IInitializationCallback: code 1 carries the typed list of statuses.
 */
public final class InitializationCallbackProxy extends BaseProxy implements InitializationCallback {

    public InitializationCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.initialization.IInitializationCallback");
    }

    @Override
    public void onInitializationComplete(List statuses) {
        Parcel data = obtainData();
        // Writes the element count and then each status. A null list is written as count -1.
        data.writeTypedList(statuses);
        // The reply parcel is recycled at once because this call returns nothing.
        transact(1, data).recycle();
    }
}
