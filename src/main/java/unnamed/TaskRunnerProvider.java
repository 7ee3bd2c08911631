package unnamed;

public final class TaskRunnerProvider implements InstanceFactory {

    public final NetworkProvider dependency;

    public TaskRunnerProvider(NetworkProvider dependency, NetworkProvider dependency2) {
        this.dependency = dependency;
    }

    public static TaskRunnerProvider create(NetworkProvider provider,
                                            NetworkProvider mainThreadScheduler) {
        return new TaskRunnerProvider(provider, mainThreadScheduler);
    }

    /**
     * Each call pairs the main-thread scheduler with a fresh value from the stored dependency.
     * That dependency must be a ValueProvider.
     */
    @Override
    public final ProvidedPair provide() {
        TaskExecutor mainScheduler = AdSchedulers.main();
        Value dependency = ((ValueProvider) this.dependency).get();
        return new ProvidedPair(mainScheduler, dependency);
    }

}
