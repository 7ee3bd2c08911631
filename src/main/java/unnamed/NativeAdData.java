package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * A loaded native ad's values. TutorialFragment fills it as a holder; it crosses a binder as its
 * own binder, so its headline and images are read as from a remote view, which may fail.
 */
public class NativeAdData extends Binder implements IInterface {

    private boolean adLoaded;

    private String headline;

    private String body;

    private String callToAction;

    private NativeAd.Image icon;

    private NativeAd nativeAd;

    private List images = new ArrayList();

    @Override
    public IBinder asBinder() {
        return this;
    }

    public void setAdLoaded(boolean adLoaded) {
        this.adLoaded = adLoaded;
    }

    public String getHeadline() throws RemoteException {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public void setCallToAction(String callToAction) {
        this.callToAction = callToAction;
    }

    public NativeAd.Image getIcon() {
        return icon;
    }

    public void setIcon(NativeAd.Image icon) {
        this.icon = icon;
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    /**
     * The images, each as the binder of its NativeImage.
     */
    public List getImages() throws RemoteException {
        return images;
    }

    public void setImages(List images) {
        this.images = images;
    }
}
