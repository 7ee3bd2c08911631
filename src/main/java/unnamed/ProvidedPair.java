package unnamed;

/**
 * The pair a TaskRunnerProvider gives: the executor to run on and a value.
 */
public final class ProvidedPair extends ResultPair {
    public ProvidedPair(TaskExecutor executor, Value value) {
        super(executor, value);
    }
}
