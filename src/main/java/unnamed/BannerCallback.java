package unnamed;

import android.os.IInterface;

/**
 * IBannerCallback: what a bidding banner adapter reports back.
 */
public interface BannerCallback extends IInterface {

    void onViewCreated(RemoteObjectWrapper view);

    void onStringEvent(String event);

    void onAdFailedToLoad(AdErrorParcel error);

    void setListener(MediationListener listener);
}
