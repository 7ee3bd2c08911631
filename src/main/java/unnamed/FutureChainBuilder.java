package unnamed;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * A builder for chaining actions on futures.
 *
 */
public final class FutureChainBuilder {

    public final List dependencies;

    public final Object key;

    public final TaskScheduler scheduler;

    /**
     * The scheduler is checked for null here, so a bad builder fails at construction rather than
     * in start.
     */
    public FutureChainBuilder(TaskScheduler scheduler, Object key, List dependencies,
                              ChainOptions options) {
        Objects.requireNonNull(scheduler);
        this.scheduler = scheduler;
        this.key = key;
        this.dependencies = dependencies;
    }

    /**
     * Creates a futures chain that will start with a callback function.
     *
     * @param callback the function to start the chain
     * @return the next part of the chain
     */
    public final ChainedFuture start(Callable callback) {
        // Both futures wait for all dependencies. The no-op one finishes on the direct executor
        // once the inputs are done, while the callback runs on the scheduler.
        List pendingFutures = dependencies;
        FutureCombination futureCombiner = FutureHelpers.combineAll(pendingFutures);
        PendingFuture noOpFuture = futureCombiner.combine(new NoOpCallable(), AdExecutors.DIRECT);
        TaskScheduler scheduler = this.scheduler;
        PendingFuture chainedFuture = futureCombiner.combine(callback, TaskScheduler.asExecutor(scheduler));
        return new ChainedFuture(scheduler, key, null, noOpFuture, pendingFutures, chainedFuture, null);
    }

}
