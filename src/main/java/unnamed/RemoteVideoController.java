package unnamed;

import android.os.IInterface;

/**
 * IVideoController: an ad's video controller; nothing here calls it yet.
 */
public interface RemoteVideoController extends IInterface {
}
