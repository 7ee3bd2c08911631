package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/**
 * Receiving side of INativeAdImage, which has no calls of its own here.
 */
public abstract class NativeImageStub extends BinderStub implements NativeImage {

    private static final String DESCRIPTOR = "com.google.android.gms.ads.internal.formats.client.INativeAdImage";

    public NativeImageStub() {
        super(DESCRIPTOR);
    }

    /**
     * Null for a null binder, the local image when the binder holds one, else a proxy.
     */
    public static NativeImage asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof NativeImage ? (NativeImage) local : new Proxy(binder);
    }

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        return false;
    }

    private static final class Proxy extends BaseProxy implements NativeImage {
        Proxy(IBinder binder) {
            super(binder, DESCRIPTOR);
        }
    }
}
