package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/**
 * Client proxy for IAdapterCreator. Each call writes the string argument, sends the transaction,
 * reads one reply value and then recycles the reply.
 */
public final class AdapterCreatorProxy extends BaseProxy implements AdapterCreator {

    public AdapterCreatorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.mediation.client.IAdapterCreator");
    }

    @Override
    public final RemoteMediationAdapter createMediationAdapter(String str) {
        Parcel obtainData = obtainData();
        obtainData.writeString(str);
        // Codes must match the receiving side: 1 creates an adapter, 2 is hasAdapter, 3 is
        // getAdapterInfo and 4 is supportsAdapter.
        Parcel transact = transact(1, obtainData);
        IBinder readStrongBinder = transact.readStrongBinder();
        RemoteMediationAdapter mediationAdapter;
        // A null binder gives null. A local implementation is used directly; any other binder is
        // wrapped in a proxy.
        if (readStrongBinder == null) {
            mediationAdapter = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapter");
            if (queryLocalInterface instanceof RemoteMediationAdapter) {
                mediationAdapter = (RemoteMediationAdapter) queryLocalInterface;
            } else {
                mediationAdapter = new MediationAdapterProxy(readStrongBinder);
            }
        }
        transact.recycle();
        return mediationAdapter;
    }

    @Override
    public final AdapterInfo getAdapterInfo(String str) {
        Parcel obtainData = obtainData();
        obtainData.writeString(str);
        Parcel transact = transact(3, obtainData);
        AdapterInfo asInterface = AdapterInfoStub.asInterface(transact.readStrongBinder());
        transact.recycle();
        return asInterface;
    }

    @Override
    public final boolean supportsAdapter(String str) {
        Parcel obtainData = obtainData();
        obtainData.writeString(str);
        Parcel transact = transact(4, obtainData);
        // The value is read before recycle, because recycling hands the parcel back for reuse.
        boolean readBoolean = ParcelHelper.readBoolean(transact);
        transact.recycle();
        return readBoolean;
    }

    @Override
    public final boolean hasAdapter(String str) {
        Parcel obtainData = obtainData();
        obtainData.writeString(str);
        Parcel transact = transact(2, obtainData);
        boolean readBoolean = ParcelHelper.readBoolean(transact);
        transact.recycle();
        return readBoolean;
    }
}
