package unnamed;

import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The executors of the ads code: DIRECT runs a task on the calling thread, SHARED on a pool of
 * background threads that all callers share.
 */
public final class AdExecutors {
    public static final Executor DIRECT = MoreExecutors.directExecutor();
    public static final Executor SHARED = Executors.newCachedThreadPool(
            new ThreadFactoryBuilder().setNameFormat("ads-shared-%d").setDaemon(true).build());

    private AdExecutors() {
    }
}
