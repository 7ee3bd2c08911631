/*
 * Binder interface through which a client drives a remote overlay ad. It covers the overlay's
 * lifecycle and readiness, registers listeners and callbacks on it, and reports views, clicks and
 * impressions. Extending IInterface lets either a binder proxy or a local stub implement it.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface OverlayController extends IInterface {

    void setUserId(String userId);

    Bundle getExtras();

    void destroy();

    ResponseDetails getResponseDetails();

    void setFullScreenCallback(FullScreenCallback fullScreenCallback);

    void attachAdView(RemoteObjectWrapper adView);

    void setAppEventListener(AppEventCallback appEventCallback);

    void trackClick(RemoteObjectWrapper view);

    String getMediationId();

    void setMediationId(String mediationId);

    boolean isReady();

    void show();

    void setListener(AdEventListener listener);

    boolean isLoading();

    void pause();

    void setMuted(boolean muted);

    void setOverlayListener(OverlayListener overlayListener);

    void detachAdView(RemoteObjectWrapper adView);

    void recordImpression(RemoteObjectWrapper view);

    void resume();

}
