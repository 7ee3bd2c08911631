package unnamed;

public final class TaskRunnerProvider implements InstanceFactory {

    public final NetworkProvider valueProvider;

    public TaskRunnerProvider(NetworkProvider valueProvider, NetworkProvider mainThreadScheduler) {
        this.valueProvider = valueProvider;
    }

    public static TaskRunnerProvider create(NetworkProvider provider,
                                            NetworkProvider mainThreadScheduler) {
        return new TaskRunnerProvider(provider, mainThreadScheduler);
    }

    /**
     * Each call pairs the main-thread scheduler with a fresh value from the stored value
     * provider, which must be a ValueProvider.
     */
    @Override
    public final ProvidedPair provide() {
        TaskExecutor mainScheduler = AdSchedulers.main();
        Value value = ((ValueProvider) valueProvider).get();
        return new ProvidedPair(mainScheduler, value);
    }

}
