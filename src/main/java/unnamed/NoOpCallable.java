package unnamed;

import java.util.concurrent.Callable;

/**
 * A callable that does nothing and returns null.
 */
public final class NoOpCallable implements Callable<Object> {
    @Override
    public Object call() {
        return null;
    }
}
