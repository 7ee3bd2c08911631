/*
 * Server-side Binder stub that decodes incoming banner callback transactions and forwards each one
 * to an abstract method a subclass implements. Codes 1 to 4 go to view created, string event, load
 * failure and listener set. Any other code returns false without writing a reply.
 */
package unnamed;

import android.os.Parcel;

public abstract class BannerCallbackStub extends BinderStub implements BannerCallback {

    public BannerCallbackStub() {
        super("com.google.android.gms.ads.internal.mediation.client.rtb.IBannerCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {

        // Each branch reads its argument and calls checkDataEnd before invoking the handler, so
        // the handler runs only after the whole payload has been read.
        if (code != 1) {

            if (code != 2) {

                if (code != 3) {

                    if (code != 4) {
                        return false;
                    }

                    MediationListener listener = MediationListenerStub.asInterface(data.readStrongBinder());
                    ParcelHelper.checkDataEnd(data);
                    setListener(listener);

                } else {

                    AdErrorParcel error = ParcelHelper.readParcelable(data, AdErrorParcel.CREATOR);
                    ParcelHelper.checkDataEnd(data);
                    onAdFailedToLoad(error);

                }

            } else {

                String event = data.readString();
                ParcelHelper.checkDataEnd(data);
                onStringEvent(event);

            }

        } else {

            RemoteObjectWrapper view = RemoteObjectWrapper.Stub.asInterface(data.readStrongBinder());
            ParcelHelper.checkDataEnd(data);
            onViewCreated(view);

        }

        // All four handled codes reach this line. It runs only after the handler returns, so an
        // exception from a handler skips the no-exception marker.
        reply.writeNoException();
        return true;
    }

}
