package unnamed;

import java.util.List;

/**
 * A part of a future chain: the future of its callback, with the scheduler and key of the chain,
 * the inputs it waits on and a future that is done once they are.
 */
public final class ChainedFuture extends PendingFuture {
    public final TaskScheduler scheduler;
    public final Object key;
    public final PendingFuture inputsDone;
    public final List inputs;

    /** The third and last arguments are not used; start passes null for them. */
    public ChainedFuture(TaskScheduler scheduler, Object key, Object unusedName,
            PendingFuture inputsDone, List inputs, PendingFuture result, Object unusedNext) {
        super(result);
        this.scheduler = scheduler;
        this.key = key;
        this.inputsDone = inputsDone;
        this.inputs = inputs;
    }
}
