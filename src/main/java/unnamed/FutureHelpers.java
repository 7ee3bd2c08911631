package unnamed;

import com.google.common.util.concurrent.Futures;

import java.util.List;

/**
 * Helpers over Guava's Futures.
 */
public final class FutureHelpers {
    private FutureHelpers() {
    }

    /** Waits on all the futures, whether they succeed or fail. */
    public static FutureCombination combineAll(List futures) {
        return new FutureCombination(Futures.whenAllComplete(futures));
    }
}
