/*
 * Client-side Binder proxy for a remote adapter-creator service. Each method writes one class-name
 * string into a parcel from obtainData, sends it with transact under a fixed code, reads one value
 * from the reply and recycles the reply. The codes in use are 1 to create, 2 for has, 3 for info
 * and 4 for supports. The methods are not declared in code order, so a new method must take its
 * code from the remote interface, not from its position here.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class AdapterCreatorProxy extends BaseProxy implements AdapterCreator {

    public AdapterCreatorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.mediation.client.IAdapterCreator");
    }

    @Override
    public final RemoteMediationAdapter createMediationAdapter(String className) {
        Parcel data = obtainData();
        data.writeString(className);
        Parcel reply = transact(1, data);
        // A null binder gives a null adapter. An in-process implementation found by
        // queryLocalInterface is returned directly, and only a cross-process binder is wrapped in
        // a new MediationAdapterProxy.
        IBinder binder = reply.readStrongBinder();
        RemoteMediationAdapter mediationAdapter;
        if (binder == null) {
            mediationAdapter = null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapter");
            if (localInterface instanceof RemoteMediationAdapter) {
                mediationAdapter = (RemoteMediationAdapter) localInterface;
            } else {
                mediationAdapter = new MediationAdapterProxy(binder);
            }
        }
        // The reply is recycled only after the binder has been read out of it.
        reply.recycle();
        return mediationAdapter;
    }

    @Override
    public final AdapterInfo getAdapterInfo(String className) {
        Parcel data = obtainData();
        data.writeString(className);
        Parcel reply = transact(3, data);
        AdapterInfo info = AdapterInfoStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return info;
    }

    @Override
    public final boolean supportsAdapter(String className) {
        Parcel data = obtainData();
        data.writeString(className);
        Parcel reply = transact(4, data);
        // This is the same read as hasAdapter; the two differ only in transaction code, 4 here and
        // 2 there.
        boolean result = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final boolean hasAdapter(String className) {
        Parcel data = obtainData();
        data.writeString(className);
        Parcel reply = transact(2, data);
        boolean result = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return result;
    }
}
