package unnamed;

/**
 * The schedulers of the ads code.
 */
public final class AdSchedulers {
    private static final TaskExecutor MAIN = new TaskExecutor(MainThread.handler);

    private AdSchedulers() {
    }

    /** Runs tasks on the main thread. */
    public static TaskExecutor main() {
        return MAIN;
    }
}
