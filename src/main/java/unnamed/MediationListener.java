package unnamed;

import android.os.IInterface;

/**
 * IMediationListener: the listener a mediation adapter is handed; nothing here calls it yet.
 */
public interface MediationListener extends IInterface {
}
