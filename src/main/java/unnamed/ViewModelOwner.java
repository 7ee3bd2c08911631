package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;

/**
 * A ViewModelStoreOwner with default creation extras of its own.
 */
public interface ViewModelOwner extends ViewModelStoreOwner {
    CreationExtras getDefaultViewModelCreationExtras();
}
