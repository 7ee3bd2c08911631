package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/**
 * An object (a view, say) handed across a binder interface inside a binder of its own.
 */
public interface RemoteObjectWrapper extends IInterface {

    /**
     * Receiving side; the wrapper has no calls of its own here.
     */
    abstract class Stub extends BinderStub implements RemoteObjectWrapper {

        private static final String DESCRIPTOR = "com.google.android.gms.ads.internal.IObjectWrapper";

        public Stub() {
            super(DESCRIPTOR);
        }

        /**
         * Null for a null binder, the local wrapper when the binder holds one, else a proxy.
         */
        public static RemoteObjectWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof RemoteObjectWrapper ? (RemoteObjectWrapper) local : new Proxy(binder);
        }

        @Override
        public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
            return false;
        }

        private static final class Proxy extends BaseProxy implements RemoteObjectWrapper {
            Proxy(IBinder binder) {
                super(binder, DESCRIPTOR);
            }
        }
    }
}
