/*
 * Returns the owner's default creation extras when it implements ViewModelOwner, and otherwise the
 * shared CreationExtras.Empty instance.
 */
package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;

public abstract class ViewModelExtrasUtil {
    public static final CreationExtras getDefaultCreationExtras(ViewModelStoreOwner owner) {
        return owner instanceof ViewModelOwner ? ((ViewModelOwner) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
    }
}
