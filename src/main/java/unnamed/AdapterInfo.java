package unnamed;

import android.os.IInterface;

/**
 * IAdapterInfo: what an adapter creator tells about one adapter; nothing here calls it yet.
 */
public interface AdapterInfo extends IInterface {
}
