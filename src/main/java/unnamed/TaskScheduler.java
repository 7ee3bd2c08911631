package unnamed;

import java.util.concurrent.Executor;

/**
 * Where the steps of a future chain run.
 */
public interface TaskScheduler {
    void schedule(Runnable task);

    static Executor asExecutor(TaskScheduler scheduler) {
        return scheduler::schedule;
    }
}
