package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/**
 * Receiving side of IAdapterInfo, which has no calls of its own here.
 */
public abstract class AdapterInfoStub extends BinderStub implements AdapterInfo {

    private static final String DESCRIPTOR = "com.google.android.gms.ads.internal.mediation.client.IAdapterInfo";

    public AdapterInfoStub() {
        super(DESCRIPTOR);
    }

    /**
     * Null for a null binder, the local info when the binder holds one, else a proxy.
     */
    public static AdapterInfo asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof AdapterInfo ? (AdapterInfo) local : new Proxy(binder);
    }

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        return false;
    }

    private static final class Proxy extends BaseProxy implements AdapterInfo {
        Proxy(IBinder binder) {
            super(binder, DESCRIPTOR);
        }
    }
}
