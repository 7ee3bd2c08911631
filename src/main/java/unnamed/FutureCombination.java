package unnamed;

import com.google.common.util.concurrent.Futures;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Futures waited on together: combine runs a callable once all of them are done.
 */
public final class FutureCombination {
    private final Futures.FutureCombiner<Object> combiner;

    public FutureCombination(Futures.FutureCombiner<Object> combiner) {
        this.combiner = combiner;
    }

    public PendingFuture combine(Callable callback, Executor executor) {
        return new PendingFuture(combiner.call(callback, executor));
    }
}
