/*
 * Checks the Binder plumbing used for ad mediation. Stubs unpack transaction parcels and call
 * their abstract methods, and proxies pack calls into parcels. A Parcelable wraps a Bundle, and a
 * wrapper copies native ad fields. send() runs a call from a BaseProxy into a stub and returns the
 * reply, while answers() sends only the interface token to learn whether a stub handles a code.
 * Stub callbacks record what they receive in the shared got list, which is checked and cleared as
 * the test moves from one stub to the next.
 */
package unnamed;

import static org.junit.Assert.*;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindersAndParcelsTest {
    /**
     * Filled in call order by the anonymous stubs' callbacks; stubsAnswerTheirCodes clears it
     * between stubs.
     */
    private final List<Object> got = new ArrayList<>();

    /**
     * Encodes each argument by its runtime type, in the order given. Anything that is not a
     * String, IBinder or Integer is treated as a Parcelable and preceded by int 1, the non-null
     * marker AIDL-style readers expect. Arguments must match the layout the stub reads for that
     * code.
     */
    private static Parcel send(BinderStub stub, int code, Object... args) {
        BaseProxy proxy = new BaseProxy(stub, stub.getInterfaceDescriptor()) {};
        Parcel d = proxy.obtainData();
        for (Object a : args) {
            if (a instanceof String) d.writeString((String) a);
            else if (a instanceof IBinder) d.writeStrongBinder((IBinder) a);
            else if (a instanceof Integer) d.writeInt((Integer) a);
            else { d.writeInt(1); ((Parcelable) a).writeToParcel(d, 0); }
        }
        // Callers read results from the returned reply without rewinding it.
        return proxy.transact(code, d);
    }

    /**
     * Sends a parcel that holds only the correct token, so transact's result shows whether the
     * stub handles the code at all.
     */
    private static boolean answers(BinderStub stub, int code) throws RemoteException {
        Parcel d = Parcel.obtain();
        d.writeInterfaceToken(stub.getInterfaceDescriptor());
        return stub.transact(code, d, Parcel.obtain(), 0);
    }

    /**
     * A stub carrying the mediation adapter descriptor. It serves as a same-process object, so the
     * creator proxy is expected to hand back this very instance.
     */
    static class Adapter extends BinderStub implements RemoteMediationAdapter {
        Adapter() { super("com.google.android.gms.ads.internal.mediation.client.IMediationAdapter"); }
        public boolean dispatchTransaction(int c, Parcel d, Parcel r, int f) { return false; }
    }

    @Test
    public void parcelableBundleRoundTripsThroughCreator() {
        Bundle b = new Bundle();
        b.putString("s", "x");
        b.putLong("l", 7L);
        b.putDouble("d", 2.5);
        Parcel p = Parcel.obtain();
        new ParcelableBundle(b).writeToParcel(p, 0);
        // The trailing 42 checks that the creator reads exactly the bundle's bytes and leaves the
        // position just after them.
        p.writeInt(42);
        p.setDataPosition(0);
        ParcelableBundle r = ParcelableBundle.CREATOR.createFromParcel(p);
        assertEquals(42, p.readInt());
        assertEquals("x", r.getString("s"));
        assertEquals(7L, (long) r.getLong("l"));
        assertEquals(2.5, r.getDouble("d"), 0);
        HashSet<Object> keys = new HashSet<>();
        // Iterating the wrapper yields the bundle's keys.
        for (Object k : r) keys.add(k);
        assertEquals(new HashSet<>(Arrays.asList("s", "l", "d")), keys);
    }

    @Test
    public void stubsAnswerTheirCodes() throws Exception {
        InitializationCallbackStub init = new InitializationCallbackStub() {
            public void onInitializationComplete(List s) { got.addAll(s); }
        };
        // asInterface returns a local stub itself, returns null for null, and wraps a foreign
        // Binder in a proxy.
        assertSame(init, InitializationCallbackStub.asInterface(init));
        assertNull(InitializationCallbackStub.asInterface(null));
        assertTrue(InitializationCallbackStub.asInterface(new Binder()) instanceof InitializationCallbackProxy);
        new InitializationCallbackProxy(init).onInitializationComplete(Arrays.asList(new AdapterStatusInfo("A", true, "ok")));
        assertEquals("A", ((AdapterStatusInfo) got.remove(0)).adapterName);
        // Code 2 is not handled by the initialization callback stub.
        assertFalse(answers(init, 2));

        BannerCallbackStub banner = new BannerCallbackStub() {
            public void onViewCreated(RemoteObjectWrapper v) { got.add(v); }
            public void onStringEvent(String e) { got.add(e); }
            public void onAdFailedToLoad(AdErrorParcel e) { got.add(e.message); }
            public void setListener(MediationListener l) { got.add(l); }
        };
        RemoteObjectWrapper view = new RemoteObjectWrapper.Stub() {};
        // Codes 1 to 4 carry a view binder, a string, an error parcel and a listener binder; the
        // error's message field is what reaches onAdFailedToLoad.
        send(banner, 1, view.asBinder());
        send(banner, 2, "ev");
        send(banner, 3, new AdErrorParcel(3, "no fill", "ads"));
        send(banner, 4, new Binder());
        assertEquals(Arrays.asList(view, "ev", "no fill"), got.subList(0, 3));
        assertNotNull(got.get(3));
        // An unread trailing int after the string makes the call throw BadParcelableException, so
        // the stub rejects leftover data.
        assertThrows(BadParcelableException.class, () -> send(banner, 2, "ev", 0));
        assertFalse(answers(banner, 5));
        // Code 4 is accepted even with no listener written, while code 5 is refused.
        assertTrue(answers(banner, 4));
        Parcel reply = Parcel.obtain();
        // INTERFACE_TRANSACTION is answered with the descriptor, even with no token in the data.
        assertTrue(banner.transact(IBinder.INTERFACE_TRANSACTION, Parcel.obtain(), reply, 0));
        assertEquals(banner.getInterfaceDescriptor(), reply.readString());
        Parcel wrong = Parcel.obtain();
        wrong.writeInterfaceToken("wrong.Token");
        wrong.writeString("ev");
        Parcel refused = Parcel.obtain();
        // A mismatched token is not dispatched; instead the reply carries a SecurityException,
        // which readException rethrows.
        banner.transact(2, wrong, refused, 0);
        assertThrows(SecurityException.class, refused::readException);
        got.clear();

        Bundle extras = new Bundle();
        extras.putString("k", "v");
        NativeImageStub logo = new NativeImageStub() {};
        NativeAdData data = new NativeAdData();
        NativeContentAdStub ad = new NativeContentAdStub() {
            public RemoteObjectWrapper getMediaView() { return view; }
            public String getHeadline() { return "head"; }
            public List getImages() { return Arrays.asList(logo); }
            public String getBody() { return "body"; }
            public NativeImage getLogo() { return logo; }
            public String getCallToAction() { return "cta"; }
            public String getAdvertiser() { return "adv"; }
            public Bundle getExtras() { return extras; }
            public void recordImpression() { got.add("imp"); }
            public RemoteVideoController getVideoController() { return null; }
            public void reportTouch(Bundle b) { got.add(b.getString("k")); }
            public boolean isCustomClickAllowed(Bundle b) { return b.containsKey("k"); }
            public void setCustomClickParams(Bundle b) { got.add(b.size()); }
            public NativeAdData getNativeAdData() { return data; }
            public RemoteObjectWrapper getAdChoices() { return null; }
            public String getPrice() { return "1$"; }
        };
        // Codes 3, 5, 7, 8 and 17 return the headline, body, call to action, advertiser and price
        // as strings.
        int[] codes = {3, 5, 7, 8, 17};
        String[] texts = {"head", "body", "cta", "adv", "1$"};
        for (int i = 0; i < codes.length; i++) assertEquals(texts[i], send(ad, codes[i]).readString());
        // Binder-valued getters return the same local objects. Code 16 (ad choices) and code 11
        // (video controller) reply with null binders.
        assertSame(view, send(ad, 2).readStrongBinder());
        assertSame(logo, send(ad, 6).readStrongBinder());
        assertSame(data, send(ad, 15).readStrongBinder());
        assertNull(send(ad, 16).readStrongBinder());
        assertNull(send(ad, 11).readStrongBinder());
        // Code 4 returns the image list, and code 9 returns the extras bundle written as a
        // Parcelable.
        assertEquals(Arrays.asList(logo), send(ad, 4).readArrayList(null));
        assertEquals("v", ParcelHelper.readParcelable(send(ad, 9), Bundle.CREATOR).getString("k"));
        // Code 13 answers isCustomClickAllowed as int 1 or 0.
        assertEquals(1, send(ad, 13, extras).readInt());
        assertEquals(0, send(ad, 13, new Bundle()).readInt());
        // Codes 10, 12 and 14 call recordImpression, reportTouch and setCustomClickParams, which
        // record "imp", the extras value "v" and the bundle size 1.
        send(ad, 10);
        send(ad, 12, extras);
        send(ad, 14, extras);
        assertEquals(Arrays.asList("imp", "v", 1), got);
        // Codes 1 and 18 fall outside those the native ad stub handles.
        assertFalse(answers(ad, 1));
        assertFalse(answers(ad, 18));
    }

    @Test
    public void adapterCreatorProxyCallsAcrossBinder() {
        Adapter local = new Adapter();
        AdapterInfoStub info = new AdapterInfoStub() {};
        // A fake creator in which every call first reads a name. "fail" replies with an
        // IllegalStateException. Code 1 returns a binder chosen by name, and code 3 returns info
        // unless the name is empty. Any other code returns 1 when the name starts with "has" for
        // code 2, or with "sup" otherwise.
        BinderStub creator = new BinderStub("com.google.android.gms.ads.internal.mediation.client.IAdapterCreator") {
            public boolean dispatchTransaction(int code, Parcel d, Parcel r, int f) {
                String name = d.readString();
                if (name.equals("fail")) {
                    r.writeException(new IllegalStateException("gone"));
                    return true;
                }
                r.writeNoException();
                if (code == 1) r.writeStrongBinder(name.equals("local") ? local : name.equals("remote") ? new Binder() : null);
                else if (code == 3) r.writeStrongBinder(name.isEmpty() ? null : info);
                else r.writeInt(name.startsWith(code == 2 ? "has" : "sup") ? 1 : 0);
                return true;
            }
        };
        AdapterCreatorProxy p = new AdapterCreatorProxy(creator);
        // A same-process binder comes back as the same Adapter, a plain Binder is wrapped in
        // MediationAdapterProxy, and a null binder gives null.
        assertSame(local, p.createMediationAdapter("local"));
        assertTrue(p.createMediationAdapter("remote") instanceof MediationAdapterProxy);
        assertNull(p.createMediationAdapter("none"));
        assertSame(info, p.getAdapterInfo("x"));
        assertNull(p.getAdapterInfo(""));
        // The prefixes show that hasAdapter goes out as code 2 and supportsAdapter as some code
        // other than 1, 2 and 3.
        assertTrue(p.hasAdapter("hasA") && !p.hasAdapter("supA"));
        assertTrue(p.supportsAdapter("supA") && !p.supportsAdapter("hasA"));
        // An exception written into the reply is rethrown by the proxy.
        assertThrows(IllegalStateException.class, () -> p.hasAdapter("fail"));
    }

    @Test
    public void nativeAdWrapperKeepsBinderImagesAndSurvivesRemoteFailure() {
        NativeImageStub img = new NativeImageStub() {};
        NativeAdData data = new NativeAdData();
        data.setHeadline("head");
        // Only Binder entries are kept as images: the string and the null are dropped, leaving img
        // and the plain Binder.
        data.setImages(Arrays.asList(img, "not a binder", null, new Binder()));
        NativeAdWrapper w = new NativeAdWrapper(data);
        assertEquals("head", w.headline);
        assertEquals(2, w.images.size());
        assertSame(img, ((NativeAdImage) w.images.get(0)).image);
        // When every getter throws RemoteException, the wrapper falls back to an empty headline
        // and no images instead of failing.
        NativeAdWrapper failed = new NativeAdWrapper(new NativeAdData() {
            public String getHeadline() throws RemoteException { throw new RemoteException(); }
            public List getImages() throws RemoteException { throw new RemoteException(); }
        });
        assertEquals("", failed.headline);
        assertTrue(failed.images.isEmpty());
    }
}
