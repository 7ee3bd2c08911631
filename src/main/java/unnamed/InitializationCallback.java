package unnamed;

import android.os.IInterface;

import java.util.List;

/**
 * IInitializationCallback: told the adapters' statuses once the ads SDK has started them.
 */
public interface InitializationCallback extends IInterface {

    /**
     * @param statuses the AdapterStatusInfo of each adapter
     */
    void onInitializationComplete(List statuses);
}
