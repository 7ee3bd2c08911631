/*
 * Server-side Binder stub for a native content ad. dispatchTransaction maps codes 2 to 17 onto
 * abstract getters and actions a subclass implements, and writes their results into the reply.
 * Each getter writes the no-exception marker first and the value after it, so the caller must read
 * them in that order. Codes 12 to 14 read one Bundle argument and check that the payload is fully
 * consumed before acting. Any other code, including 1, returns false and writes nothing.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

import java.util.List;

public abstract class NativeContentAdStub extends BinderStub implements RemoteNativeContentAd {

    public NativeContentAdStub() {
        super("com.google.android.gms.ads.internal.formats.client.INativeContentAd");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel dataIn, Parcel dataOut, int flags) {
        switch (code) {
            case 2: {
                RemoteObjectWrapper obj = getMediaView();
                dataOut.writeNoException();
                // Every interface-typed result goes through ParcelHelper.writeStrongInterface as a
                // strong binder: codes 2, 6, 11, 15 and 16.
                ParcelHelper.writeStrongInterface(dataOut, obj);
                return true;
            }
            case 3: {
                String headline = getHeadline();
                dataOut.writeNoException();
                dataOut.writeString(headline);
                return true;
            }
            case 4: {
                List images = getImages();
                dataOut.writeNoException();
                // writeList uses Parcel's generic value encoding, so each image entry must be a
                // value that Parcel.writeValue accepts.
                dataOut.writeList(images);
                return true;
            }
            case 5: {
                String body = getBody();
                dataOut.writeNoException();
                dataOut.writeString(body);
                return true;
            }
            case 6: {
                NativeImage nativeImage = getLogo();
                dataOut.writeNoException();
                ParcelHelper.writeStrongInterface(dataOut, nativeImage);
                return true;
            }
            case 7: {
                String callToAction = getCallToAction();
                dataOut.writeNoException();
                dataOut.writeString(callToAction);
                return true;
            }
            case 8: {
                String advertiser = getAdvertiser();
                dataOut.writeNoException();
                dataOut.writeString(advertiser);
                return true;
            }
            case 9: {
                Bundle bundle = getExtras();
                dataOut.writeNoException();
                ParcelHelper.writeBundle(dataOut, bundle);
                return true;
            }
            case 10: {
                // Code 10 returns no value; the reply holds only the no-exception marker.
                recordImpression();
                dataOut.writeNoException();
                return true;
            }
            case 11: {
                RemoteVideoController videoController = getVideoController();
                dataOut.writeNoException();
                ParcelHelper.writeStrongInterface(dataOut, videoController);
                return true;
            }
            case 12: {
                // checkDataEnd runs before reportTouch, so the handler only ever sees a fully read
                // request.
                Bundle bundle = ParcelHelper.readParcelable(dataIn, Bundle.CREATOR);
                ParcelHelper.checkDataEnd(dataIn);
                reportTouch(bundle);
                dataOut.writeNoException();
                return true;
            }
            case 13: {
                Bundle bundle = ParcelHelper.readParcelable(dataIn, Bundle.CREATOR);
                ParcelHelper.checkDataEnd(dataIn);
                boolean allowed = isCustomClickAllowed(bundle);
                dataOut.writeNoException();
                // The boolean goes out as an int: 1 for true, 0 for false.
                dataOut.writeInt(allowed ? 1 : 0);
                return true;
            }
            case 14: {
                Bundle params = ParcelHelper.readParcelable(dataIn, Bundle.CREATOR);
                ParcelHelper.checkDataEnd(dataIn);
                setCustomClickParams(params);
                dataOut.writeNoException();
                return true;
            }
            case 15: {
                NativeAdData adData = getNativeAdData();
                dataOut.writeNoException();
                ParcelHelper.writeStrongInterface(dataOut, adData);
                return true;
            }
            case 16: {
                RemoteObjectWrapper obj = getAdChoices();
                dataOut.writeNoException();
                ParcelHelper.writeStrongInterface(dataOut, obj);
                return true;
            }
            case 17: {
                String price = getPrice();
                dataOut.writeNoException();
                dataOut.writeString(price);
                return true;
            }
            default:
                return false;
        }
    }
}
