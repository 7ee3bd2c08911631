package unnamed;

import android.os.IInterface;

/**
 * IAdapterCreator: creates mediation adapters by class name and says which it has.
 */
public interface AdapterCreator extends IInterface {

    RemoteMediationAdapter createMediationAdapter(String className);

    boolean hasAdapter(String className);

    AdapterInfo getAdapterInfo(String className);

    boolean supportsAdapter(String className);
}
