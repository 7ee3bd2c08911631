package unnamed;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

/**
 * INativeContentAd: a native content ad's assets and actions, as NativeContentAdStub serves them.
 */
public interface RemoteNativeContentAd extends IInterface {

    RemoteObjectWrapper getMediaView();

    String getHeadline();

    /**
     * The images, each as the binder of its NativeImage.
     */
    List getImages();

    String getBody();

    NativeImage getLogo();

    String getCallToAction();

    String getAdvertiser();

    Bundle getExtras();

    void recordImpression();

    RemoteVideoController getVideoController();

    void reportTouch(Bundle event);

    boolean isCustomClickAllowed(Bundle params);

    void setCustomClickParams(Bundle params);

    NativeAdData getNativeAdData();

    RemoteObjectWrapper getAdChoices();

    String getPrice();
}
