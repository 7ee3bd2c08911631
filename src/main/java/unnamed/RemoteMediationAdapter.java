package unnamed;

import android.os.IInterface;

/**
 * IMediationAdapter: a mediation adapter across a binder; nothing here calls it yet.
 */
public interface RemoteMediationAdapter extends IInterface {
}
