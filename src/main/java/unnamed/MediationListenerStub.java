package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/**
 * Receiving side of IMediationListener, which has no calls of its own here.
 */
public abstract class MediationListenerStub extends BinderStub implements MediationListener {

    private static final String DESCRIPTOR = "com.google.android.gms.ads.internal.mediation.client.IMediationListener";

    public MediationListenerStub() {
        super(DESCRIPTOR);
    }

    /**
     * Null for a null binder, the local listener when the binder holds one, else a proxy.
     */
    public static MediationListener asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof MediationListener ? (MediationListener) local : new Proxy(binder);
    }

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        return false;
    }

    private static final class Proxy extends BaseProxy implements MediationListener {
        Proxy(IBinder binder) {
            super(binder, DESCRIPTOR);
        }
    }
}
