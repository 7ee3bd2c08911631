/*
 * Adapts a ProviderSource to Provider. Every get call reaches the source's provide directly, with
 * no caching.
 */
package unnamed;

public final class ProviderWrapper implements Provider {
    public final ProviderSource provider;

    public ProviderWrapper(ProviderSource provider) {
        this.provider = provider;
    }

    public static ProviderWrapper of(ProviderSource provider) {
        return new ProviderWrapper(provider);
    }

    @Override
    public final Object get() {
        return this.provider.provide();
    }
}
