/*
 * Binder stub for the initialization callback. asInterface turns a binder into a callback, and
 * dispatchTransaction delivers incoming calls to onInitializationComplete. Only transaction code 1
 * is handled, and it carries a typed list of AdapterStatusInfo.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import java.util.ArrayList;

public abstract class InitializationCallbackStub extends BinderStub implements InitializationCallback {

    /**
     * A null binder gives null. An in-process implementation is returned as is, and any other
     * binder is wrapped in a new InitializationCallbackProxy.
     */
    public static InitializationCallback asInterface(IBinder binder) {

        if (binder == null) {
            return null;
        }

        IInterface iface = binder.queryLocalInterface("com.google.android.gms.ads.internal.initialization.IInitializationCallback");

        if (iface instanceof InitializationCallback) {
            return (InitializationCallback) iface;
        }

        return new InitializationCallbackProxy(binder);
    }

    public InitializationCallbackStub() {
        super("com.google.android.gms.ads.internal.initialization.IInitializationCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel dataIn, Parcel dataOut, int flags) {

        if (code == 1) {
            // Each entry is rebuilt through AdapterStatusInfo.CREATOR. The list is null if the
            // sender wrote a null list.
            ArrayList statuses = dataIn.createTypedArrayList(AdapterStatusInfo.CREATOR);
            ParcelHelper.checkDataEnd(dataIn);
            onInitializationComplete(statuses);
            dataOut.writeNoException();
            return true;
        }

        return false;
    }

}
