package unnamed;

import android.os.IBinder;

/**
 * Sending side of IMediationAdapter, which has no calls of its own here.
 */
public final class MediationAdapterProxy extends BaseProxy implements RemoteMediationAdapter {

    public MediationAdapterProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.mediation.client.IMediationAdapter");
    }
}
